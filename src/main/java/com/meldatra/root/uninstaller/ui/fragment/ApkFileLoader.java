/*
 * Finds the APK files under external storage and hands them to the fragment's adapter in two runs
 * of the same Runnable. The first run, on the thread that load starts, walks the tree, turns each
 * readable archive into an AppInfo with its install state, and posts itself to the handler. The
 * second run, on the handler's thread, gives the list to the adapter.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;

import com.meldatra.root.uninstaller.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Finds the .apk files under external storage on a worker thread, then runs again on the main
 * thread to hand them to the fragment's list.
 */
final class ApkFileLoader implements Runnable {
	final ApkFileFragment fragment;
	final Handler handler;
	/**
	 * Null marks the first run; once it holds a list, the next run is the hand-over.
	 */
	ArrayList<AppInfo> apps = null;

	ApkFileLoader(ApkFileFragment fragment, Handler handler) {
		this.fragment = fragment;
		this.handler = handler;
	}

	@Override
	public final void run() {
		if (this.apps == null) {
			this.apps = new ArrayList<AppInfo>();
			find(Environment.getExternalStorageDirectory());
			this.handler.post(this);
		} else {
			this.fragment.adapter.setApps(this.apps);
			this.fragment.adapter.notifyDataSetChanged();
		}
	}

	private void find(File dir) {
		// listFiles gives null for a folder that can't be read, and that folder is then skipped.
		File[] files = dir.listFiles();
		if (files != null) {
			for (final File file : files) {
				if (file.isDirectory()) {
					find(file);
				} else if (file.getName().toLowerCase(Locale.US).endsWith(".apk")) {
					read(file);
				}
			}
		}
	}

	private void read(File file) {
		PackageManager pm = this.fragment.context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
		// A file that is no readable package is left out.
		if (info == null) {
			return;
		}
		// loadLabel reads the label from the archive's resources, which it finds through these
		// paths.
		info.applicationInfo.sourceDir = file.getPath();
		info.applicationInfo.publicSourceDir = file.getPath();
		AppInfo app = new AppInfo();
		app.id = this.apps.size();
		app.label = info.applicationInfo.loadLabel(pm).toString();
		app.packageName = info.packageName;
		app.version = info.versionName;
		app.size = file.length();
		app.lastModified = file.lastModified();
		app.path = file.getPath();
		try {
			int installed = pm.getPackageInfo(info.packageName, 0).versionCode;
			// With archive versionCode 1: installed 0 gives 3, installed 2 gives 1 and installed 1
			// gives 2; with no installed package the catch below gives 0.
			app.installState = info.versionCode > installed ? 3 : info.versionCode < installed ? 1 : 2;
		} catch (PackageManager.NameNotFoundException e) {
			app.installState = 0;
		}
		this.apps.add(app);
	}
}
