/*
 * Wraps a call to the activity's loadFile with the stored path, so it can run later as a Runnable.
 */
package tuba.tools;

class LoadFileRunnable implements Runnable {
	
	final HexTableActivity activity;

	final String path;

	LoadFileRunnable(HexTableActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		activity.loadFile(path);
	}
}
