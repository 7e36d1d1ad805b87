// Stand-in for an internal class of the Mobile Ads SDK, which no registry here serves: only what the project's code calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class cc3<E> extends ArrayList<E> {
    /** Whether the list may be changed. */
    public boolean zza() {
        return true;
    }
}
