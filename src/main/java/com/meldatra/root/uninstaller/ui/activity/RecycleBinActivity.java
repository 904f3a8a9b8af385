/*
 * Recycle bin screen: the shared hint screen with the recycle bin title, content and hint.
 */
package com.meldatra.root.uninstaller.ui.activity;

import com.meldatra.root.uninstaller.R;

public class RecycleBinActivity extends HintActivity {
	public RecycleBinActivity() {
		super(R.string.menu_recycle_bin, R.string.recycle_bin_content, R.string.recycle_bin_hint);
	}
}
