package com.meldatra.root.uninstaller.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldatra.root.uninstaller.R;

/**
 * The app's prompt: a title, a message, OK and Cancel. Both buttons close it until setOkListener
 * gives OK a listener of its own.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
	public PromptDialog(Context context, int titleRes, CharSequence message) {
		super(context);
		setTitle(titleRes);
		setContentView(R.layout.dialog_prompt);
		((TextView) findViewById(R.id.message)).setText(message);
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public final void setOkListener(View.OnClickListener listener) {
		findViewById(R.id.ok).setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
