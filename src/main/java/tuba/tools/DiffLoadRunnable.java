/*
 * Wraps a call to the activity's loadDiff with the stored path and flag, so it can run later as a
 * Runnable.
 */
package tuba.tools;

class DiffLoadRunnable implements Runnable {
	final HexDiffActivity_ activity;
	
	final String path;
	
	final boolean flag;
	
	DiffLoadRunnable(HexDiffActivity_ activity, String path, boolean flag) {
		this.activity = activity;
		this.path = path;
		this.flag = flag;
	}

	@Override
	public void run() {
		activity.loadDiff(path, flag);
	}
}
