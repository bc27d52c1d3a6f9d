/*
 * Singleton that kills background processes through ProcessInfo, notes when it did so, and reports
 * the result in a toast. MainActivity's clean button first calls isInactive, then
 * killBackgroundProcesses, then showCleanResult with the count. Each kill records the time and
 * restarts a 30-second KillTimerTask, cancelling the previous one.
 */
package com.dalrolio.batterymanager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.Toast;

import com.dalrolio.batterymanager.process.ProcessInfo;
import com.dalrolio.batterymanager.config.Flags;

import java.util.List;
import java.util.Timer;

public final class ProcessKiller {
	private static final boolean debugEnabled = Flags.enabled;
	private static ProcessKiller instance;
	Context context;
	private long lastActiveTime;
	private Timer killTimer;

    public static ProcessKiller getInstance(Context context) {
        if ( instance == null ) {
            // The application context is kept, so this singleton does not hold on to the calling
            // Activity.
            instance = new ProcessKiller(context.getApplicationContext());
        }
        return instance;
    }

	private ProcessKiller(Context context) {
		this.context = context;
	}

	public final boolean isInactive() {
		// elapsedRealtime keeps counting during sleep, so time asleep counts toward the 60-second
		// wait. lastActiveTime starts at 0.
		long duration = SystemClock.elapsedRealtime() - lastActiveTime;
		return duration > 60 * 1000;
	}

	public final int killBackgroundProcesses() {
		int count = 0;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        ProcessInfo processInfo = new ProcessInfo(context);
        int n = list.size();
        // The returned count comes only from ProcessInfo.killProcesses.
        count = processInfo.killProcesses();

		// Cancels the earlier timer so that only one KillTimerTask is ever pending, then stamps
		// the time used by isInactive.
		if (killTimer != null) {
			killTimer.cancel();
		}
		lastActiveTime = SystemClock.elapsedRealtime();
		killTimer = new Timer();
		killTimer.schedule(new KillTimerTask(this), 30000);

		return count;
	}

    /**
     * savedSeconds is in seconds. For example, 3725 gives 1 hour and 2 minutes, and the leftover
     * 5 seconds are shown only when the total is under one minute. Hours are taken only above
     * 3600, so exactly 3600 shows as 60 minutes.
     */
    public final void showCleanResult(int count, int savedSeconds) {
        String text = "";
        // A count of 0 shows the nothing-cleaned text whatever savedSeconds is.
        if (count == 0) {
            text = context.getString(R.string.toast_cleaned_nothing);
        } else {
            // split the saved seconds into hours, minutes and seconds
            int hours;
            if (savedSeconds > 3600) {
                hours = savedSeconds / 3600;
                savedSeconds -= hours * 3600;
            } else {
                hours = 0;
            }
            int minutes;
            if (savedSeconds >= 60) {
                minutes = savedSeconds / 60;
                savedSeconds -= minutes * 60;
            } else {
                minutes = 0;
            }
            StringBuilder builder = new StringBuilder();
            // Leftover seconds are dropped once hours or minutes exist. For example, 7230 gives 2
            // hours and 0 minutes and uses the hours-only text. A negative savedSeconds falls
            // through to the seconds text unchanged.
            if (hours > 0) {
                if (minutes == 0) {
                    builder.append(context.getString(R.string.saved_hours, hours));
                } else {
                    builder.append(context.getString(R.string.saved_hours_minutes, hours, minutes));
                }
            } else if (minutes > 0) {
                builder.append(context.getString(R.string.saved_minutes, minutes));
            } else {
                builder.append(context.getString(R.string.saved_seconds, savedSeconds));
            }
            String timeText = builder.toString();
            // The count is formatted into the cleaned message, followed by a space and the time
            // text.
            text = context.getString(R.string.toast_cleaned_with_time, count) + " " + timeText;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
