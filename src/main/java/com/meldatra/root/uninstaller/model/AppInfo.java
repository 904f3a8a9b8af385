package com.meldatra.root.uninstaller.model;

/**
 * One APK file of the list: what the file holds, how it stands to the installed app, and whether
 * it is checked.
 */
public class AppInfo {
	public long id;
	public String label;
	public String packageName;
	public String version;
	public long size;
	public long lastModified;
	public String path;
	// 3 = newer than installed, 1 = older, 2 = same version installed, 0 = not installed
	public int installState;
	public boolean checked;
}
