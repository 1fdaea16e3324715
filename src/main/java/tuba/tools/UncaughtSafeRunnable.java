/*
 * Background task that runs the activity's computeDiff and hands any Throwable to the default
 * uncaught exception handler, so nothing escapes execute.
 */
package tuba.tools;

import org.androidannotations.api.BackgroundExecutor;

class UncaughtSafeRunnable extends BackgroundExecutor.Task {

	final HexDiffActivity_ activity;

	UncaughtSafeRunnable(HexDiffActivity_ activity, String name, int delay, String tag) {
		super(name, delay, tag);
		this.activity = activity;
	}

	@Override
	public void execute() {

		try {
			activity.computeDiff();
		} catch (Throwable t) {
			// safe throw!
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
