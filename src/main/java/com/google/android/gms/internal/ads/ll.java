/*
 * Holds a list of cl elements on top of the ub3 base. A shared default instance is created and
 * registered when the class loads, and F returns a builder obtained from it. E answers numbered
 * requests from the base.
 */
package com.google.android.gms.internal.ads;

public final class ll extends ub3<ll, dl> implements cd3 {
    static final ll zze;
    cc3<cl> zzb = ub3.q();

    static {
        ll instance = new ll();
        zze = instance;
        ub3.C(ll.class, instance);
    }

    private ll() {
    }

    public static dl F() {
        return (dl) zze.y();
    }

    // Appends an element, copying the list first when it is not modifiable
    static void access$100(ll instance, cl value) {
        // getClass on null throws NullPointerException, so null elements never reach the list.
        value.getClass();
        cc3<cl> list = instance.zzb;
        if (!list.zza()) {
            instance.zzb = ub3.r(list);
        }
        instance.zzb.add(value);
    }

    @Override
    protected final Object E(int i, Object argument, Object extraArgument) {
        // Codes are shifted by one: 1 gives byte 1, 3 the field data, 4 a new instance, 5 a new
        // dl, 6 the shared default, and anything else null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op == 3) {
                return new ll();
            }
            if (op != 4) {
                return op != 5 ? null : zze;
            }
            return new dl(null);
        }
        return ub3.D(zze, "", new Object[]{"", cl.class});
    }
}
