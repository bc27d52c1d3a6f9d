package com.dalrolio.batterymanager.process;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Kills the background processes of other apps through ActivityManager.
 */
public final class ProcessInfo {
	private final Context context;

	public ProcessInfo(Context context) {
		this.context = context;
	}

	/**
	 * Kills every running process of another app that is in the background or emptier, and
	 * returns how many there were.
	 */
	public int killProcesses() {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		int count = 0;
		if (processes == null) {
			return count;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
					&& !context.getPackageName().equals(process.processName)) {
				for (String packageName : process.pkgList) {
					activityManager.killBackgroundProcesses(packageName);
				}
				count++;
			}
		}
		return count;
	}
}
