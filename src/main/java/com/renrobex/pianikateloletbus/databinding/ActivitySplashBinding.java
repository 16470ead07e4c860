/*
 * Inflates activity_splash, whose single view is also its root, and returns that view through
 * getRoot; there are no child views to look up.
 */
package com.renrobex.pianikateloletbus.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.renrobex.pianikateloletbus.R;

/**
 * View binding for activity_splash, whose root is the splash image.
 */
public final class ActivitySplashBinding {
    private final ImageView rootView;

    private ActivitySplashBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    public ImageView getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The cast holds only while the root of activity_splash is an ImageView.
        return new ActivitySplashBinding(
                (ImageView) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
