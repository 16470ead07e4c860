/** Stand-in for the AppLovin MAX SDK: keeps the layout and title ids. */
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    int layoutId;
    int titleId;

    public static class Builder extends MaxNativeAdViewBinder {
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setTitleTextViewId(int id) {
            titleId = id;
            return this;
        }

        /**
         * This and the following setters drop their id; the AppLovin MAX builder keeps each for
         * asset binding.
         */
        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return this;
        }
    }
}
