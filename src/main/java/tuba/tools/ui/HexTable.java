/*
 * Draws a window of the loaded HexFile, starting at offset, and turns touches into cell
 * selections, scrolling, flings and zoom. All sizes come from the view width: charWidth divides it
 * by 10 + 4 * columns, and each row is two character widths tall. Every position change goes
 * through setOffset, which keeps offset at the start of a row inside the file and tells the
 * OffsetListener. Touches go to a ScaleGestureDetector and a GestureDetector that share one
 * TableGestureListener. The selected cell and a marked section are drawn highlighted; selecting a
 * cell clears the mark.
 */
package tuba.tools.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Arrays;

import tuba.tools.codec.CodecException;
import tuba.tools.codec.data.HexFile;
import tuba.tools.codec.data.Section;

/**
 * Draws the loaded file as rows of address, hex bytes and text. A row is laid out in character
 * widths: 9 for the address, 3 per hex cell, 1 of gap, 1 per text character.
 */
public class HexTable extends View {

    /**
     * Monospace keeps the glyphs of a cell even; cell positions come from charWidth, not from the
     * font.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private HexFile file;
    /**
     * Always a multiple of columns once setOffset has run, which getCellPoint relies on when it
     * takes address % columns as the column.
     */
    private long offset;
    private long selected = -1;
    private Section marked;
    private int columns = 8;
    /**
     * In mode 8 a tap writes the fill bytes instead of selecting; tap sets it back to 0 after one
     * fill.
     */
    private int mode;
    private int fillSize;
    private byte fillValue;
    /**
     * Scroll distance not yet worth a whole row, carried over to the next scrollRows call.
     */
    private float scrolled;
    private FlingRunnable fling;
    private OffsetListener offsetListener;
    private IntListener zoomListener;
    private CellSelectListener cellListener;

