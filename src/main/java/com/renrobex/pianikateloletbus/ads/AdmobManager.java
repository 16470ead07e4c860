/*
 * Keeps the AdMob state that several screens share for the life of the process: one interstitial
 * loaded ahead of time and shown on request, plus a banner and a native ad that load straight into
 * views of the calling activity. init starts the first interstitial load. showInterstitialAd uses
 * up the loaded ad and always returns control through AdCloseListener, and the ad's close or
 * show-failure callback starts the next load. loadBanner and showNativeAds each look up a shimmer
 * placeholder by ID and replace it with the ad when the load ends. The load callbacks write the
 * same fields that the public methods read.
 */
package com.renrobex.pianikateloletbus.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrobex.pianikateloletbus.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Singleton that keeps the AdMob interstitial, banner and native ad state for the whole app.
 * getInstance is not synchronized, so call it from one thread only, such as the main thread.
 */
public class AdmobManager {
    /**
     * Created by the first getInstance call and kept after that, so a loaded interstitial carries
     * over from one activity to the next.
     */
    private static AdmobManager instance;
    /**
     * The interstitial ready to show, or null when none has loaded or the last one was just shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * True from the start of a load until either load callback runs; together with interstitialAd
     * it keeps at most one interstitial loaded or loading.
     */
    private boolean isLoadingInterstitial;
    /**
     * The native ad now bound to a view, kept so it can be destroyed when the next one arrives.
     */
    private NativeAd nativeAd;

    private AdmobManager() {
    }

    public static AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    /**
     * Only the interstitial is loaded ahead; the banner and native ad load when a screen asks for
     * them.
     */
    public void init(Activity activity) {
        loadAdmobInterstitial(activity);
    }

    private void loadAdmobInterstitial(Activity activity) {
        // A load that is running or a loaded ad that waits to be shown means no second load.
        if (isLoadingInterstitial || interstitialAd != null) {
            return;
        }
        // Set before the asynchronous load so that a second call made before a callback runs stops
        // at the guard.
        isLoadingInterstitial = true;
        // The unit ID is read now, so ConfigAds.ADMOB_INTERS must be filled in before init runs.
        InterstitialAd.load(activity, ConfigAds.ADMOB_INTERS, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        isLoadingInterstitial = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failure only the flag is cleared; showInterstitialAd returns
                        // early while interstitialAd is null, so another load starts only through
                        // a later init call.
                        isLoadingInterstitial = false;
                    }
                });
    }

    public void showInterstitialAd(Activity activity, AdCloseListener adCloseListener) {
        // The caller's listener is called on every path, so the caller continues the same way
        // whether or not an ad was shown.
        if (interstitialAd == null) {
            adCloseListener.onAdClosed();
            return;
        }
        // The callback is set before show so that both dismissal and a failure to show reach the
        // caller's listener and start the next load with the same activity.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adCloseListener.onAdClosed();
                loadAdmobInterstitial(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adCloseListener.onAdClosed();
                loadAdmobInterstitial(activity);
            }
        });
        interstitialAd.show(activity);
        // An AdMob interstitial shows once. Clearing it lets the reload after it closes get past
        // the guard.
        interstitialAd = null;
    }

    /**
     * Needs shimmer_container_banner and banner_container in the given activity's layout, and adds
     * a new AdView to the container on every call.
     */
    public void loadBanner(Activity activity) {
        final ShimmerFrameLayout containerShimmer =
                activity.findViewById(R.id.shimmer_container_banner);
        // The shimmer stays visible as a placeholder until the banner loads or fails.
        containerShimmer.setVisibility(View.VISIBLE);
        // The check keeps an animation that is already running from being started again, for
        // example when loadBanner runs a second time on the same screen.
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        FrameLayout adContainer = activity.findViewById(R.id.banner_container);

        AdView adView = new AdView(activity);
        adView.setAdUnitId(ConfigAds.ADMOB_BANNER);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                // The placeholder is hidden and the container shown only once the banner has an
                // ad; before that the container keeps the visibility the layout gives it.
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // INVISIBLE rather than GONE, so the empty container still takes up its space in
                // the layout.
                adContainer.setVisibility(View.INVISIBLE);
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }
        });
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into nativeAdContainer, in the native_admob_medium layout, and shows the
     * shimmer placeholder until the load finishes.
     */
    public void showNativeAds(Activity activity, FrameLayout nativeAdContainer) {
        final ShimmerFrameLayout containerShimmer =
                activity.findViewById(R.id.shimmer_container);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        // The forNativeAd lambda handles success, so the AdListener only has to handle failure.
        AdLoader adLoader = new AdLoader.Builder(activity, ConfigAds.ADMOB_NATIVE)
                .forNativeAd(ad -> {
                    // Only one native ad is held at a time, so the last one is destroyed first.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = ad;

                    if (containerShimmer.isShimmerStarted()) {
                        containerShimmer.stopShimmer();
                    }
                    containerShimmer.setVisibility(View.GONE);
                    // Inflated against nativeAdContainer but not attached, so the container
                    // supplies the layout params and the addView call below does the attaching.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.native_admob_medium, nativeAdContainer, false);
                    TextView headlineView = adView.findViewById(R.id.ad_headline);
                    TextView bodyView = adView.findViewById(R.id.ad_body);
                    TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
                    // The asset views are registered with the NativeAdView before setNativeAd
                    // binds the ad to it.
                    adView.setHeadlineView(headlineView);
                    adView.setBodyView(bodyView);
                    adView.setCallToActionView(callToActionView);
                    showAsset(headlineView, ad.getHeadline());
                    showAsset(bodyView, ad.getBody());
                    showAsset(callToActionView, ad.getCallToAction());
                    adView.setNativeAd(ad);
                    // removeAllViews first, so a repeat load replaces the previous ad view in the
                    // container instead of stacking a second one.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the container keeps whatever it already held; only the
                        // placeholder goes away.
                        containerShimmer.stopShimmer();
                        containerShimmer.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A native ad may leave any asset but the headline out; its view is then hidden.
     */
    private void showAsset(TextView view, String text) {
        // INVISIBLE keeps the missing asset's space, so the other asset views stay where the
        // layout puts them.
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
        }
    }

    /**
     * Implemented by callers of showInterstitialAd to hold their next step, which then runs
     * whether or not an ad was shown.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
