/*
 * Dismiss listener held for an OptionsDialog; its onDismiss body is empty, so closing the dialog
 * triggers nothing here.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.content.DialogInterface;

final class OptionsDismissListener implements DialogInterface.OnDismissListener {
	final ApkFileFragment.OptionsDialog owner;
	
	OptionsDismissListener(ApkFileFragment.OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
	}
}
