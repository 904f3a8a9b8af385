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
 * Keeps the hint screen that is shown now, and checks and opens the recommended app and game that
 * the config names (recommend_app_package, recommend_game_package).
 */
public final class HintManager {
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

	public static boolean checkRecommendApp(Context context) {
		return !TextUtils.isEmpty(AppConfig.getString(context, "recommend_app_package"));
	}

	public static boolean checkRecommendGame(Context context) {
		return !TextUtils.isEmpty(AppConfig.getString(context, "recommend_game_package"));
	}

	public static void openRecommendApp(Activity activity) {
		openMarket(activity, AppConfig.getString(activity, "recommend_app_package"));
	}

	public static void openRecommendGame(Activity activity) {
		openMarket(activity, AppConfig.getString(activity, "recommend_game_package"));
	}

	private static void openMarket(Activity activity, String packageName) {
		if (!TextUtils.isEmpty(packageName)) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		}
	}
}
