/*
 * Finishes the activity it was built with on any message it handles, whatever the message's what
 * or contents.
 */
package com.dalrolio.batterymanager.setting;

import android.os.Handler;
import android.os.Message;

final class FinishHandler extends Handler {
    final BrightnessChangeActivity activity;
    
    FinishHandler(BrightnessChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
    	activity.finish();
        super.handleMessage(msg);
    }
}
