/** Stand-in for the AppLovin MAX SDK. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    final int titleId;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        titleId = binder.titleId;
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }
}
