/*
 * Inflates activity_main without a parent and looks up each view once by ID, so callers hold typed
 * references instead of repeating findViewById. inflate is the only way to build one, and getRoot
 * gives the RelativeLayout to use as the screen's content.
 */
package com.renrobex.pianikateloletbus.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrobex.pianikateloletbus.R;

/**
 * View binding for activity_main: one field per view that MainActivity uses.
 */
public final class ActivityMainBinding {
    private final RelativeLayout rootView;
    public final ImageView ivBackground;
    public final TextView tvLED;
    public final ImageView ivUp;
    public final ImageView ivDown;
    public final ImageView ivPlay;
    public final ImageView cvBg;

    private ActivityMainBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null when the layout has no view with that ID, and the field then
        // stays null with no error here.
        ivBackground = rootView.findViewById(R.id.ivBackground);
        tvLED = rootView.findViewById(R.id.tvLED);
        ivUp = rootView.findViewById(R.id.ivUp);
        ivDown = rootView.findViewById(R.id.ivDown);
        ivPlay = rootView.findViewById(R.id.ivPlay);
        cvBg = rootView.findViewById(R.id.cvBg);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast needs the root of activity_main to be a RelativeLayout; any other root makes
        // inflate throw ClassCastException.
        return new ActivityMainBinding(
                (RelativeLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
