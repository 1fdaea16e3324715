/*
 * Passes a range chosen on the HexView to showRange, which opens the selection bar with both ends
 * in hex.
 */
package tuba.tools.fragments;

import android.view.View;

import tuba.tools.ui.RangeListener;

class MarkerRangeListener implements RangeListener {
    final HexBaseFragment fragment;

    MarkerRangeListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeSelected(View parent, long leftOffset, long rightOffset) {
        fragment.showRange(leftOffset, rightOffset);
    }
}
