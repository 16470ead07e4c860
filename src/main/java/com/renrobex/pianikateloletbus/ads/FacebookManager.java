/*
 * Wraps the Audience Network SDK in one shared instance. init starts the SDK, registers test
 * devices and preloads an interstitial. The interstitial field is null when no ad exists: it is
 * cleared on a load error or once the ad is displayed, and reloaded on dismissal or when a show
 * request finds nothing ready. Each banner call creates a new view, with a shimmer placeholder
 * that the ad replaces on success or that is hidden on failure.
 */
package com.renrobex.pianikateloletbus.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.renrobex.pianikateloletbus.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FacebookManager {
    private final String TAG = "FacebookManager";
    private static FacebookManager instance;
    private InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;
    /**
     * Most recent banner view; each showBannerFacebook call replaces it.
     */
    AdView adView;

    private FacebookManager() {
    }

    public static FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        AudienceNetworkAds.initialize(activity);
        List<String> testDevices = new ArrayList<>();
        testDevices.add("3b6430f2-7c92-4d35-8b73-baf7a0effb4b");
        testDevices.add("1680191c-b7a7-48d1-9db8-3a5773b17b6b");
        testDevices.add("af0c0165-edcc-45d7-9c35-ebc392617024");
        testDevices.add("YOUR_DEVICE_HASH");
        AdSettings.addTestDevices(testDevices);
        loadFacebookInterstitial(activity);
    }

    public void loadFacebookInterstitial(Activity activity) {
        // Skips the load while an ad exists, whether it is still loading or already loaded. The
        // field becomes null only after an error or once the ad is displayed.
        if (interstitialAd != null) {
            return;
        }

        interstitialAd = new InterstitialAd(activity, ConfigAds.FACEBOOK_INTERS);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Cleared so the next due step loads again past the null guard.
                interstitialAd = null;
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Cleared while the ad is on screen, so the reload after dismissal creates a new
                // ad.
                interstitialAd = null;
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The caller continues first, then the next interstitial is preloaded.
                adCloseListener.onAdClosed();
                loadFacebookInterstitial(activity);
                Log.e(TAG, "Interstitial ad dismissed.");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * If no ad is ready, the caller's listener runs at once and a load is attempted. The null
     * guard turns that load into a no-op while an earlier ad is still loading.
     */
    public void showInterstitialAd(Activity activity, AdCloseListener onAdClosed) {
        if (canShowInterstitialFacebook(activity)) {
            adCloseListener = onAdClosed;
            interstitialAd.show();
        } else {
            onAdClosed.onAdClosed();
            loadFacebookInterstitial(activity);
        }
    }

    private boolean canShowInterstitialFacebook(Context context) {
        // isAdLoaded tells a ready ad apart from one still loading, since both leave the field
        // non-null.
        return interstitialAd != null && interstitialAd.isAdLoaded() && context instanceof Activity;
    }

    public void showBannerFacebook(Activity activity) {
        final ShimmerFrameLayout containerShimmer =
                activity.findViewById(R.id.shimmer_container_banner);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        FrameLayout adContainer = activity.findViewById(R.id.banner_container);
        // Fixed 50-height banner size. Unlike the MAX banner, no layout params are set on the
        // view.
        adView = new AdView(activity, ConfigAds.FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Loading starts before the view is added to the container. The container keeps its
        // current visibility until one of the callbacks changes it.
        adView.loadAd(
                adView
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
        adContainer.addView(adView);
    }

    /**
     * Same contract as the AppLovin manager's listener but a separate type, so callers pass the
     * one that matches the manager they call.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
