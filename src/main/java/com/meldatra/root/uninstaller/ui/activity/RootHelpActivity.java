/*
 * Root help screen: the shared hint screen with the root help title, content and hint.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class RootHelpActivity extends HintActivity {
	public RootHelpActivity() {
		super(R.string.menu_root_help, R.string.root_help_content, R.string.root_help_hint);
	}
}
