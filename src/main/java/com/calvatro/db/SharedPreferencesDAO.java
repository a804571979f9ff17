/*
 * Thin wrapper over one private SharedPreferences file: the typed getters return null, false or 0
 * for missing keys, and the putters commit synchronously. Objects go through Java serialization
 * and Base64, so putObject and getObject round-trip a Serializable value under a string key.
 */
package com.calvatro.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @类描述：SharedPreferences存取，对象以序列化后的Base64字符串保存
 */
public class SharedPreferencesDAO {
	private static final String PREFS_NAME = "yh_prefs";
	private final SharedPreferences sp;

	private SharedPreferencesDAO(Context context) {
		sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each call builds a new wrapper; all wrappers open the same named file through the
	 * application context, so they see the same data.
	 */
	public static SharedPreferencesDAO getInstance(Context context) {
		return new SharedPreferencesDAO(context);
	}

	public String getString(String key) {
		return sp.getString(key, null);
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return sp.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public Object getObject(String key) {
		String value = sp.getString(key, null);
		if (value == null) {
			return null;
		}
		try {
			// A stored value that is not Base64 makes decode throw IllegalArgumentException, which
			// this catch does not cover.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void putObject(String key, Object value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			// A non-Serializable value fails in writeObject with an IOException, so nothing is
			// stored and the key keeps its old value.
			putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
