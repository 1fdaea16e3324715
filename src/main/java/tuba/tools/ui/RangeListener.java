/*
 * Callback receiving the parent view and the left and right offsets of a selected range.
 */
package tuba.tools.ui;

import android.view.View;

public interface RangeListener {
    void onRangeSelected(View parent, long leftOffset, long rightOffset);
}
