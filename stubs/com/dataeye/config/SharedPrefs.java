// Stand-in for the analytics SDK's settings store: not the real SDK.
package com.dataeye.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's values in the app's SharedPreferences; init(Context) gives it the app.
 */
public class SharedPrefs {
	private static SharedPreferences prefs = null;

	public static void init(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("dataeye", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
}
