/*
 * Stores and reads string, int and long values in a private SharedPreferences file, always opened
 * through the application context. Each call fetches the preferences again. Writes use commit, so
 * they block and return whether the write succeeded. Reads fall back to null for strings and to -1
 * for numbers when the key is absent.
 */
package com.evredex.msgboard.dal;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {
	private Context context = null;

	public SPHelper(Context context) {
		this.context = context;
	}

	public SharedPreferences getSP() {
		SharedPreferences sp = context.getApplicationContext()
				.getSharedPreferences("com.evredex.yiqixi.data",
						Context.MODE_PRIVATE);
		if (sp != null) {
			return sp;
		}
		return null;
	}

	public boolean setValue(String key, String value) {
		SharedPreferences sp = getSP();
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			return editor.commit();
		}
		return false;
	}

	public boolean setValue(String key, int value) {
		SharedPreferences sp = getSP();
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(key, value);
			return editor.commit();
		}
		return false;
	}

	public String getValueString(String key) {
		SharedPreferences sp = getSP();
		if (sp != null) {
			return sp.getString(key, null);
		}
		return null;
	}

	/**
	 * A stored value of -1 cannot be told apart from a missing key.
	 */
	public int getValueInt(String key) {
		SharedPreferences sp = getSP();
		if (sp != null) {
			return sp.getInt(key, -1);
		}
		return -1;
	}

	public boolean setValueLong(String key, long value) {
		SharedPreferences sp = getSP();
		if (sp != null) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong(key, value);
			return editor.commit();
		}
		return false;
	}

	public long getValueLong(String key) {
		SharedPreferences sp = getSP();
		if (sp != null) {
			return sp.getLong(key, -1);
		}
		return -1;
	}
}
