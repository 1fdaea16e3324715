package tuba.tools;

class UncaughtSafeRunnable extends c.a.a.c_2 {

	final HexDiffActivity_ activity;

	UncaughtSafeRunnable(HexDiffActivity_ activity, String name, int delay, String tag) {
		// Name, delay and tag go to the superclass unchanged.
		super(name, delay, tag);
		this.activity = activity;
	}

	@Override
	public void a() {

		try {
			activity.computeDiff();
		} catch (Throwable t) {
			// safe throw!
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
