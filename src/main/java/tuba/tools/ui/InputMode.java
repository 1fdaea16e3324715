package tuba.tools.ui;

/**
 * How typed text is read: hex digits, plain text or a decimal number.
 */
public enum InputMode {
    BINARY, ASCII, DECIMAL
}
