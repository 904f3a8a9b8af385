package com.meldatra.root.uninstaller.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meldatra.root.uninstaller.ui.fragment.HintFragment;

/**
 * Shared host of the screens that show a HintFragment with their own title, content and hint.
 */
public class HintActivity extends FragmentActivity {
	int titleRes;
	private final int contentRes, hintRes;

	HintActivity(int titleRes, int contentRes, int hintRes) {
		this.titleRes = titleRes;
		this.contentRes = contentRes;
		this.hintRes = hintRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HintFragment()).commit();
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Runs before the fragment's view is made, for a restored fragment too.
		((HintFragment) fragment).setResources(this.titleRes, this.contentRes, this.hintRes);
	}
}
