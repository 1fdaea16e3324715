/*
 * Once the Put marker dialog is shown, the OK button gets a PutMarkerClickListener with the value
 * field, the size field and the dialog itself.
 */
package tuba.tools.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import tuba.tools.hexfull.R;

class MarkerDialogListener implements DialogInterface.OnShowListener {
    final HexBaseFragment fragment;

    MarkerDialogListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Buttons exist only after show; setting a click listener on the button directly replaces
        // the dialog's own dismiss-on-click.
        AlertDialog alert = (AlertDialog) dialog;
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PutMarkerClickListener(this,
                (EditText) alert.findViewById(R.id.marker_value), (EditText) alert.findViewById(R.id.marker_size), alert));
    }
}
