package com.calvatro;

import android.content.Context;

import com.calvatro.db.SharedPreferencesDAO;
import com.google.gson.JsonObject;

import stubserver.StubServer;

/** A user registered on the stub server and logged in on the app, as Login_Activity leaves it after a successful login. */
public final class SignedIn {
	public static final String PASSWORD = "123456";

	private SignedIn() {
	}

	/** Registers {@code user} (password {@link #PASSWORD}) and stores login_state and its token; returns the token. */
	public static String as(Context context, String user) {
		// The account is put under the user's name before its token is asked for. Every user gets
		// the same mobile.
		JsonObject account = new JsonObject();
		account.addProperty("password", PASSWORD);
		account.addProperty("mobile", "13800000000");
		StubServer.USERS.put(user, account);
		String token = StubServer.token(user);
		SharedPreferencesDAO prefs = SharedPreferencesDAO.getInstance(context);
		// These two keys are the logged-in state the app reads. Signing in again overwrites them.
		prefs.putBoolean("login_state", true);
		prefs.putString("token", token);
		return token;
	}
}
