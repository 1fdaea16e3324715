/*
 * Passes a tapped cell to showCell. The value argument goes unused, since showValue reads as many
 * bytes as the chosen width.
 */
package tuba.tools.fragments;

import android.view.View;

import tuba.tools.ui.CellSelectListener;

class TableCellListener implements CellSelectListener {
    final HexBaseFragment fragment;

    TableCellListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCellSelected(View parent, long address, int value) {
        fragment.showCell(address);
    }
}
