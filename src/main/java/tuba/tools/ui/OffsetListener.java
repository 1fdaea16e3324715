/*
 * Callback that receives a single long offset.
 */
package tuba.tools.ui;

public interface OffsetListener {
    void onOffset(long offset);
}
