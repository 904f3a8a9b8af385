/*
 * Hosts the main menu fragment and gives fragments three services: a Navigator that pops the
 * fragment back stack or finishes, sharing the app's text through a chooser, and opening the app's
 * own market page.
 */
package com.meldatra.root.uninstaller.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.ui.fragment.MainMenuFragment;

public class MainActivity extends FragmentActivity {
	/**
	 * Goes back through the fragment back stack, and finishes the activity when it is empty.
	 */
	public final class Navigator {
		public void goBack() {
			// popBackStackImmediate returns false when there is nothing to pop, and only then does
			// the activity end.
			if (!getSupportFragmentManager().popBackStackImmediate()) {
				finish();
			}
		}
	}

	private final Navigator navigator = new Navigator();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMenuFragment()).commit();
		}
	}

	public final Navigator getNavigator() {
		return this.navigator;
	}

	public final void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
				getString(R.string.share_text, getString(R.string.app_name), getPackageName()));
		startActivity(Intent.createChooser(intent, getText(R.string.menu_share)));
	}

	public final void rateApp() {
		try {
			// When no app handles market: links, the exception is swallowed and the tap does
			// nothing.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException e) {
		}
	}
}
