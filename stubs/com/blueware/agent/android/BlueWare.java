/*
 * Stand-in for the OneAPM (BlueWare) monitoring agent's entry point, an outside service not rebuilt here:
 * the app only starts it; with no agent and no collector there is nothing to start, so start does nothing.
 */
package com.blueware.agent.android;

import android.content.Context;

public final class BlueWare {
	private BlueWare() {
	}

	public static BlueWare withApplicationToken(String token) {
		return new BlueWare();
	}

	public void start(Context context) {
	}
}
