/*
 * Builds the fragment's inner HintDialog on the current activity and shows it. The show is skipped
 * when the fragment has no activity or the activity is already finishing.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.app.Activity;
import android.view.View;

final class ApkFileHintListener implements View.OnClickListener {
	final ApkFileFragment fragment;
	
	ApkFileHintListener(ApkFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			ApkFileFragment.HintDialog hintDialog = this.fragment.new HintDialog(activity);
			
			if (!activity.isFinishing()) {
				hintDialog.show();
			}
		}
	}
}
