package tuba.tools.fragments;

import android.content.DialogInterface;

class MarkerDialogListener implements DialogInterface.OnShowListener {
    final HexBaseFragment fragment;

    MarkerDialogListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // TODO issue 4
    }
}
