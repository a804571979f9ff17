/*
 * Stand-in for the OneAPM (BlueWare) agent's JSONArray wrapper: the call is the plain org.json call it wraps.
 */
package com.blueware.agent.android.instrumentation;

import org.json.JSONArray;

public final class JSONArrayInstrumentation {
	private JSONArrayInstrumentation() {
	}

	public static String toString(JSONArray jsonArray) {
		return jsonArray.toString();
	}
}
