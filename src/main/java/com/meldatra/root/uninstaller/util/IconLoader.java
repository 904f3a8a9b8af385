package com.meldatra.root.uninstaller.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.meldatra.root.uninstaller.model.AppInfo;

import java.util.HashMap;

public final class IconLoader {
	private final Context context;
	// Rows are bound again on every scroll: each file is read once.
	private final HashMap<String, Drawable> icons = new HashMap<String, Drawable>();

	public IconLoader(Context context) {
		this.context = context;
	}

	/**
	 * Null when the file can't be read or has no icon of its own.
	 */
	public Drawable loadIcon(AppInfo app) {
		if (!this.icons.containsKey(app.path)) {
			this.icons.put(app.path, readIcon(app));
		}
		return this.icons.get(app.path);
	}

	private Drawable readIcon(AppInfo app) {
		PackageManager pm = this.context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(app.path, 0);
		if (info == null || info.applicationInfo.icon == 0) {
			return null;
		}
		ApplicationInfo appInfo = info.applicationInfo;
		appInfo.sourceDir = app.path;
		appInfo.publicSourceDir = app.path;
		return appInfo.loadIcon(pm);
	}
}
