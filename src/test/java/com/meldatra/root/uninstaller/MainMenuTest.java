/*
 * Robolectric tests of the main menu. Each row click is checked through the Intent it starts, the
 * enter animation it sets, and the title of the screen that Intent opens. Further tests cover a
 * sub screen's texts and back button, the root row with and without a launchable tool, the pro and
 * recommend rows, and share, rate and exit.
 */
package com.meldatra.root.uninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.meldatra.root.uninstaller.ui.activity.MainActivity;
import com.meldatra.root.uninstaller.ui.activity.RecycleBinActivity;
import com.meldatra.root.uninstaller.ui.dialog.RootNotFoundDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		this.activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Returns the next started Intent the shadow still holds, or null when the click started none.
	 */
	private Intent click(int id) {
		this.activity.findViewById(id).performClick();
		return shadowOf(this.activity).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eachRowOpensItsScreenSlidingInFromTheRight() throws Exception {
		// Each row pairs a menu view id with the title string that the screen opened by that click
		// must show.
		int[][] rows = { { R.id.menu_item_recycle_bin, R.string.menu_recycle_bin },
				{ R.id.menu_item_system_app, R.string.menu_system_app },
				{ R.id.menu_item_normal_app, R.string.menu_normal_app },
				{ R.id.menu_item_move_to_sdcard, R.string.menu_move_to_sdcard },
				{ R.id.menu_item_move_to_phone, R.string.menu_move_to_phone },
				{ R.id.menu_item_apk_file, R.string.menu_apk_file },
				{ R.id.menu_item_settings, R.string.menu_settings },
				{ R.id.menu_item_root_help, R.string.menu_root_help },
				{ R.id.menu_item_feedback, R.string.menu_feedback },
				{ R.id.menu_item_thanks, R.string.menu_thanks } };
		for (int[] row : rows) {
			Intent intent = click(row[0]);
			assertEquals(R.anim.in_from_right, shadowOf(this.activity).getPendingTransitionEnterAnimationResourceId());
			// The class is loaded by name from the Intent's component, hence the unchecked cast.
			Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start and resume with the click's own Intent, so its extras reach
			// the screen before its title is read.
			Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
			assertEquals(this.activity.getString(row[1]), text(opened, R.id.action_bar_title));
		}
	}

	@Test
	public void subScreenShowsItsTextsAndBackFinishesIt() {
		RecycleBinActivity screen = Robolectric.setupActivity(RecycleBinActivity.class);
		assertEquals(screen.getString(R.string.recycle_bin_content), text(screen, R.id.content));
		assertEquals(screen.getString(R.string.recycle_bin_hint), text(screen, R.id.hint));
		screen.findViewById(R.id.action_bar_back).performClick();
		assertTrue(screen.isFinishing());
		// Back also sets out_to_right as the exit transition while finishing.
		assertEquals(R.anim.out_to_right, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void rootNowLaunchesAnInstalledToolElseTellsThatNoneIs() throws Exception {
		click(R.id.menu_item_root_now);
		// With no tool installed, the click shows this dialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof RootNotFoundDialog);

		ComponentName tool = new ComponentName("com.qihoo.permroot", "com.qihoo.permroot.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The component is registered with a MAIN/LAUNCHER filter, so the package manager resolves
		// it as a launchable activity; the next click is expected to start exactly that component.
		ShadowPackageManager packageManager = shadowOf(this.activity.getPackageManager());
		packageManager.addActivityIfNotPresent(tool);
		packageManager.addIntentFilterForActivity(tool, filter);
		assertEquals(tool, click(R.id.menu_item_root_now).getComponent());
	}

	@Test
	public void proRowOpensTheProMarketPageAndRecommendRowsStayHidden() {
		// Both recommend rows are expected to stay hidden under the test's resources.
		assertEquals(View.GONE, this.activity.findViewById(R.id.menu_item_recommend_app).getVisibility());
		assertEquals(View.GONE, this.activity.findViewById(R.id.menu_item_recommend_game).getVisibility());
		// The pro page is the market page of the app's package with a .pro suffix.
		assertEquals("market://details?id=com.meldatra.root.uninstaller.pro",
				click(R.id.menu_item_get_pro_edition).getDataString());
	}

	@Test
	public void shareRateAndExit() {
		// createChooser wraps the real Intent in EXTRA_INTENT, which is unwrapped here.
		Intent share = click(R.id.menu_item_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.meldatra.root.uninstaller"));
		// The review row yields the same URL that rateApp builds.
		assertEquals("market://details?id=com.meldatra.root.uninstaller", click(R.id.menu_item_review).getDataString());
		click(R.id.menu_item_exit);
		assertTrue(this.activity.isFinishing());
	}
}
