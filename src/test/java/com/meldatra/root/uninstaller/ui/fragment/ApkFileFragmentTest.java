/*
 * Tests ApkFileFragment end to end under Robolectric: listing with install states, extra lines
 * driven by the pref, deleting checked files, group toggles, the install prompt, the hint bar, and
 * back. The files are a.apk at the storage root, dir/b.apk one level down so the walk must
 * recurse, and a three-byte broken.apk the loader must skip, so a full list has two rows. The
 * loader hands its result over through a main-thread Handler, so every check first waits in
 * waitForList, which idles the main looper until the row count matches.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.model.AppInfo;
import com.meldatra.root.uninstaller.prefs.AppPrefs;
import com.meldatra.root.uninstaller.ui.activity.ApkFileActivity;
import com.meldatra.root.uninstaller.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * On two copies of the build's own resource APK under external storage, and a file that is no APK.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkFileFragmentTest {
	private static final String PACKAGE = "com.meldatra.root.uninstaller";
	private final File first = new File(Environment.getExternalStorageDirectory(), "a.apk");
	private final File second = new File(Environment.getExternalStorageDirectory(), "dir/b.apk");
	private ApkFileFragment fragment;

	@Before
	public void setUp() throws Exception {
		second.getParentFile().mkdirs();
		Files.copy(new File("target/resources.ap_").toPath(), first.toPath());
		Files.copy(first.toPath(), second.toPath());
		// getPackageArchiveInfo gives null for these bytes, so this file never becomes a row.
		Files.write(new File(first.getParent(), "broken.apk").toPath(), new byte[] { 1, 2, 3 });
	}

	private void open(FragmentActivity activity) throws InterruptedException {
		this.fragment = (ApkFileFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
		waitForList(2);
	}

	private void waitForList(int count) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s; idling the main looper runs the loader's posted
		// hand-over, the only step that changes the count.
		for (int i = 0; i < 500 && this.fragment.adapter.getCount() != count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, this.fragment.adapter.getCount());
	}

	private View row(int position) {
		return this.fragment.adapter.getView(position, null, null);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// Hidden lines read as null, so tests can tell which lines show.
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
	}

	private void option(int position) {
		this.fragment.getView().findViewById(R.id.action_bar_action).performClick();
		this.fragment.optionsMenu.listView.performItemClick(null, position, position);
	}

	/**
	 * Reinstalls this package in the shadow package manager with a new versionCode, which the next
	 * load compares with the archive's.
	 */
	private void setInstalledVersion(int versionCode) throws Exception {
		PackageManager packageManager = this.fragment.context.getPackageManager();
		PackageInfo info = packageManager.getPackageInfo(PACKAGE, 0);
		info.versionCode = versionCode;
		shadowOf(packageManager).installPackage(info);
	}

	@Test
	public void listsTheApkFilesWithTheirInstallStates() throws Exception {
		open(Robolectric.setupActivity(ApkFileActivity.class));
		View row = row(0);
		assertEquals("Root Uninstaller", text(row, R.id.app_name));
		assertEquals("Version 1.0", text(row, R.id.app_version));
		assertEquals("Installed", text(row, R.id.install_state));
		// Pairs of installed versionCode and expected state: 0 gives newer (3) and 2 gives older
		// (1), so the archive's versionCode lies between them, at 1.
		int[][] cases = { { 0, 3 }, { 2, 1 } };
		for (int[] c : cases) {
			setInstalledVersion(c[0]);
			// A new screen runs a new load, which reads the changed installed version.
			open(Robolectric.setupActivity(ApkFileActivity.class));
			assertEquals(c[1], ((AppInfo) this.fragment.adapter.getItem(1)).installState);
		}
		// The last case left version 2 installed, so row 0 now reads as older.
		assertEquals("Older than installed", text(row(0), R.id.install_state));
		shadowOf(this.fragment.context.getPackageManager()).deletePackage(PACKAGE);
		// Emptying the list first keeps waitForList(2) from passing before the reload lands.
		this.fragment.adapter.setApps(new ArrayList<AppInfo>());
		this.fragment.load();
		waitForList(2);
		// With the package gone the state is 0, and that state's line is hidden.
		assertEquals(null, text(row(0), R.id.install_state));
	}

	@Test
	public void extraInfoLinesFollowThePref() throws Exception {
		open(Robolectric.setupActivity(ApkFileActivity.class));
		assertEquals(null, text(row(0), R.id.app_package));
		// Row 6 opens the extra-lines dialog.
		option(6);
		ViewGroup boxes = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// Box 1 carries flag 2 << 1 = 4, the package line.
		boxes.getChildAt(1).performClick();
		assertEquals(4, AppPrefs.getInt(this.fragment.context, "apk_file_extra_info", 0));
		View row = row(0);
		assertEquals(PACKAGE, text(row, R.id.app_package));
		assertEquals(null, text(row, R.id.app_time));
		assertEquals(null, text(row, R.id.app_path));
	}

	@Test
	public void deletingAsksThenRemovesOnlyTheCheckedFiles() throws Exception {
		open(Robolectric.setupActivity(ApkFileActivity.class));
		String checked = ((AppInfo) this.fragment.adapter.getItem(0)).path;
		((android.widget.ListView) this.fragment.getView().findViewById(R.id.list)).performItemClick(null, 0, 0);
		// Row 5 opens the delete prompt; nothing is deleted until OK is pressed.
		option(5);
		assertTrue(new File(checked).exists());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		waitForList(1);
		assertFalse(new File(checked).exists());
		// Row order follows the directory walk, so only one of the two files must be gone, either
		// one.
		assertTrue(first.exists() != second.exists());
	}

	@Test
	public void optionsToggleGroupsAndShowTheirCounts() throws Exception {
		open(Robolectric.setupActivity(ApkFileActivity.class));
		// Row 4 toggles GROUPS[2], install state 2, which both copies have.
		option(4);
		assertEquals(2, this.fragment.adapter.getCheckedCount());
		this.fragment.getView().findViewById(R.id.action_bar_action).performClick();
		assertEquals("Installed (2/2)", this.fragment.optionsMenu.listView.getAdapter().getItem(4));
		this.fragment.optionsMenu.listView.performItemClick(null, 4, 4);
		assertEquals(0, this.fragment.adapter.getCheckedCount());
		// Row 2 toggles state 3, which no file has, so the count stays 0.
		option(2);
		assertEquals(0, this.fragment.adapter.getCheckedCount());
	}

	@Test
	public void longPressOffersToInstallTheFile() throws Exception {
		open(Robolectric.setupActivity(ApkFileActivity.class));
		// Called directly since no touch is simulated; position 1 is the second file.
		this.fragment.onItemLongClick(null, null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Intent intent = shadowOf(this.fragment.getActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		assertEquals(Uri.fromFile(new File(((AppInfo) this.fragment.adapter.getItem(1)).path)), intent.getData());
	}

	@Test
	public void hintBarShowsTheHintUntilHidden() throws Exception {
		open(Robolectric.setupActivity(ApkFileActivity.class));
		View hintBar = this.fragment.getView().findViewById(R.id.hint_bar);
		hintBar.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ApkFileFragment.HintDialog);
		this.fragment.getView().findViewById(R.id.hint_hide).performClick();
		assertEquals(View.GONE, hintBar.getVisibility());
		// A new screen starts with the bar hidden, so the hide must have been stored in the pref
		// it reads.
		open(Robolectric.setupActivity(ApkFileActivity.class));
		assertEquals(View.GONE, this.fragment.getView().findViewById(R.id.hint_bar).getVisibility());
	}

	@Test
	public void backGoesBackInsideMainActivityAndFinishesElsewhere() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Added to the back stack so there is an entry to pop.
		main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ApkFileFragment())
				.addToBackStack(null).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		open(main);
		main.findViewById(R.id.action_bar_back).performClick();
		assertFalse(main.isFinishing());
		assertTrue(main.findViewById(R.id.menu_item_exit).isShown());

		ApkFileActivity activity = Robolectric.setupActivity(ApkFileActivity.class);
		activity.findViewById(R.id.action_bar_back).performClick();
		assertTrue(activity.isFinishing());
		// Outside MainActivity, back finishes the activity and sets in_from_left as the enter
		// transition.
		assertEquals(R.anim.in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}
}
