/*
 * Shows toasts for mode switches and module states, and returns a value taken from its input.
 * toggleMode and toggleModeOrOpenSettings pass their text to Toaster.showModeToast. The second
 * first checks Module.isAvailable and opens the wireless settings screen when the module is
 * unavailable. showResultToast maps a state code to one formatted message, and notifyState turns a
 * module's state into an on or off toast through Toaster.showStateToast. No state is kept, so
 * calls may come in any order.
 */
package com.dalrolio.batterymanager.notify;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dalrolio.batterymanager.R;
import com.dalrolio.batterymanager.modules.Brightness;
import com.dalrolio.batterymanager.modules.Module;

public final class ModeNotifier {

    /**
     * Passes the opposite of enabled to showModeToast, so true shows the state_remains text and
     * false shows the new_state_is text. A null stateName shows nothing, and the return value is
     * always enabled, unchanged.
     */
    public static boolean toggleMode(
            final Context context, 
            final String stateName, 
            final boolean enabled) {
        
        if (enabled) {
            if (stateName != null)
                Toaster.showModeToast(context, false, stateName);
        } else {
            if (stateName != null)
                Toaster.showModeToast(context, true, stateName);
        }
        
        return enabled;
    }
    
    public static boolean toggleModeOrOpenSettings(
            Context context,
            Module module,
            String stateName,
            boolean enabled) {
        
        boolean returnValue;
        
        if (module.isAvailable()) {
            returnValue = toggleMode(context, stateName, enabled);
        } else {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a Context that is not an
            // Activity, such as a receiver or service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        	// An unavailable module always reports false, whatever enabled was.
        	returnValue = false;
        }
        
        return returnValue;
	}

    /**
     * Branches are tried in order and the first match wins. A code that matches none of them shows
     * no toast, and the code is returned unchanged either way.
     */
    public static int showResultToast(final Context context, final int dataState) {
        if (dataState == 5) {
            Toast.makeText(
            		context, 
            		context.getString(R.string.there_is, context.getString(R.string.there_is_connecting)), 
            		Toast.LENGTH_SHORT).show();
        } else if (dataState == Brightness.ENABLED) {
            Toast.makeText(
            		context, 
            		context.getString(R.string.there_is, context.getString(R.string.there_is_enabled)), 
            		Toast.LENGTH_SHORT).show();
        } else if (dataState == 0) {
            Toast.makeText(
            		context, 
            		context.getString(R.string.there_is, context.getString(R.string.there_is_disabled)), 
            		Toast.LENGTH_SHORT).show();
        } else if (dataState == 4) {
            Toast.makeText(
            		context, 
            		context.getString(R.string.there_is, context.getString(R.string.there_is_disabling)),
            		Toast.LENGTH_SHORT).show();
        } else if (dataState == 2) {
            Toast.makeText(
            		context, 
            		context.getString(R.string.there_is, context.getString(R.string.there_is_disconnecting)),
            		Toast.LENGTH_SHORT).show();
        }
        return dataState;
    }
    
    public static int notifyState(Context context, Module module) {
        int returnValue = 0;
        // state 5 is reported as on, anything else as off
        if (module.getState() != 5) {
            Toaster.showStateToast(context, 0);
        } else {
            Toaster.showStateToast(context, 1);
            returnValue = 1;
        }
        return returnValue;
    }
    
}
