/*
 * Callback that receives a single int value.
 */
package tuba.tools.ui;

public interface IntListener {
    void onValue(int val);
}
