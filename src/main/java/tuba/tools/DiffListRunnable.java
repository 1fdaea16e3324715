/*
 * Wraps a call to the activity's showDiffList with the stored items, so it can run later as a
 * Runnable.
 */
package tuba.tools;

import java.util.ArrayList;

class DiffListRunnable implements Runnable {
	final HexDiffActivity_ activity;

	final ArrayList items;

	DiffListRunnable(HexDiffActivity_ activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void run() {
		activity.showDiffList(items);
	}
}
