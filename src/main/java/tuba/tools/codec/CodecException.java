package tuba.tools.codec;

/**
 * An error while reading or writing a file's data.
 */
public class CodecException extends Exception {

	public CodecException(String message) {
		super(message);
	}

	public CodecException(String message, Throwable cause) {
		super(message, cause);
	}
}
