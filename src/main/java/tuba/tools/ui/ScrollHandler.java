/*
 * Applies each fling message on the handler's thread: a positive "velocity" scrolls the HexTable
 * up, a negative one scrolls it down, zero scrolls nothing, and the table is redrawn every time.
 */
package tuba.tools.ui;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final HexTable table;

    ScrollHandler(HexTable table) {
        this.table = table;
    }


    public void handleMessage(Message message) {
        float velocity = message.getData().getFloat("velocity");

        if (velocity > 0f) {
            table.scrollUp();
        } else if (velocity < 0f) {
            table.scrollDown();
        }

        table.invalidate();
    }
}
