/*
 * User app screen: the shared hint screen with the normal app title, content and hint.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class UserAppActivity extends HintActivity {
	public UserAppActivity() {
		super(R.string.menu_normal_app, R.string.normal_app_content, R.string.normal_app_hint);
	}
}
