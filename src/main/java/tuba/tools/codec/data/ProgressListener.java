package tuba.tools.codec.data;

/**
 * Receives the progress of a long file operation in percent.
 */
public interface ProgressListener {
	void onProgress(int percent);
}
