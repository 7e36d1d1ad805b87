// Stand-in for a class of the Play services SDK, which no registry here serves; it answers from Android's own API.
package com.google.android.gms.common.util;

import android.os.Build;

public final class l {
    /** Whether the platform is Android O or newer. */
    public static boolean j() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
