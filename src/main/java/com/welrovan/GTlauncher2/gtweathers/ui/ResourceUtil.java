/*
 * Looks up a string resource by id through the context's Resources.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.content.Context;

public final class ResourceUtil {

	public static String getString(Context context, int id) {
		return context.getResources().getString(id);
	}
}
