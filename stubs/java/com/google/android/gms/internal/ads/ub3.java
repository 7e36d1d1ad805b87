// Stand-in for an internal class of the Mobile Ads SDK, which no registry here serves: only what the project's code calls.
package com.google.android.gms.internal.ads;

public abstract class ub3<MessageT, BuilderT> {
    public static <E> cc3<E> q() {
        return new cc3<>();
    }

    /** A modifiable copy of the list. */
    public static <E> cc3<E> r(cc3<E> list) {
        cc3<E> copy = new cc3<>();
        copy.addAll(list);
        return copy;
    }

    public static void C(Class<?> type, ub3<?, ?> defaultInstance) {
    }

    public static Object D(Object defaultInstance, String info, Object[] objects) {
        return null;
    }

    /** A new builder, which E makes for method 5. */
    public final Object y() {
        return E(5, null, null);
    }

    protected abstract Object E(int method, Object argument, Object extraArgument);
}
