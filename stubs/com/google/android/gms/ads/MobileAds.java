package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): SDK start and load answers. */
public class MobileAds {
    /** There is no ad server to reach, so there is nothing to start. */
    public static void initialize(Context context) {
    }

    /**
     * Answers a load later on the main looper: loaded for a unit id that is set, else an error.
     */
    public static void answerLoad(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError("Ad unit id is empty"));
            } else {
                loaded.run();
            }
        });
    }
}
