package com.meldatra.root.uninstaller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.root.uninstaller.R;

/**
 * The bar on top of a screen: a back button, the title, and an action button that is hidden until
 * a screen shows it.
 */
public class ActionBar extends LinearLayout {
	public final Button backButton;
	public final TextView titleView;
	public final Button actionButton;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.action_bar, this);
		this.backButton = (Button) findViewById(R.id.action_bar_back);
		this.titleView = (TextView) findViewById(R.id.action_bar_title);
		this.actionButton = (Button) findViewById(R.id.action_bar_action);
	}
}
