/*
 * Lists the APK files found under external storage and acts on them. onCreateView builds the bar,
 * the hint bar, an empty adapter and the options dialog; load then starts an ApkFileLoader thread,
 * and that loader's second run, on the main thread, puts the found files into the adapter. The
 * options dialog recounts each group when shown and maps each row to a check action, the delete
 * prompt or the extra-lines dialog. onConfirmed deletes the checked files and loads again. The
 * inner dialogs share context, adapter and optionsMenu, and onAttach must set context before
 * onCreateView reads it.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.model.AppInfo;
import com.meldatra.root.uninstaller.prefs.AppPrefs;
import com.meldatra.root.uninstaller.ui.dialog.PromptDialog;
import com.meldatra.root.uninstaller.ui.widget.ActionBar;

import java.io.File;
import java.util.ArrayList;

/**
 * The APK files on external storage. A tap checks or unchecks a file, a long press offers to
 * install it, and the action button opens the options.
 */
public class ApkFileFragment extends HintBaseFragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	// Install states of the options' group items: newer, older, installed.
	private static final int[] GROUPS = { 3, 1, 2 };

	/**
	 * Application context set in onAttach; the loader reads it on its worker thread, and the prefs
	 * calls go through it.
	 */
	Context context;
	OptionsDialog optionsMenu;
	/**
	 * Replaced in each onCreateView; the dialogs and the loader read it through this field at use
	 * time, so they reach the current adapter.
	 */
	ApkFileAdapter adapter;

	final class HintDialog extends PromptDialog {
		HintDialog(Activity activity) {
			super(activity, R.string.apk_file_hint_title, activity.getText(R.string.apk_file_hint_message));
		}
	}

	final class ConfirmDialog extends PromptDialog {
		final ApkFileFragment fragment = ApkFileFragment.this;

		ConfirmDialog(Activity activity) {
			// The checked count goes into the message when the dialog is built; later checks or
			// unchecks don't change it.
			super(activity, R.string.apk_file_delete,
					activity.getString(R.string.apk_file_delete_message, adapter.getCheckedCount()));
			setOkListener(new ConfirmClickListener(this, this));
			setOnDismissListener(new ConfirmDismissListener(this));
		}
	}

	final class InstallDialog extends PromptDialog {
		final AppInfo app;

		InstallDialog(Activity activity, AppInfo app) {
			super(activity, R.string.apk_file_install, activity.getString(R.string.apk_file_install_message, app.label));
			this.app = app;
			setOnDismissListener(new InstallDismissListener(this));
		}

		/**
		 * PromptDialog's wiring routes both buttons here; dismissing first closes the prompt
		 * whichever button was pressed.
		 */
		@Override
		public void onClick(View v) {
			dismiss();
			if (v.getId() == R.id.ok) {
				// ACTION_VIEW on a file Uri with the package-archive MIME type hands the file to
				// whatever activity handles that type.
				startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(this.app.path)),
						"application/vnd.android.package-archive"));
			}
		}
	}

	/**
	 * Chooses the extra lines of each row: time 2, package 4, path 8 in pref apk_file_extra_info.
	 */
	final class ExtraDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {
		final ApkFileFragment fragment = ApkFileFragment.this;

		ExtraDialog(Activity activity) {
			super(activity);
			setTitle(R.string.apk_file_extra);
			LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			String[] labels = activity.getResources().getStringArray(R.array.apk_file_extra_info);
			int extraInfo = AppPrefs.getInt(this.fragment.context, "apk_file_extra_info", 0);
			for (int i = 0; i < labels.length; i++) {
				CheckBox checkBox = new CheckBox(activity);
				checkBox.setText(labels[i]);
				// Box i carries flag 2 << i: box 0 is 2, box 1 is 4 and box 2 is 8, matching the
				// bits the class comment lists.
				checkBox.setTag(Integer.valueOf(2 << i));
				checkBox.setChecked((extraInfo & (2 << i)) != 0);
				checkBox.setOnCheckedChangeListener(this);
				layout.addView(checkBox);
			}
			setContentView(layout);
			setOnDismissListener(new ExtraDismissListener(this));
		}

		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			int flag = ((Integer) button.getTag()).intValue();
			int extraInfo = AppPrefs.getInt(this.fragment.context, "apk_file_extra_info", 0);
			// Each change reads the pref afresh and flips only its own bit: from 6, unchecking
			// flag 2 stores 6 & ~2 = 4, and then checking flag 8 stores 12.
			AppPrefs.putInt(this.fragment.context, "apk_file_extra_info", isChecked ? extraInfo | flag : extraInfo & ~flag);
			// Makes the list rebind its rows right after the pref is written.
			this.fragment.adapter.notifyDataSetChanged();
		}
	}

	final class OptionsDialog extends Dialog implements AdapterView.OnItemClickListener {
		final ApkFileFragment fragment = ApkFileFragment.this;
		final ListView listView;

		OptionsDialog(Activity activity) {
			super(activity);
			setTitle(R.string.options);
			this.listView = new ListView(activity);
			this.listView.setOnItemClickListener(this);
			setContentView(this.listView);
			setOnDismissListener(new OptionsDismissListener(this));
		}

		@Override
		protected void onStart() {
			super.onStart();
			ApkFileAdapter adapter = this.fragment.adapter;
			// The group items show their checked/total counts as they are at each show.
			String[] items = getContext().getResources().getStringArray(R.array.apk_file_options);
			for (int i = 0; i < GROUPS.length; i++) {
				// Rows 2 to 4 get the counts of GROUPS[0] to GROUPS[2]; with two installed files
				// both checked, row 4 reads "Installed (2/2)". The array is read afresh before
				// each show, so each suffix is appended only once.
				items[i + 2] += " (" + adapter.countCheckedOfType(GROUPS[i]) + "/" + adapter.countOfType(GROUPS[i]) + ")";
			}
			this.listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			dismiss();
			ApkFileAdapter adapter = this.fragment.adapter;
			// Row 0 checks all and row 1 unchecks all. Rows 2 to 4 toggle GROUPS[position - 2], so
			// row 3 toggles install state 1. Row 5 asks before deleting, and any later row opens
			// the extra-lines dialog.
			if (position < 2) {
				adapter.setAllChecked(position == 0);
			} else if (position < 5) {
				adapter.toggleGroupChecked(GROUPS[position - 2]);
			} else if (position == 5) {
				new ConfirmDialog(this.fragment.getActivity()).show();
			} else {
				new ExtraDialog(this.fragment.getActivity()).show();
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_apk_file, container, false);
		ActionBar actionBar = (ActionBar) rootView.findViewById(R.id.action_bar);
		actionBar.backButton.setOnClickListener(new ApkFileBackListener(this));
		actionBar.titleView.setText(R.string.menu_apk_file);
		this.optionsMenu = new OptionsDialog(getActivity());
		actionBar.actionButton.setOnClickListener(new ApkFileActionListener(this));
		actionBar.actionButton.setVisibility(View.VISIBLE);

		View hintView = rootView.findViewById(R.id.hint_bar);
		hintView.setOnClickListener(new ApkFileHintListener(this));
		rootView.findViewById(R.id.hint_hide).setOnClickListener(new ApkFileHideHintListener(this, hintView));
		if (!AppPrefs.getBoolean(this.context, "apk_file_show_long_press_hint", true)) {
			hintView.setVisibility(View.GONE);
		}

		// An empty list until the loader hands over the files, so the options work at once.
		this.adapter = new ApkFileAdapter(this.context);
		this.adapter.setApps(new ArrayList<AppInfo>());
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		// load comes after the adapter is set, because the loader's main-thread run writes into
		// this.adapter.
		load();
		return rootView;
	}

	final void load() {
		// new Handler() binds to the calling thread's looper; onCreateView and onConfirmed call
		// this on the main thread, so the list is handed over there. Each call starts its own
		// thread and loader.
		new Thread(new ApkFileLoader(this, new Handler())).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo app = this.adapter.getApp(position);
		app.checked = !app.checked;
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new InstallDialog(getActivity(), this.adapter.getApp(position)).show();
		// Returning true consumes the long press, so the same touch doesn't also toggle the row
		// through onItemClick.
		return true;
	}

	final void onConfirmed() {
		// Deletes by path and then rescans, so the deleted files drop out and the new AppInfo
		// objects start unchecked.
		for (final AppInfo app : this.adapter.getCheckedApps()) {
			new File(app.path).delete();
		}
		load();
	}
}
