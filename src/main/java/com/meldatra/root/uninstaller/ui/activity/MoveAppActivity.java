/*
 * One screen for both move directions, sharing one content and hint but taking its title from the
 * intent.
 */
package com.meldatra.root.uninstaller.ui.activity;

import android.os.Bundle;

import com.meldatra.root.uninstaller.R;

public class MoveAppActivity extends HintActivity {
	public MoveAppActivity() {
		super(R.string.menu_move_to_sdcard, R.string.move_app_content, R.string.move_app_hint);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// extra_type 1 moves apps to the SD card, 2 to the phone.
		if (getIntent().getIntExtra("extra_type", 1) == 2) {
			// titleRes has to change before super.onCreate, since a restored fragment is attached
			// there and onAttachFragment passes titleRes on.
			this.titleRes = R.string.menu_move_to_phone;
		}
		super.onCreate(savedInstanceState);
	}
}
