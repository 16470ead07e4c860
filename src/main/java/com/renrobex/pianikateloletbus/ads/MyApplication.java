/*
 * Keeps one AdMob app-open ad loaded ahead of time and shows it whenever the whole process returns
 * to the foreground. Activity callbacks record which activity started last, and the ad is shown on
 * that activity. onCreate registers both observers and starts the first load. Each show clears the
 * ad, and its dismiss or show-failure callback loads the next one. The guard in loadAppOpenAd
 * keeps at most one ad loaded or loading.
 */
package com.renrobex.pianikateloletbus.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.renrobex.pianikateloletbus.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app's Application. It observes the process lifecycle, and each time the app comes to the
 * foreground with ads on, it shows a loaded AdMob app-open ad on the activity in front.
 */
public class MyApplication extends Application
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd;
    /**
     * True while a load is in flight; together with appOpenAd it blocks overlapping loads.
     */
    private boolean isLoadingAd;
    /**
     * Written only by onActivityStarted and read only when the ad is shown.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // MyApplication_LifecycleAdapter routes the process ON_START to onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // This first load runs without checking ON_OFF_ADS, so an ad can be ready by the first
        // foreground.
        loadAppOpenAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        // Any value other than "on", ignoring case, skips both showing and loading; "ON" passes,
        // but "off" and "on " (with a trailing space) do not.
        if (!ConfigAds.ON_OFF_ADS.equalsIgnoreCase("on")) {
            return;
        }
        // With no ad ready, this foreground only starts a load; the ad is shown on a later
        // foreground.
        if (appOpenAd == null) {
            loadAppOpenAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAppOpenAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                loadAppOpenAd();
            }
        });
        appOpenAd.show(currentActivity);
        // An app-open ad shows once. Clearing it lets the reload after it closes get past the
        // guard.
        appOpenAd = null;
    }

    private void loadAppOpenAd() {
        // A load that is running or a loaded ad that waits to be shown means no second load.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        // The unit ID comes from the string resource admob_app_open, not from ConfigAds, so a
        // fetched config does not change it.
        AppOpenAd.load(this, getString(R.string.admob_app_open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure only clears the flag; the next foreground finds appOpenAd null
                        // and starts the next try.
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * The activity started last is the one in front. The process ON_START comes after it.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /**
     * This and the callbacks below are required by ActivityLifecycleCallbacks and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
