/*
 * System app screen: the shared hint screen with the system app title, content and hint.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class SystemAppActivity extends HintActivity {
	public SystemAppActivity() {
		super(R.string.menu_system_app, R.string.system_app_content, R.string.system_app_hint);
	}
}
