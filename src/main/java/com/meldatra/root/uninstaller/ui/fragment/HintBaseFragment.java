package com.meldatra.root.uninstaller.ui.fragment;

import android.support.v4.app.Fragment;

public class HintBaseFragment extends Fragment {
	// set once a show has been requested
	boolean showPending = false;
	// true while the fragment's view exists
	boolean viewCreated = false;
	
	/**
	 * Only records the request; subclasses act on it once their view exists.
	 */
	public void requestShow() {
		this.showPending = true;
	}
}
