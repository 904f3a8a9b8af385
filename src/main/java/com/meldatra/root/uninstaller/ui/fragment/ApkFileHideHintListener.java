/*
 * Hides the given hint view and records false under apk_file_show_long_press_hint through
 * AppPrefs, using the fragment's context field.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.view.View;

import com.meldatra.root.uninstaller.prefs.AppPrefs;

final class ApkFileHideHintListener implements View.OnClickListener {
	final ApkFileFragment fragment;
	final View hintView;
	
	ApkFileHideHintListener(ApkFileFragment fragment, View hintView) {
		this.fragment = fragment;
		this.hintView = hintView;
	}

	@Override
	public final void onClick(View v) {
		this.hintView.setVisibility(View.GONE);
		AppPrefs.putBoolean(this.fragment.context, "apk_file_show_long_press_hint", false);
	}
}
