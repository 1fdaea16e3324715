/*
 * Callback receiving the search bytes and the backward flag, as sent by FindConfirmListener.
 */
package tuba.tools.ui;

public interface SearchListener {
    public void onSearch(byte[] input, boolean backward);
}
