/** Stand-in for the AppLovin MAX SDK: shows "Ad" once loaded. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AppLovin SDK, which fetches an ad from its servers, this stub just adds a gray
     * "Ad" label.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, () -> "Ad unit id is empty");
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setBackgroundColor(Color.LTGRAY);
            addView(text);
            listener.onAdLoaded(new MaxAd());
        });
    }
}
