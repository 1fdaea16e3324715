package tuba.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tuba.tools.codec.data.HexFile;
import tuba.tools.codec.data.Section;

/**
 * Draws the loaded file as rows of address, hex bytes and text.
 */
public class HexTable extends View {

    public HexTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHexFile(HexFile file) {
        // TODO issue 4
    }

    public void jumpTo(long offset) {
        // TODO issue 4
    }

    public void setMarkedSection(Section section) {
        // TODO issue 4
    }

    public void refresh() {
        invalidate();
    }

    public void reset() {
        // TODO issue 4
    }

    public void setZoomColumns(int columns) {
        // TODO issue 4
    }

    public void scrollUp() {
        // TODO issue 4
    }

    public void scrollDown() {
        // TODO issue 4
    }

    public void setMode(int mode) {
        // TODO issue 4
    }

    public void setFillDataSize(int size) {
        // TODO issue 4
    }

    public void setFillValue(byte value) {
        // TODO issue 4
    }

    public void setOffsetListener(OffsetListener listener) {
        // TODO issue 4
    }

    public void setZoomListener(IntListener listener) {
        // TODO issue 4
    }

    public void setCellSelectListener(CellSelectListener listener) {
        // TODO issue 4
    }
}
