/*
 * Feeds a list view with rows built from a list of AppInfo records. Each row shows icon, label,
 * version, size, a check box, an install-state badge, and optional time, package and path lines.
 * The caller hands in the list through setApps, and getCount and getView read that list directly.
 * The check helpers read and write each record's checked flag in place, so the rows and the
 * selection share one state. The optional lines are chosen for each row from a bit mask read
 * through AppPrefs.
 */
package com.meldatra.root.uninstaller.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.root.uninstaller.R;
import com.meldatra.root.uninstaller.model.AppInfo;
import com.meldatra.root.uninstaller.prefs.AppPrefs;
import com.meldatra.root.uninstaller.util.AppUtils;
import com.meldatra.root.uninstaller.util.IconLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ApkFileAdapter extends BaseAdapter {
	/**
	 * Caches the row's child views in the row's tag so a recycled row skips the findViewById
	 * lookups; app records which record the row currently shows.
	 */
	static final class ViewHolder {
		AppInfo app;
		ImageView iconView;
		TextView nameView;
		TextView versionView;
		TextView timeView;
		TextView packageView;
		TextView pathView;
		TextView sizeView;
		TextView stateView;
		CheckBox checkBox;
	}
	
	private IconLoader iconLoader = null; 
	private ArrayList<AppInfo> apps = null;
	private Context context;
	/**
	 * Holds only the icon loaded by the most recent getView call.
	 */
	private Drawable currentIcon = null;
	
	public ApkFileAdapter(Context context) {
		this.context = context;
		this.iconLoader = new IconLoader(this.context);
	}
	
	@Override
	public final int getCount() {
		// An unset list counts as empty, so the list view draws no rows.
		return apps != null ? apps.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions past the end fall back to the position itself as the id.
		return position < this.apps.size() ? this.apps.get(position).id : position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder = null;
		// A null convertView means there is no recycled row, so one is inflated and given a new
		// holder; otherwise the holder stored in the tag is reused.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.list_item_apk_file, null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) v.findViewById(R.id.app_icon);
			holder.nameView = (TextView) v.findViewById(R.id.app_name);
			holder.versionView = (TextView) v.findViewById(R.id.app_version);
			holder.sizeView = (TextView) v.findViewById(R.id.app_size);
			holder.checkBox = (CheckBox) v.findViewById(R.id.checkbox_app_selected);
			holder.stateView = (TextView) v.findViewById(R.id.install_state);
			holder.timeView = (TextView) v.findViewById(R.id.app_time);
			holder.packageView = (TextView) v.findViewById(R.id.app_package);
			holder.pathView = (TextView) v.findViewById(R.id.app_path);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		AppInfo app = apps.get(position);
		holder.app = app;
		holder.nameView.setText(app.label.trim());
		
		currentIcon = this.iconLoader.loadIcon(app);
		// Both branches set a drawable, so a recycled row never keeps the previous app's icon; the
		// default drawable covers a null result from the loader.
		if (currentIcon != null) {
			holder.iconView.setImageDrawable(currentIcon);
		} else {
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_default));
		}
		
		holder.versionView.setText(AppUtils.formatVersion(context, app.version));
		holder.sizeView.setText(AppUtils.formatSize(app.size));
		holder.checkBox.setChecked(app.checked);
		
		// install state: 3 = newer version, 1 = older version, 2 = installed
		if (app.installState == 3) {
			holder.stateView.setVisibility(View.VISIBLE);
			holder.stateView.setText(R.string.apk_file_intall_state_new_version);
		} else if (app.installState == 1) {
			holder.stateView.setVisibility(View.VISIBLE);
			holder.stateView.setText(R.string.apk_file_intall_state_old_version);
		} else if (app.installState == 2) {
			holder.stateView.setVisibility(View.VISIBLE);
			holder.stateView.setText(R.string.apk_file_intall_state_installed);
		} else {
			// Any other state hides the badge, which also clears a badge left on a recycled row.
			holder.stateView.setVisibility(View.GONE);
		}
		
		// extra info flags: 2 = time, 4 = package name, 8 = path
		int extraInfo = AppPrefs.getInt(this.context, "apk_file_extra_info", 0);
		// Each bit is tested on its own; for example a stored value of 6 (2 | 4) shows the time
		// and package lines and hides the path line.
		if ((extraInfo & 2) != 0) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// DateFormat.format accepts a Number and reads it as milliseconds since the epoch.
			holder.timeView.setText(sdf.format(Long.valueOf(app.lastModified)));
			holder.timeView.setVisibility(View.VISIBLE);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
		
		if ((extraInfo & 4) != 0) {
			holder.packageView.setText(app.packageName);
			holder.packageView.setVisibility(View.VISIBLE);
		} else {
			holder.packageView.setVisibility(View.GONE);
		}
		
		if ((extraInfo & 8) != 0) {
			holder.pathView.setText(app.path);
			holder.pathView.setVisibility(View.VISIBLE);
		} else {
			holder.pathView.setVisibility(View.GONE);
		}

		return v;
	}

	public final void setApps(ArrayList<AppInfo> apps) {
		// Keeps the caller's list object itself, so later changes to it show up on the next read.
		this.apps = apps;
	}
	
	public final ArrayList<AppInfo> getCheckedApps() {
		// Returns null when no list is set, but an empty list when the list holds no checked apps.
		ArrayList<AppInfo> checked = null;
		
		if (apps != null) {
			checked = new ArrayList<AppInfo>();
			for (final AppInfo app : apps) {
				if (app.checked) {
					checked.add(app);
				}
			}
		}
		
		return checked;
	}
	
	public final int getCheckedCount() {
		int count = 0;
		
		if (apps != null) {
			for (final AppInfo app : apps) {
				if (app.checked) ++count;
			}
		}
		
		return count;
	}
	
	public final AppInfo getFirstChecked() {
		AppInfo app = null;
		
		for (final AppInfo candidate : apps) {
			if (candidate.checked) {
				app = candidate;
				break;
			}
		}
		
		return app;
	}
	
	public final AppInfo getApp(int position) {
		// Returns null for an unset list or for a position at or past the end.
		return apps != null && position < apps.size() ? apps.get(position) : null;
	}
	
	public final void setAllChecked(boolean checked) {
		for (final AppInfo app : this.apps) {
			app.checked = checked;
		}
	}
	
	public final boolean isAllChecked() {
		boolean allChecked = true;
		
		for (final AppInfo app : this.apps) {
			if (!app.checked) {
				allChecked = false;
				break;
			}
		}
		
		return allChecked;
	}
	
	/**
	 * Checks every member of the group whose installState equals groupType unless all of them are
	 * already checked, in which case all are unchecked. For example, 2 of 3 checked gives 3
	 * checked, and 3 of 3 checked gives 0. A group with no members leaves everything unchanged.
	 */
	public final void toggleGroupChecked(int groupType) {
		boolean allChecked = true;
		
		for (final AppInfo app : this.apps) {
			if (groupType == app.installState && !app.checked) {
				allChecked = false;
				break;
			}
		}
		
		allChecked = !allChecked;
		
		for (final AppInfo app : this.apps) {
			if (groupType == app.installState) {
				app.checked = allChecked;
			}
		}
	}
	
	public final int countOfType(int type) {
		int count = 0;
		
		for (final AppInfo app : this.apps) {
			if (type == app.installState) ++count;
		}
		
		return count;
	}
	
	public final int countCheckedOfType(int type) {
		int count = 0;
		
		for (final AppInfo app : this.apps) {
			if (type == app.installState && app.checked) ++count;
		}
		
		return count;
	}
}
