/*
 * Lets only hex digits into a field. The input type is a text class rather than a number class, so
 * the keyboard also offers the letters a-f.
 */
package tuba.tools.ui;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener that accepts hex digits only.
 */
public class HexKeyListener extends NumberKeyListener {

    private static final char[] HEX_DIGITS = "0123456789abcdefABCDEF".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return HEX_DIGITS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }
}
