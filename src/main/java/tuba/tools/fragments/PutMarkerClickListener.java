/*
 * Handles the confirm button of a marker dialog. It recenters hexView, resets hexTable, and checks
 * that the value and size fields are not empty. It then puts hexTable into mode 8 with the parsed
 * size and the value's first byte as the fill, redraws it, shows a toast and closes the dialog.
 */
package tuba.tools.fragments;

import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import tuba.tools.codec.HexCodec;
import tuba.tools.hexfull.R;

class PutMarkerClickListener implements View.OnClickListener {
    final EditText valueText;
    final EditText sizeText;
    final Dialog dialog;
    final MarkerDialogListener listener;

    PutMarkerClickListener(MarkerDialogListener listener, EditText valueText, EditText sizeText, Dialog dialog) {
        this.listener = listener;
        this.valueText = valueText;
        this.sizeText = sizeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Recentering and reset run before validation, so they take effect even when a field is
        // empty and the dialog stays open.
        this.listener.fragment.hexView.setPosition(new Point(this.listener.fragment.hexView.getHeight() / 2, this.listener.fragment.hexView.getWidth() / 2));
        this.listener.fragment.hexTable.reset();
        if (TextUtils.isEmpty(this.valueText.getText())) {
            this.valueText.setError(this.listener.fragment.getString(R.string.cant_be_empty));
        } else if (TextUtils.isEmpty(this.sizeText.getText())) {
            this.sizeText.setError(this.listener.fragment.getString(R.string.cant_be_empty));
        } else {
            // Only data[0] is used, so if toBytes yields {0x1F, 0x20} the fill is 0x1F, and an
            // empty array gives 0.
            byte[] data = HexCodec.toBytes(this.valueText.getText().toString());
            this.listener.fragment.hexTable.setMode(8);
            // A size that is not a decimal int makes parseInt throw a NumberFormatException, which
            // is not caught here.
            this.listener.fragment.hexTable.setFillDataSize(Integer.parseInt(this.sizeText.getText().toString()));
            this.listener.fragment.hexTable.setFillValue(data.length > 0 ? data[0] : (byte) 0);
            this.listener.fragment.hexTable.invalidate();
            Toast.makeText(this.listener.fragment.getActivity(), R.string.put_marker, Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
        }
    }
}
