/*
 * Declares one method, j0, taking no arguments and returning nothing.
 */
package com.google.android.gms.internal.ads;

public interface l11 {
    void j0();
}
