/*
 * Dismiss listener held for an InstallDialog; its onDismiss body is empty, so closing the dialog
 * triggers nothing here.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.content.DialogInterface;

final class InstallDismissListener implements DialogInterface.OnDismissListener {
	final ApkFileFragment.InstallDialog owner;
	
	InstallDismissListener(ApkFileFragment.InstallDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
	}
}
