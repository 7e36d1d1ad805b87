// Stand-in for the Mobile Ads SDK, which no registry here serves: no ad server is reached and no ad is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad was shown. */
    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
