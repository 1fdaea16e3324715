/*
 * Hides the edit block; the selected cell and the hex table stay as they are.
 */
package tuba.tools.fragments;

import android.view.View;

class WrapButtonClickListener implements View.OnClickListener {
    final HexBaseFragment fragment;

    WrapButtonClickListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editBlock.setVisibility(View.GONE);
    }
}
