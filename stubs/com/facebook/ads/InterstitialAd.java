/** Stand-in for the Audience Network SDK: shows an "Ad" dialog. */
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener = config.listener;
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, () -> "Placement id is empty");
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Ad").show();
        Handler handler = new Handler(Looper.getMainLooper());
        // The dialog closes itself a looper pass after onInterstitialDisplayed, without the user,
        // and onLoggingImpression is never called, unlike Audience Network.
        handler.post(() -> {
            listener.onInterstitialDisplayed(this);
            handler.post(() -> {
                dialog.dismiss();
                listener.onInterstitialDismissed(this);
            });
        });
    }

    public static class LoadConfig {
        private InterstitialAdListener listener;

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
