/*
 * Builds the main menu screen and routes each item click to its screen or action. onCreateView
 * registers the fragment itself as the click listener for the menu items. It hides the
 * recommend-app and recommend-game rows after running their HintManager checks. It shows the
 * pro-edition row only when the config flag get_pro_edition_enable is true. onClick acts only
 * while the fragment sits in a MainActivity, and most cases start an activity with the
 * in-from-right transition. The root item launches an installed rooting app if one is found and
 * otherwise shows RootNotFoundDialog.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.config.AppConfig;
import com.meldatra.root.uninstaller.hint.HintManager;
import com.meldatra.root.uninstaller.ui.activity.ApkFileActivity;
import com.meldatra.root.uninstaller.ui.activity.FeedBackActivity;
import com.meldatra.root.uninstaller.ui.activity.MainActivity;
import com.meldatra.root.uninstaller.ui.activity.MoveAppActivity;
import com.meldatra.root.uninstaller.ui.activity.RecycleBinActivity;
import com.meldatra.root.uninstaller.ui.activity.RootHelpActivity;
import com.meldatra.root.uninstaller.ui.activity.SettingsActivity;
import com.meldatra.root.uninstaller.ui.activity.SystemAppActivity;
import com.meldatra.root.uninstaller.ui.activity.ThanksActivity;
import com.meldatra.root.uninstaller.ui.activity.UserAppActivity;
import com.meldatra.root.uninstaller.ui.dialog.RootNotFoundDialog;
import com.meldatra.root.uninstaller.util.AppUtils;

public class MainMenuFragment extends HintBaseFragment implements View.OnClickListener {
	@SuppressWarnings("unused")
	private static final String TAG = MainMenuFragment.class.getSimpleName();
	
	private Context context;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the application context, which the config reads and app launches below use.
		this.context = activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main_menu, container, false);
		
		rootView.findViewById(R.id.menu_item_recycle_bin).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_system_app).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_normal_app).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_move_to_sdcard).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_move_to_phone).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_apk_file).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_settings).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_root_now).setOnClickListener(this);
		
		// Whatever the check does, this row and its divider end up hidden, and no click listener
		// is set on the row in this method.
		HintManager.checkRecommendApp(getActivity());
		rootView.findViewById(R.id.menu_item_recommend_app).setVisibility(View.GONE);
		rootView.findViewById(R.id.menu_item_recommend_app_divider).setVisibility(View.GONE);
		
		HintManager.checkRecommendGame(getActivity());
		rootView.findViewById(R.id.menu_item_recommend_game).setVisibility(View.GONE);
		rootView.findViewById(R.id.menu_item_recommend_game_divider).setVisibility(View.GONE);
		
		// The pro row gets its listener and is made visible only when the flag is true; with the
		// default false, its layout visibility is left unchanged.
		if (AppConfig.getBoolean(this.context, "get_pro_edition_enable", false)) {
			rootView.findViewById(R.id.menu_item_get_pro_edition).setOnClickListener(this);
			rootView.findViewById(R.id.menu_item_get_pro_edition).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.menu_item_get_pro_edition_divider).setVisibility(View.VISIBLE);
		}
		
		rootView.findViewById(R.id.menu_item_feedback).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_root_help).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_share).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_review).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_thanks).setOnClickListener(this);
		rootView.findViewById(R.id.menu_item_exit).setOnClickListener(this);
		viewCreated = true;
		// A show requested before the view existed is replayed once the view is ready; the base
		// requestShow only sets showPending.
		if (showPending) {
			super.requestShow();
		}
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		viewCreated = false;
		super.onDestroyView();
	}
	
	@Override
	public final void requestShow() {
		super.requestShow();
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored unless the fragment is attached to a MainActivity, which the share
		// and review cases need for their casts.
		if (v != null) {
			FragmentActivity activity = this.getActivity();
			if (activity != null && activity instanceof MainActivity) {
				switch (v.getId()) {
				case R.id.menu_item_recycle_bin:
					startActivity(new Intent(activity, RecycleBinActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_system_app:
					startActivity(new Intent(activity, SystemAppActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_normal_app:
					startActivity(new Intent(activity, UserAppActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_move_to_sdcard:
					// Both move items open MoveAppActivity and differ only in extra_type: 1 from
					// the SD card item and 2 from the phone item.
					startActivity(new Intent(activity, MoveAppActivity.class).putExtra("extra_type", 1));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_move_to_phone:
					startActivity(new Intent(activity, MoveAppActivity.class).putExtra("extra_type", 2));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_apk_file:
					startActivity(new Intent(activity, ApkFileActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_get_pro_edition:
					try {
						String packageName = AppConfig.getString(this.context, "get_pro_edition_package");
						// An empty or missing configured package falls back to the built-in
						// package name on the next line.
						if (TextUtils.isEmpty(packageName)) {
							packageName = "com.meldatra.root.uninstaller.pro";
						}
						// Opens a market details URI; if nothing handles it, startActivity throws
						// and the empty catch leaves the click without effect.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
					} catch (Exception e) {
					}
					break;
				case R.id.menu_item_recommend_app:
					HintManager.openRecommendApp(activity);
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_recommend_game:
					HintManager.openRecommendGame(activity);
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_root_now:
					// Tries the package named by config key root_now_package first.
					String packageName = AppConfig.getStringOrDefault(this.context, "root_now_package", "com.kingroot.RushRoot");
					if (AppUtils.isInstalled(this.context, packageName)) {
						AppUtils.launchApp(this.context, packageName);
					} else {
						// If that package is not installed, the four fixed package names are tried
						// in order and the first installed one is launched. For example, if only
						// the third is installed, the first two are skipped and the third starts.
						final String[] names = "com.kingroot.RushRoot;com.zhiqupk.root;com.qihoo.permroot;com.baidu.easyroot".split(";");
						boolean found = false;
						for (String pkgName : names) {
							// Skips empty entries, which a doubled ';' in the list would produce.
							if (!TextUtils.isEmpty(pkgName)) {
								if (AppUtils.isInstalled(this.context, pkgName)) {
									found = true;
									AppUtils.launchApp(this.context, pkgName);
									break;
								}
							}
						}
						// When no candidate is installed, a dialog is shown on the activity
						// instead of a launch.
						if (!found) {
							new RootNotFoundDialog(activity).show();
						}
					}
					break;
				case R.id.menu_item_settings:
					startActivity(new Intent(activity, SettingsActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_root_help:
					startActivity(new Intent(activity, RootHelpActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				case R.id.menu_item_feedback:
					startActivity(new Intent(activity, FeedBackActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				// Share and review are handed to MainActivity, whose type the guard above has
				// already checked.
				case R.id.menu_item_share:
					((MainActivity) activity).shareApp();
					break;
				case R.id.menu_item_review:
					((MainActivity) activity).rateApp();
					break;
				case R.id.menu_item_thanks:
					startActivity(new Intent(activity, ThanksActivity.class));
					activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					break;
				// Exit finishes the hosting activity without a transition override.
				case R.id.menu_item_exit:
					activity.finish();
					break;
				default:
					break;
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
