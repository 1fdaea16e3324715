/*
 * Wraps a call to the activity's savePath with the stored value, so it can run later as a
 * Runnable.
 */
package tuba.tools;

class SavePathRunnable implements Runnable {

	final HexTableActivity activity;

	final String value;

	SavePathRunnable(HexTableActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		activity.savePath(value);
	}
}
