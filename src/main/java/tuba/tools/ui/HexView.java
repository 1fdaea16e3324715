package tuba.tools.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the hex table and the two selection marker handles.
 */
public class HexView extends FrameLayout {

    HexView markerView = this;

    public HexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setMode(int mode) {
        // TODO issue 4
    }

    void setMarkerOffset(Point offset) {
        // TODO issue 4
    }

    public void setPosition(Point position) {
        // TODO issue 4
    }
}
