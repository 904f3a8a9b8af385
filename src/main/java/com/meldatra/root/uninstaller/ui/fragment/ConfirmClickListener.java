/*
 * Confirm-button handler for a PromptDialog: it dismisses the dialog first, then calls onConfirmed
 * on the fragment that owns the ConfirmDialog, so the follow-up runs after the dialog is closed.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.view.View;

import com.meldatra.root.uninstaller.ui.dialog.PromptDialog;

final class ConfirmClickListener implements View.OnClickListener {
	final ApkFileFragment.ConfirmDialog owner;
	final PromptDialog dialog;
	
	ConfirmClickListener(ApkFileFragment.ConfirmDialog owner, PromptDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		this.owner.fragment.onConfirmed();
	}
}
