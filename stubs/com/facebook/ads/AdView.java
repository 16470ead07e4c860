/** Stand-in for the Audience Network SDK: shows "Ad" once loaded. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                config.listener.onError(this, () -> "Placement id is empty");
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setBackgroundColor(Color.LTGRAY);
            addView(text);
            // onLoggingImpression and onAdClicked are never called here, while Audience Network
            // reports impressions and clicks to this listener.
            config.listener.onAdLoaded(this);
        });
    }

    public static class LoadConfig {
        private AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
