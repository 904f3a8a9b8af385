/*
 * Shows ApkFileFragment over the whole content area of the window.
 */
package com.meldatra.root.uninstaller.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meldatra.root.uninstaller.ui.fragment.ApkFileFragment;

public class ApkFileActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment itself, so adding one here
		// too would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ApkFileFragment()).commit();
		}
	}
}
