/*
 * PromptDialog with the root_not_found title and message; no OK listener is set, so both buttons
 * only close it.
 */
package com.meldatra.root.uninstaller.ui.dialog;

import android.content.Context;

import com.meldatra.root.uninstaller.R;

public class RootNotFoundDialog extends PromptDialog {
	public RootNotFoundDialog(Context context) {
		super(context, R.string.root_not_found_title, context.getText(R.string.root_not_found_message));
	}
}
