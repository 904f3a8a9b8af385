/*
 * Thanks screen: the shared hint screen with the thanks title, content and hint.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class ThanksActivity extends HintActivity {
	public ThanksActivity() {
		super(R.string.menu_thanks, R.string.thanks_content, R.string.thanks_hint);
	}
}
