/*
 * Dismiss listener held for a ConfirmDialog; its onDismiss body is empty, so closing the dialog
 * triggers nothing here.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnDismissListener {
	final ApkFileFragment.ConfirmDialog owner;
	
	ConfirmDismissListener(ApkFileFragment.ConfirmDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
	}
}
