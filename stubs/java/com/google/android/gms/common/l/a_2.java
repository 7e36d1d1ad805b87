// Stand-in for a class of the Play services SDK, which no registry here serves; it answers from Android's own API.
package com.google.android.gms.common.l;

import android.content.Context;

public class a_2 {
    /** Whether this app runs as an instant app. */
    public static boolean a(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