    public HexTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(Typeface.MONOSPACE);
        TableGestureListener listener = new TableGestureListener(this);
        gestures = new GestureDetector(context, listener);
        scaler = new ScaleGestureDetector(context, listener);
    }

    public void setHexFile(HexFile file) {
        this.file = file;
        // A new file drops the selection, the mark and the mode, and is shown from the top.
        selected = -1;
        reset();
        setOffset(0);
    }

    /** Brings the row of that offset to the top. */
    public void jumpTo(long offset) {
        setOffset(offset);
    }

    public void setMarkedSection(Section section) {
        marked = section;
        invalidate();
    }

    public Section getMarkedSection() {
        return marked;
    }

    public void refresh() {
        invalidate();
    }

    /** Clears the marked section and the mode; the selected cell stays for the edit block. */
    public void reset() {
        marked = null;
        mode = 0;
        invalidate();
    }

    public void setZoomColumns(int columns) {
        if (columns == this.columns)
            return;
        this.columns = columns;
        // Re-running setOffset with the current value realigns it to the new row length, e.g.
        // offset 24 with 16 columns becomes 16, and repaints.
        setOffset(offset);
        if (zoomListener != null)
            zoomListener.onValue(columns);
    }

    public int getColumns() {
        return columns;
    }

    /** The first shown offset. */
    public long getOffset() {
        return offset;
    }

    public long getSelectedAddress() {
        return selected;
    }

    public void scrollUp() {
        setOffset(offset - columns);
    }

    public void scrollDown() {
        setOffset(offset + columns);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFillDataSize(int size) {
        fillSize = size;
    }

    public void setFillValue(byte value) {
        fillValue = value;
    }

    public void setOffsetListener(OffsetListener listener) {
        offsetListener = listener;
    }

    public void setZoomListener(IntListener listener) {
        zoomListener = listener;
    }

    public void setCellSelectListener(CellSelectListener listener) {
        cellListener = listener;
    }

    /** Selects the cell and tells the listener its unsigned value. */
    public void selectCell(long address) {
        selected = address;
        // Clearing the mark means a search in HexBaseFragment then starts from this cell.
        marked = null;
        invalidate();
        byte[] one = new byte[1];
        // If the read fails, the byte stays 0 and the listener is told 0.
        read(address, one);
        cellListener.onCellSelected(this, address, one[0] & 0xFF);
    }

    /** The offset of the cell (hex or text) at the point, or -1 where there is none. */
    public long offsetAt(float x, float y) {
        // Example: width 840 with 8 columns gives cw = 840 / 42 = 20, rows 40 tall and text
        // starting at 34 * cw = 680; a tap at x 250, y 90 gives col (12.5 - 9) / 3 = 1 and row 2,
        // so the address is offset + 17.
        float cw = charWidth();
        int text = 10 + 3 * columns;
        int col = (int) (x >= text * cw ? x / cw - text : (x / cw - 9) / 3);
        long address = offset + (long) (y / (2 * cw)) * columns + col;
        // The x < 9 * cw test is needed because the int cast truncates toward zero: at x / cw = 7
        // the formula gives -0.67, which becomes column 0. A tap in the gap gives column 8 for 8
        // columns, which col >= columns rejects.
        return x < 9 * cw || y < 0 || col >= columns || file == null || address >= file.getSize() ? -1 : address;
    }

    /** The point at the middle of the cell's lower edge. */
    public Point getCellPoint(long address) {
        float cw = charWidth();
        // X is the middle of the cell, 9 + 1.5 character widths into it, and y is the bottom of
        // its row; with the numbers above, offset + 17 gives (270, 120).
        return new Point((int) ((10.5f + 3 * (address % columns)) * cw),
                (int) (((address - offset) / columns + 1) * 2 * cw));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scaler sees every event; the other detector is skipped during a pinch so zooming
        // neither scrolls nor selects. Returning true keeps the rest of the gesture coming.
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress())
            gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (file == null)
            return;
        float cw = charWidth();
        paint.setTextSize(1.6f * cw);
        // One extra row covers a partly visible row at the bottom; near the end of the file read
        // returns fewer bytes, and only count bytes are drawn.
        byte[] data = new byte[((int) (getHeight() / (2 * cw)) + 1) * columns];
        int count = read(offset, data);
        for (int i = 0; i < count; i++) {
            long address = offset + i;
            int col = i % columns;
            float y = i / columns * 2 * cw;
            float x = (9 + 3 * col) * cw;
            if (col == 0)
                canvas.drawText(String.format("%08X", address), 0, y + 1.5f * cw, paint);
            if (address == selected || marked != null && marked.contains(address)) {
                // The selected colour wins when the selected cell also lies in the marked section.
                paint.setColor(address == selected ? 0x66FFA000 : 0x6642A5F5);
                canvas.drawRect(x + cw / 2, y, x + 3 * cw - cw / 2, y + 2 * cw, paint);
                paint.setColor(Color.BLACK);
            }
            // %X on a Byte prints it unsigned, so -1 shows as FF.
            canvas.drawText(String.format("%02X", data[i]), x + cw / 2, y + 1.5f * cw, paint);
            char c = (char) (data[i] & 0xFF);
            // Only printable ASCII, 32 to 126, is drawn as itself; any other byte shows as a dot.
            canvas.drawText(c >= ' ' && c < 127 ? String.valueOf(c) : ".",
                    (10 + 3 * columns + col) * cw, y + 1.5f * cw, paint);
        }
    }

    void tap(float x, float y) {
        long address = offsetAt(x, y);
        if (address < 0)
            return;
        if (mode != 8) {
            selectCell(address);
            return;
        }
        // fillSize copies of fillValue are written starting at the tapped address.
        byte[] fill = new byte[fillSize];
        Arrays.fill(fill, fillValue);
        file.write(address, fill);
        mode = 0;
        invalidate();
    }

    void scrollRows(float distance) {
        scrolled += distance;
        // Example with cw 20: a distance of 50 moves 1 row and keeps 10; -50 moves -1 row and
        // keeps -10, because the cast truncates toward zero.
        int rows = (int) (scrolled / (2 * charWidth()));
        scrolled -= rows * 2 * charWidth();
        setOffset(offset + (long) rows * columns);
    }

    void fling(float velocity) {
        // The runnable gets a ScrollHandler for this table and runs on its own thread; stopFling
        // stops only the latest fling.
        fling = new FlingRunnable(new ScrollHandler(this), velocity);
        new Thread(fling).start();
    }

    void stopFling() {
        if (fling != null)
            fling.stop();
    }

    /** Sets the first shown row, clamped to the file; tells the listener only of a change. */
    private void setOffset(long value) {
        // Start of the last row, e.g. size 100 with 8 columns gives 96; 50 then rounds down to 48,
        // 120 clamps to 96 and negatives clamp to 0.
        long last = file == null ? 0 : Math.max(0, file.getSize() - 1) / columns * columns;
        value = Math.max(0, Math.min(value - value % columns, last));
        // Repainting before the equality test means a call that keeps the same offset, as after a
        // zoom, still redraws.
        invalidate();
        if (value == offset)
            return;
        offset = value;
        if (offsetListener != null)
            offsetListener.onOffset(value);
    }

    private float charWidth() {
        // 9 for the address, 3 per hex cell, 1 of gap and 1 per text character make 10 + 4 *
        // columns per row.
        return getWidth() / (10f + 4 * columns);
    }

    private int read(long from, byte[] data) {
        try {
            return file.read(from, data);
        } catch (CodecException e) {
            return 0;
        }
    }
}
