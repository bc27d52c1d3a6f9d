// Stand-in for the Umeng analytics SDK, which is not rebuilt here: the four calls the app makes, doing nothing.
package com.umeng.a;

import android.content.Context;

public final class a_2 {
    /** Called when a screen or service pauses. */
    public static void a(Context context) {
    }

    /** Called when a screen or service resumes. */
    public static void b(Context context) {
    }

    /** Called when the weather screen is created. */
    public static void a() {
    }

    /** Records a named event. */
    public static void b(Context context, String event) {
    }
}
