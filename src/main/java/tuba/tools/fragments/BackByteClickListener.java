package tuba.tools.fragments;

import android.view.View;

class BackByteClickListener implements View.OnClickListener {
    final HexBaseFragment fragment;

    BackByteClickListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // TODO issue 4
    }
}
