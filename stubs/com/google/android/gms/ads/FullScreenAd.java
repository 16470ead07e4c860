package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what interstitial and app-open ads share. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows a placeholder, then reports it shown and, at once, closed. */
    public void show(Activity activity) {
        Dialog placeholder = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Ad");
        placeholder.setContentView(text);
        placeholder.show();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onAdShowedFullScreenContent();
            main.post(() -> {
                placeholder.dismiss();
                callback.onAdDismissedFullScreenContent();
            });
        });
    }
}
