/*
 * Wraps the activity's updateDiff call as a Runnable to run later.
 */
package tuba.tools;

class DiffUpdateRunnable implements Runnable {
	final HexDiffActivity_ activity;

	DiffUpdateRunnable(HexDiffActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateDiff();
	}
}
