package tuba.tools.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import tuba.tools.codec.data.Section;
import tuba.tools.hexfull.R;

/**
 * Holds the hex table and the two selection marker handles. A handle points at the byte just
 * above its top edge: the left one with its right edge, the right one with its left edge.
 */
public class HexView extends FrameLayout {

    private HexTable table;
    private View leftMarker;
    private View rightMarker;
    private int mode;
    private Point markerOffset;
    private long left;
    private long right;
    private RangeListener rangeListener;

    public HexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        table = (HexTable) findViewById(R.id.hex_table);
        leftMarker = findViewById(R.id.left_marker);
        rightMarker = findViewById(R.id.right_marker);
        leftMarker.setOnTouchListener(new HexViewTouchListener(this));
        rightMarker.setOnTouchListener(new HexViewTouchListener(this));
    }

    public void setRangeListener(RangeListener listener) {
        rangeListener = listener;
    }

    /** 1 drags the left handle, 2 the right one, 0 none. */
    void setMode(int mode) {
        this.mode = mode;
    }

    /** Where the handle was touched, in the handle's coordinates. */
    void setMarkerOffset(Point offset) {
        markerOffset = offset;
    }

    /** Shows both handles pointing at the point; both ends of the selection go to its byte. */
    public void setPosition(Point position) {
        leftMarker.setX(position.x - leftMarker.getWidth());
        rightMarker.setX(position.x);
        leftMarker.setY(position.y);
        rightMarker.setY(position.y);
        leftMarker.setVisibility(VISIBLE);
        rightMarker.setVisibility(VISIBLE);
        left = right = table.offsetAt(position.x, position.y - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mode != 0 && onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 0)
            return false;
        View marker = mode == 1 ? leftMarker : rightMarker;
        marker.setX(event.getX() - markerOffset.x);
        marker.setY(event.getY() - markerOffset.y);
        long address = table.offsetAt(mode == 1 ? marker.getX() + marker.getWidth() : marker.getX(),
                marker.getY() - 1);
        if (address >= 0) {
            if (mode == 1)
                left = address;
            else
                right = address;
            if (Math.min(left, right) < 0)
                left = right = address;
            table.setMarkedSection(new Section(Math.min(left, right), Math.max(left, right)));
            rangeListener.onRangeSelected(this, Math.min(left, right), Math.max(left, right));
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            mode = 0;
        return true;
    }
}
