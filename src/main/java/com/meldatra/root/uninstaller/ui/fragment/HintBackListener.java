/*
 * Back-button handler for HintFragment's action bar. Inside MainActivity it calls the navigator's
 * goBack. Otherwise it finishes the host activity with the slide-out-to-right animation. Without
 * an attached activity it does nothing.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.ui.activity.MainActivity;

final class HintBackListener implements View.OnClickListener {
	final HintFragment fragment;
	
	HintBackListener(HintFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Activity activity = this.fragment.getActivity();
		if (activity != null) {
			if (activity instanceof MainActivity) {
				((MainActivity) activity).getNavigator().goBack();
			} else {
				activity.finish();
				activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		}
	}
}
