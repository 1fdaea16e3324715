package tuba.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds, while background tasks work on their threads.
 */
public final class Waits {

	public static void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.call())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("condition not met in time");
	}
}
