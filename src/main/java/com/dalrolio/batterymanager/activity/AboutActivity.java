/*
 * Formats the package's version name into a string resource and shows it on a title-less about
 * screen.
 */
package com.dalrolio.batterymanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dalrolio.batterymanager.R;
import com.dalrolio.batterymanager.util.VersionInfo;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must run before setContentView, because a window feature can't be requested once content
		// has been set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.aboutVersion)).setText(getString(R.string.version, VersionInfo.getVersionName(this)));
	}
}
