/*
 * Wraps the activity's refreshDiff call as a Runnable to run later.
 */
package tuba.tools;

class DiffRefreshRunnable implements Runnable {
	final HexDiffActivity_ activity;

	DiffRefreshRunnable(HexDiffActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshDiff();
	}
}
