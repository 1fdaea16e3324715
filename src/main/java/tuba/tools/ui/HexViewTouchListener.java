/*
 * Starts a marker drag on touch-down by telling the HexView which marker is held and where the
 * finger is in the touched view's own coordinates.
 */
package tuba.tools.ui;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import tuba.tools.hexfull.R;

class HexViewTouchListener implements View.OnTouchListener {

    final HexView view;

    HexViewTouchListener(HexView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.requestFocus();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mode 2 drags the right marker, mode 1 the left one
                view.setMode((v.getId() == R.id.right_marker) ?
                        2 :
                        1);
                view.setMarkerOffset(new Point((int) event.getX(), (int) event.getY()));
                break;
        }

        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
