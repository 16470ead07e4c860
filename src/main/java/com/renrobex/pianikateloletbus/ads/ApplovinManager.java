/*
 * Wraps the AppLovin MAX SDK in one shared instance. init sets up the SDK and the Audience Network
 * adapter, then starts preloading an interstitial. The interstitial lives in a single field: it is
 * shown on demand, cleared once displayed, and reloaded after it is hidden or fails, with a
 * growing delay between failed loads. The banner and native methods each find a shimmer
 * placeholder in the given activity and run it while loading. On success they swap it for the ad
 * view; on failure they hide it. The two native methods share one loader field and one current-ad
 * field, so each call replaces what the other set.
 */
package com.renrobex.pianikateloletbus.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.renrobex.pianikateloletbus.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.concurrent.TimeUnit;

public class ApplovinManager {
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static ApplovinManager instance;
    /**
     * Counts interstitial load failures in a row. A successful load resets it to 0, and it is the
     * exponent of the retry delay.
     */
    private int retryAttempt;
    /**
     * Shared by loadNativeMax and showNativeMaxSmall, and each call replaces it. The loaded-ad
     * callbacks destroy the previous ad through whichever loader is current when they run.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Native ad last delivered to either native listener. It is destroyed before the next one
     * takes its place, so only one is held at a time.
     */
    private MaxAd nativeAd;
    private MaxInterstitialAd maxInterstitialAd;
    public MaxNativeAdView nativeAdView;
    public MaxNativeAdView nativeAdViewSmall;
    /**
     * Continuation for the interstitial being shown. showInterstitialAd sets it just before
     * showAd, and it runs when the ad is hidden or fails to display.
     */
    private AdCloseListener adCloseListener;

    private ApplovinManager() {
    }

    public static ApplovinManager getInstance() {
        if (instance == null) {
            instance = new ApplovinManager();
        }
        return instance;
    }

    /**
     * Selects the MAX mediation provider before initializing the SDK and starts Audience Network
     * with a listener that only logs the result. It then begins loading the first interstitial.
     * The SDK init callback is empty, so that load does not wait for initialization to finish.
     */
    public void init(Activity activity) {
        AdSettings.setDataProcessingOptions(new String[0]);

        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, configuration -> {

        });
        final AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        // Flips the current muted setting: an unmuted SDK becomes muted, and a muted one becomes
        // unmuted.
        sdk.getSettings().setMuted(!sdk.getSettings().isMuted());
        AudienceNetworkAds
                .buildInitSettings(activity)
                .withInitListener(result -> {
                    Log.d("FBAudienceNetwork", result.getMessage());
                })
                .initialize();
        loadMaxInterstitial(activity);
    }

    private void loadMaxInterstitial(Activity activity) {
        // A non-null field means an interstitial is already loading, waiting to be shown or waiting
        // to load again after a failure, so a second call does not start another load.
        if (maxInterstitialAd != null) {
            return;
        }
        // The ad is bound to the activity passed here, and every reload started from the listeners
        // reuses that same activity.
        maxInterstitialAd = new MaxInterstitialAd(ConfigAds.APPLOVIN_INTERS, activity);
        maxInterstitialAd.loadAd();

        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                // Cleared once the ad is on screen, so the reload in onAdHidden passes the null
                // guard and builds a fresh ad.
                maxInterstitialAd = null;
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Runs the caller's continuation first, then preloads the next interstitial.
                adCloseListener.onAdClosed();
                loadMaxInterstitial(activity);
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // Loads again after 2, 4, 8 and on up to 64 seconds. The failed ad stays in the
                // field until then, and is cleared just before, so the reload gets past the guard.
                retryAttempt++;
                // The cast truncates the double returned by Math.pow. For example, retryAttempt 4
                // gives 2^4 = 16 seconds, which becomes 16000 ms.
                long delayMillis =
                        TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // Posted to the main looper, so the reload runs on the UI thread whichever thread
                // reported the failure.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    maxInterstitialAd = null;
                    loadMaxInterstitial(activity);
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // Notifies the caller as if the ad had closed so its flow continues. It then
                // clears the field and reloads, because an ad that failed to display is not
                // reused.
                adCloseListener.onAdClosed();
                maxInterstitialAd = null;
                loadMaxInterstitial(activity);
            }
        });
    }

    /**
     * Shows the interstitial only when one is ready and the context is an activity; otherwise it
     * calls the listener at once, so the caller's next step runs either way. The listener is
     * stored only on the show path, since only the ad callbacks read it later.
     */
    public void showInterstitialAd(Activity activity, AdCloseListener adCloseListener) {
        if (canShowInterstitialMax(activity)) {
            this.adCloseListener = adCloseListener;
            maxInterstitialAd.showAd();
        } else {
            adCloseListener.onAdClosed();
        }
    }

    private boolean canShowInterstitialMax(Context context) {
        // isReady is needed because a non-null ad may still be loading or waiting for its retry.
        return maxInterstitialAd != null && maxInterstitialAd.isReady()
                && context instanceof Activity;
    }

    /**
     * Builds a new MAX banner on each call and adds it to banner_container. The container becomes
     * visible only after a load succeeds. On failure it is set INVISIBLE, so it still keeps its
     * space in the layout.
     */
    public void showBannerMax(Activity activity) {
        final ShimmerFrameLayout containerShimmer =
                activity.findViewById(R.id.shimmer_container_banner);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        FrameLayout adContainer = activity.findViewById(R.id.banner_container);

        MaxAdView adView = new MaxAdView(ConfigAds.APPLOVIN_BANNER, activity);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                adContainer.setVisibility(View.INVISIBLE);
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }

            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }
        });

        // Height comes from the banner_height dimension as whole pixels, and the width fills the
        // container.
        int heightMain = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                heightMain));

        adContainer.addView(adView);

        adView.loadAd();
    }

    /**
     * Inflates the medium native template through the binder and starts loading into it. When the
     * ad arrives, the filled view replaces the shimmer inside the given container. This also
     * overwrites the public nativeAdView field and the shared loader field.
     */
    public void loadNativeMax(Activity activity, FrameLayout nativeAdContainer) {
        final ShimmerFrameLayout containerShimmer =
                activity.findViewById(R.id.shimmer_container);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        // Maps each native ad asset to a view ID inside the native_max_medium layout.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max_medium)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        nativeAdView = new MaxNativeAdView(binder, activity);

        nativeAdLoader = new MaxNativeAdLoader(ConfigAds.APPLOVIN_NATIVE, activity);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Releases the previous native ad, which either native method may have loaded,
                // before keeping the new one.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;

                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                // Removes any earlier ad view, so the container holds only the newest one.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {

            }
        });

        nativeAdLoader.loadAd(nativeAdView);
    }

    /**
     * Same flow as loadNativeMax but with the small template and the small shimmer. On success it
     * also makes the container visible; on failure the container's visibility is left as it was.
     */
    public void showNativeMaxSmall(Activity activity, FrameLayout nativeAdContainer) {
        final ShimmerFrameLayout containerShimmer =
                activity.findViewById(R.id.shimmer_container_small);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max_small)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        nativeAdViewSmall = new MaxNativeAdView(binder, activity);

        // Replaces the loader that loadNativeMax set, so a later destroy in either listener goes
        // through this one.
        nativeAdLoader = new MaxNativeAdLoader(ConfigAds.APPLOVIN_NATIVE, activity);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;

                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {

            }
        });

        nativeAdLoader.loadAd(nativeAdViewSmall);
    }

    /**
     * Continuation run when the interstitial flow ends, whether the ad was hidden, failed to
     * display or was never shown.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
