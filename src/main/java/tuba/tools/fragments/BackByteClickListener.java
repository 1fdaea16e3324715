/*
 * Back button of the edit block: step moves the selection one value, of the current width, toward
 * offset 0.
 */
package tuba.tools.fragments;

import android.view.View;

class BackByteClickListener implements View.OnClickListener {
    final HexBaseFragment fragment;

    BackByteClickListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.step(-1);
    }
}
