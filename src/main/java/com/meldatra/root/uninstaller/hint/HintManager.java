/*
 * Holds, in one shared instance, the fragment and view of the hint screen shown now: attach stores
 * the pair and release drops it, so only the latest attach is kept. The static helpers do not use
 * that state. Each check tells whether config names a recommend package, and each open starts a
 * market page view for that package.
 */
package com.meldatra.root.uninstaller.hint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.meldatra.root.uninstaller.config.AppConfig;

/**
 * Keeps the hint screen shown now. The recommended app and game are the packages that config
 * recommend_app_package and recommend_game_package name, opened on the market.
 */
public final class HintManager {
	/**
	 * Built eagerly when the class loads, so getInstance never returns null.
	 */
	private static final HintManager instance = new HintManager();

	private Fragment fragment = null;
	private View view = null;

	public static HintManager getInstance() {
		return instance;
	}

	public void attach(Fragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	public void release() {
		this.fragment = null;
		this.view = null;
	}

	/**
	 * False for a missing value as well as an empty one, since getString returns null in that
	 * case.
	 */
	public static boolean checkRecommendApp(Context context) {
		return !TextUtils.isEmpty(AppConfig.getString(context, "recommend_app_package"));
	}

	public static boolean checkRecommendGame(Context context) {
		return !TextUtils.isEmpty(AppConfig.getString(context, "recommend_game_package"));
	}

	public static void openRecommendApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + AppConfig.getString(activity, "recommend_app_package"))));
	}

	public static void openRecommendGame(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + AppConfig.getString(activity, "recommend_game_package"))));
	}
}
