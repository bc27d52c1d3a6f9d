package com.dalrolio.batterymanager.mode;

import com.dalrolio.batterymanager.R;

/**
 * Contains resources for internally representing the built-in modes.
 */
public final class ModeResources {
	
	/** Ids of the built-in modes. */
	public static final int[] modeIds = {	
			0, 1, 2 
		};
	
	/** Title string resources of the modes in modeIds in order. */
	public static final int[] modeTitleIds = {
		R.string.mode_title_normal, R.string.mode_title_standby, R.string.mode_title_sleep
	};

	public static final int[] modeSummaryIds = {
		2131427806, 2131427807, 2131427808
	};

	/** Returns the title resource of the mode, or -1 for other modes. */
	public static int getTitleId(int index) {
		// Negative indexes throw; 3 and above give -1.
		return index < modeTitleIds.length ? modeTitleIds[index] : -1;
	}
	
	/** Returns the position of a built-in mode id, 0 if it is not found; other values are returned as they are.*/
	public static int toModeIndex(int id) {
		// With ids 0 to 2 this returns the id itself. Values below 0 give 0, and 3 and above pass
		// through unchanged.
		if (id < modeTitleIds.length) {
			for (int i = 0; i < modeIds.length; i++) {
				if (modeIds[i] == id) {
					return i;
				}
			}
			return 0;
		}
		return id;
	}
}
