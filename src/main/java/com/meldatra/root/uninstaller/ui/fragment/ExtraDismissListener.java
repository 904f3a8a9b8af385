/*
 * Dismiss listener held for an ExtraDialog; its onDismiss body is empty, so closing the dialog
 * triggers nothing here.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.content.DialogInterface;

final class ExtraDismissListener implements DialogInterface.OnDismissListener {
	final ApkFileFragment.ExtraDialog owner;
	
	ExtraDismissListener(ApkFileFragment.ExtraDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
	}
}
