package com.calvatro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds: the app's HTTP replies arrive on it from loopj's threads. */
public final class Await {
	private Await() {
	}

	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// Gives up after ten seconds; the assert below then fails with "timed out waiting" instead
		// of hanging the test.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// HTTP replies posted so far run here. The sleep gives loopj's threads time to post
			// more.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out waiting", condition.getAsBoolean());
	}
}
