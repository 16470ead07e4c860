/** Stand-in for the AppLovin MAX SDK: sets the title to "Ad". */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, () -> "Ad unit id is empty");
                return;
            }
            // Only the title is filled; the other bound asset views stay as inflated.
            TextView title = view.findViewById(view.titleId);
            if (title != null) {
                title.setText("Ad");
            }
            listener.onNativeAdLoaded(view, new MaxAd());
        });
    }

    /**
     * A no-op here, unlike AppLovin MAX, which frees the ad.
     */
    public void destroy(MaxAd ad) {
    }
}
