/*
 * Produces a Set of q71<l11> by passing the nl1 from the first provider and xg0.a to el1.h. dh3.b
 * is applied to the service and to the set before the set is returned.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ll1 implements yg3 {
    private final jh3<nl1> a;
    private final jh3<Executor> b;

    public ll1(el1 module, jh3<nl1> provider, jh3<Executor> executorProvider) {
        this.a = provider;
        this.b = executorProvider;
    }

    @Override
    public final Object a() {
        nl1 source = this.a.a();
        iy2 service = xg0.a;
        dh3.b(service);
        Set<q71<l11>> set = el1.h(source, service);
        dh3.b(set);
        return set;
    }
}
