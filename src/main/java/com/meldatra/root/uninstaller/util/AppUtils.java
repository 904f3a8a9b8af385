/*
 * Stateless helpers for version text, size text, install checks and launching another app by its
 * package name.
 */
package com.meldatra.root.uninstaller.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meldatra.root.uninstaller.R;

import java.util.Locale;

public final class AppUtils {
	public static String formatVersion(Context context, String version) {
		return context.getString(R.string.app_version, version);
	}

	/**
	 * Examples: 1023 gives "1023 B", 1536 gives "1.5 KB" and 5242880 gives "5.0 MB"; Locale.US
	 * keeps the dot as the decimal separator.
	 */
	public static String formatSize(long size) {
		if (size < 1024) {
			return size + " B";
		} else if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.1f KB", size / 1024.0);
		}
		return String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024.0));
	}

	public static boolean isInstalled(Context context, String packageName) {
		// getPackageInfo throws NameNotFoundException for an unknown package, which is the false
		// case.
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// Null when the package isn't installed or has no launcher activity, and then nothing
		// starts.
		if (intent != null) {
			// The context may be the application's, which starts activities only in a new task.
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
