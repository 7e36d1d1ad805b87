// Stand-in for an internal class of the Mobile Ads SDK, which no registry here serves: only what the project's code calls.
package com.google.android.gms.internal.ads;

public interface jh3<T> {
    T a();
}
