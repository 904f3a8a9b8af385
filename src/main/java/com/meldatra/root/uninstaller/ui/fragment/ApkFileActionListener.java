/*
 * Click handler that opens the owning fragment's options menu by calling show on its optionsMenu
 * field.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.view.View;

final class ApkFileActionListener implements View.OnClickListener {
	final ApkFileFragment fragment;
	
	ApkFileActionListener(ApkFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.optionsMenu.show();
	}
}
