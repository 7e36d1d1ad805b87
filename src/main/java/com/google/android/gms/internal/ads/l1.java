/*
 * Exception carrying only a message; the Uri argument is ignored.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class l1 extends bm3 {
    public l1(String message, Uri uri) {
        super(message);
    }
}
