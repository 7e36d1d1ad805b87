// Stand-in for an internal class of the Mobile Ads SDK, which no registry here serves: only what the project's code calls.
package com.google.android.gms.internal.ads;

public class dh3 {
    /** Fails on a null value. */
    public static <T> T b(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
