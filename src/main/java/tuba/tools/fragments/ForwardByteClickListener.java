/*
 * Forward button of the edit block: step moves one value ahead and ignores moves past the file's
 * end.
 */
package tuba.tools.fragments;

import android.view.View;

class ForwardByteClickListener implements View.OnClickListener {
    final HexBaseFragment fragment;

    ForwardByteClickListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.step(1);
    }
}
