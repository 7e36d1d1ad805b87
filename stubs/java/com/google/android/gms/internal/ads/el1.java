// Stand-in for an internal class of the Mobile Ads SDK, which no registry here serves: only what the project's code calls.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public class el1 {
    public static Set<q71<l11>> h(nl1 source, iy2 service) {
        return Collections.emptySet();
    }
}
