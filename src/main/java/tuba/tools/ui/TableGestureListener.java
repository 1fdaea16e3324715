/*
 * Turns gestures on the hex table into calls on it: a new touch stops any running fling, a single
 * tap goes to tap with its coordinates, vertical scroll distance and fling velocity move the rows,
 * and a pinch sets the column count. The pinch factor is multiplied up from 1 at scale begin, so
 * the count is always worked out from the one the pinch started with.
 */
package tuba.tools.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Taps, scrolls, flings and pinches of the hex table.
 */
class TableGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    final HexTable table;
    private int startColumns;
    private float scale;

    TableGestureListener(HexTable table) {
        this.table = table;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        table.stopFling();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        table.tap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        table.scrollRows(distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        table.fling(velocityY);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        startColumns = table.getColumns();
        scale = 1;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // spreading the fingers shows fewer, larger bytes per row
        scale *= detector.getScaleFactor();
        // Example: 16 columns at the start and a total scale of 2 gives 8, while a scale of 0.25
        // would give 64, held to 32; the count never drops below 1.
        table.setZoomColumns(Math.max(1, Math.min(32, Math.round(startColumns / scale))));
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
