/*
 * Callback receiving the parent view, a long address and an int when a cell is selected.
 */
package tuba.tools.ui;

import android.view.View;

public interface CellSelectListener {
    void onCellSelected(View parent, long selected_address, int selected);
}
