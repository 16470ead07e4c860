/** Stand-in for the AppLovin MAX SDK: shows an "Ad" dialog. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, () -> "Ad unit id is empty");
            } else {
                ad = new MaxAd();
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            handler.post(() -> listener.onAdDisplayFailed(null, () -> "Ad is not ready"));
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Ad").show();
        // The dialog closes itself one main-looper pass after onAdDisplayed, with no user action,
        // unlike AppLovin MAX, where the ad stays until the user closes it.
        handler.post(() -> {
            listener.onAdDisplayed(shown);
            handler.post(() -> {
                dialog.dismiss();
                listener.onAdHidden(shown);
            });
        });
    }
}
