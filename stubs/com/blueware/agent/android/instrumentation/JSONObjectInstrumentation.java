/*
 * Stand-in for the OneAPM (BlueWare) agent's JSONObject wrapper: each call is the plain org.json call it wraps.
 */
package com.blueware.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectInstrumentation {
	private JSONObjectInstrumentation() {
	}

	public static JSONObject init(String json) throws JSONException {
		return new JSONObject(json);
	}

	public static String toString(JSONObject jsonObject) {
		return jsonObject.toString();
	}
}
