package com.meldatra.root.uninstaller.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * Config values that ship with the app: string resources of res/values/config.xml, looked up by
 * name.
 */
public final class AppConfig {
	/**
	 * Null when the config has no such value.
	 */
	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id != 0 ? context.getString(id) : null;
	}

	public static String getStringOrDefault(Context context, String name, String defValue) {
		String value = getString(context, name);
		return TextUtils.isEmpty(value) ? defValue : value;
	}

	public static boolean getBoolean(Context context, String name, boolean defValue) {
		return Boolean.parseBoolean(getStringOrDefault(context, name, String.valueOf(defValue)));
	}
}
