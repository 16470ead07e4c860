/*
 * Inflates activity_start without a parent and caches its privacy text, start button and two
 * native-ad views by ID, so StartActivity and the tests can reach them as fields. Lookups happen
 * once, in the constructor, and inflate is the only way to build one.
 */
package com.renrobex.pianikateloletbus.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrobex.pianikateloletbus.R;

/**
 * View binding for activity_start: one field per view that StartActivity uses.
 */
public final class ActivityStartBinding {
    private final LinearLayout rootView;
    public final TextView tvPrivacy;
    public final Button btnStart;
    /**
     * ScreensTest expects this view to be INVISIBLE when ads are off, and AdsTest reads the native
     * ad's text from it.
     */
    public final LinearLayout cvNative;
    public final FrameLayout flNative;

    private ActivityStartBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvPrivacy = rootView.findViewById(R.id.tvPrivacy);
        btnStart = rootView.findViewById(R.id.btnStart);
        cvNative = rootView.findViewById(R.id.cvNative);
        flNative = rootView.findViewById(R.id.flNative);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // The cast needs the root of activity_start to be a LinearLayout.
        return new ActivityStartBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_start, null, false));
    }
}
