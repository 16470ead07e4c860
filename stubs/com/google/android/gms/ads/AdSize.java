package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): banner sizes. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
