/*
 * Builds short toasts from string resources for a mode change and for the overall on or off state,
 * and keeps no state of its own.
 */
package com.dalrolio.batterymanager.notify;

import android.content.Context;
import android.widget.Toast;

import com.dalrolio.batterymanager.R;

public final class Toaster {

    /**
     * A true newState picks the new_state_is format, otherwise state_remains. stateName fills the
     * format argument.
     */
    public static void showModeToast(final Context context, final boolean newState, final String stateName) {
        if (newState) {
            Toast.makeText(
                    context,
                    context.getString(R.string.new_state_is, stateName),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    context,
                    context.getString(R.string.state_remains, stateName),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static void showStateToast(final Context context, final int state) {
        // Only 0 reads as all disabled. Any other value, such as 1 or -1, shows all enabled.
        if (state == 0) {
            Toast.makeText(context, context.getString(R.string.all_modes_disabled), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.all_modes_enabled), Toast.LENGTH_SHORT).show();
        }
    }
}
