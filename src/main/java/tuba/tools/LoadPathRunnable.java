/*
 * Wraps a call to the activity's loadPath with the stored path, so it can run later as a Runnable.
 */
package tuba.tools;

class LoadPathRunnable implements Runnable {
	
	final HexTableActivity activity;

	final String path;

	LoadPathRunnable(HexTableActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		activity.loadPath(path);
	}
}
