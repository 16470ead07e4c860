package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a native ad: a placeholder headline, no other assets. */
public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    /**
     * A no-op here, unlike the Google Mobile Ads ad.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
