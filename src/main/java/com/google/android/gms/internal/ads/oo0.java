/*
 * Supplies the String from zp.c(), passing it through dh3.b before returning it. The module
 * argument is ignored.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements yg3 {
    public oo0(fo0 module) {
    }

    @Override
    public final Object a() {
        String value = zp.c();
        dh3.b(value);
        return value;
    }
}
