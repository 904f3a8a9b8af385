/*
 * Settings screen: the shared hint screen with the settings title, content and hint.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class SettingsActivity extends HintActivity {
	public SettingsActivity() {
		super(R.string.menu_settings, R.string.settings_content, R.string.settings_hint);
	}
}
