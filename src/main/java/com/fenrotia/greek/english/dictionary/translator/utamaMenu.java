/*
 * Main menu screen with two buttons that open a translation screen or a word-adding screen,
 * showing a full-screen interstitial ad first whenever one is loaded. onCreate builds the quit
 * dialog, starts the ad SDK, requests a native ad for a hidden container, loads the first
 * interstitial and wires both buttons to onClick. The interstitialAd field is the shared state:
 * the load callback sets it, show failure or dismissal clears it, and onClick reads it to choose
 * between showing the ad and navigating at once. Every navigation starts a fresh interstitial load
 * so a later click can show one, and the back key asks before closing.
 */
package com.fenrotia.greek.english.dictionary.translator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class utamaMenu extends Activity implements View.OnClickListener {

    /**
     * Built once in onCreate and used by onKeyDown, which relies on onCreate having run first.
     */
    private AlertDialog.Builder quitDialog;

    /**
     * The menu is not finished here, so it stays under the new screen and back returns to it.
     */
    private void openAddWord() {
        Intent intent = new Intent(this, TambahKata.class);
        startActivity(intent);
    }

    private void openTranslate() {
        Intent intent = new Intent(this, Translate.class);
        startActivity(intent);
    }

    /**
     * Holds an interstitial ready to show, or null when none is loaded or the last one was used.
     */
    private InterstitialAd interstitialAd;
    /**
     * Guards against null itself as well, so it is harmless to call when no ad is loaded.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Loading is asynchronous: the field keeps its old value, null after a dismissal, until a
     * callback fires, so clicks in between navigate with no ad.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("MyActivity", loadAdError.getMessage());
                        // With the field null, onClick falls back to direct navigation; the next
                        // load starts only when a button is used.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd2) {
                        // The parameter has a different name from the field, so this assignment
                        // writes the field rather than itself.
                        interstitialAd = interstitialAd2;
                        Log.i("MyActivity", "onAdLoaded");
                        // Default callbacks for a loaded ad; onClick sets its own callback on the
                        // same ad right after calling show, replacing this one.
                        interstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("TAG", "The ad was dismissed.");
                                interstitialAd = null;
                            }
                        });
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Clicks from views other than the two buttons match no case and do nothing.
        switch (view.getId()) {
            case R.id.btnTranslate:
                // With an ad loaded, the ad is shown and Translate opens on dismissal; with none,
                // Translate opens at once and a load starts for the next click.
                if (interstitialAd != null) {
                    showInterstitial();

                    // Replacing the load-time callback lets dismissal of this particular ad
                    // trigger navigation.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d("--iklanberhasil", "The ad was shown.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            interstitialAd = null;
                            Log.d("--iklangagal", "The ad failed to show.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            Log.d("--iklanoff", "The ad was dismissed.");
                            interstitialAd = null;

                            // Navigation waits until the ad is closed, and the reload follows
                            // because the used ad was just cleared and cannot be shown again.
                            openTranslate();
                            loadInterstitial();
                        }
                    });
                } else {
                    openTranslate();
                    loadInterstitial();
                }
                break;
            case R.id.btnAdd:
                // Same flow as the translate branch, ending in the word-adding screen instead.
                if (interstitialAd != null) {
                    showInterstitial();

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d("--iklanberhasil", "The ad was shown.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            interstitialAd = null;
                            Log.d("--iklangagal", "The ad failed to show.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            Log.d("--iklanoff", "The ad was dismissed.");
                            interstitialAd = null;

                            openAddWord();
                            loadInterstitial();
                        }
                    });
                } else {
                    openAddWord();
                    loadInterstitial();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utamamenu_activity);

        LinearLayout adContainer = findViewById(R.id.ad_native);
        // INVISIBLE keeps the container's layout space while it waits for the native ad, so the
        // layout does not shift when the ad appears.
        adContainer.setVisibility(View.INVISIBLE);

        // The builder is kept instead of a dialog; each show call on it creates and shows a new
        // dialog.
        quitDialog = new AlertDialog.Builder(utamaMenu.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.quit)
                .setMessage(R.string.really_quit)
                .setNegativeButton(R.string.no,
                        null)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            // Yes closes only this activity; with No the listener is null, so the
                            // dialog is just dismissed.
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });

        // The completion callback does nothing, and the ad loads below start without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
        // This listener runs once the native ad arrives; if loading fails, the container simply
        // stays invisible.
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Show the ad.
                adContainer.setVisibility(View.VISIBLE);

                // The background style is applied to the template before the ad is attached to it.
                ColorDrawable background = new ColorDrawable(0xccc4cc);
                NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder();
                styleBuilder.withMainBackgroundColor(background);

                NativeTemplateStyle styles = styleBuilder.build();

                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });

        AdLoader adLoader = adLoaderBuilder.build();
        // One native ad is requested each time onCreate runs.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Starting the first interstitial load here gives the first button click a chance to show
        // an ad.
        loadInterstitial();


        // Both buttons share this activity as their listener and are told apart by view id in
        // onClick.
        findViewById(R.id.btnTranslate).setOnClickListener(this);
        findViewById(R.id.btnAdd).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only opens the confirm dialog here; the event is consumed, so the default back
        // handling does not also close the menu.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitDialog.show();
            return true;
        }

        // Keys other than back keep the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }
}
