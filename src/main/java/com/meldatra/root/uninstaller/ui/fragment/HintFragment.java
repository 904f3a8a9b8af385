/*
 * Shows a screen with an action bar title, a content text and a hint text, all taken from string
 * resource ids that setResources stores before the view is built. onCreateView wires the back
 * button, fills the texts, attaches the view to the shared HintManager instance and sets
 * viewCreated. onDestroyView clears that flag again, and onDestroy releases the manager.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.hint.HintManager;
import com.meldatra.root.uninstaller.ui.widget.ActionBar;

public class HintFragment extends HintBaseFragment {
	@SuppressWarnings("unused")
	private static final String TAG = HintFragment.class.getSimpleName();
	
	private Context context;
	private HintManager hintManager = HintManager.getInstance();
	private int titleRes, contentRes, hintRes;
	
	public final void setResources(int titleRes, int contentRes, int hintRes) {
		this.titleRes = titleRes;
		this.contentRes = contentRes;
		this.hintRes = hintRes;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The application context is kept rather than the activity, so it stays valid after the
		// activity goes away.
		this.context = activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		this.hintManager.release();
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_hint, container, false);
		ActionBar actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
		actionBar.backButton.setOnClickListener(new HintBackListener(this));
		actionBar.titleView.setText(this.titleRes);
		((TextView) rootView.findViewById(R.id.content)).setText(this.contentRes);
		((TextView) rootView.findViewById(R.id.hint)).setText(this.hintRes);
		this.hintManager.attach(this, rootView);
		viewCreated = true;
		// A show requested before the view existed is replayed once the view is ready; requestShow
		// only sets showPending again, as the base class does.
		if (showPending) {
			requestShow();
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
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
