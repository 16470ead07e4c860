package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a banner view; a loaded one shows a placeholder. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored here; the Google Mobile Ads view needs a size set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(adUnitId, () -> {
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setBackgroundColor(Color.LTGRAY);
            addView(text);
            adListener.onAdLoaded();
        }, adListener::onAdFailedToLoad);
    }
}
