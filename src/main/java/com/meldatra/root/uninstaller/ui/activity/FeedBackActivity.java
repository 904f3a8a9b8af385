/*
 * Feedback screen: the shared hint screen filled with the feedback title, content and hint
 * strings.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class FeedBackActivity extends HintActivity {
	public FeedBackActivity() {
		super(R.string.menu_feedback, R.string.feedback_content, R.string.feedback_hint);
	}
}
