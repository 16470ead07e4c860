/*
 * Launches the splash before each test so that the ad managers start with the shipped config. Each
 * test then switches the matching ConfigAds type field to admob, applovin and facebook in turn and
 * opens a new screen for each one. stepUpThreeTimes and led are package-private helpers that
 * AdsErrorTest also uses to tap the piano's up button and read its number.
 */
package com.renrobex.pianikateloletbus;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ui.MainActivity;
import com.renrobex.pianikateloletbus.ui.SplashActivity;
import com.renrobex.pianikateloletbus.ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad slots with ads on, for each of the three networks, after the splash has fetched the
 * config from stubs/ads-config and started the ad managers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * All three networks run inside one test's setup, so singleton ad state left by one network is
     * still there for the next.
     */
    private static final String[] TYPES = {"admob", "applovin", "facebook"};

    @Before
    public void launchWithShippedConfig() throws Exception {
        Host.setUp();
        Host.serve(Host.shippedConfig());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 5100 ms covers the five-second splash, by which point the fetched config is in
        // ConfigAds.
        Host.run(5100);
    }

    @Test
    public void nativeSlotOnTheStartScreenFills() {
        for (String type : TYPES) {
            ConfigAds.NATIVE_TYPE = type;
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The slot should hold only the text "Ad"; trim drops the newline that Host.texts adds
            // after each text.
            assertEquals(type, "Ad", Host.texts(start.findViewById(R.id.cvNative)).trim());
            // The facebook native path uses shimmer_container_banner as its placeholder and the
            // others use shimmer_container; either one must be GONE once the ad has filled the
            // slot.
            assertEquals(type, View.GONE, start.findViewById(type.equals("facebook")
                    ? R.id.shimmer_container_banner : R.id.shimmer_container).getVisibility());
        }
    }

    @Test
    public void bannerOnThePianoScreenLoads() {
        for (String type : TYPES) {
            ConfigAds.BANNER_TYPE = type;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View container = main.findViewById(R.id.banner_container);
            assertEquals(type, "Ad", Host.texts(container).trim());
            // The container is VISIBLE and the banner shimmer GONE only after the load succeeded,
            // because the failure path leaves the container INVISIBLE.
            assertEquals(type, View.VISIBLE, container.getVisibility());
            assertEquals(type, View.GONE,
                    main.findViewById(R.id.shimmer_container_banner).getVisibility());
        }
    }

    @Test
    public void dueInterstitialRunsFirstAndTheStepHappensWhenItCloses() throws Exception {
        for (String type : TYPES) {
            MainActivity main = stepUpThreeTimes(type);
            // The first two steps happened at once, the third waits for the ad to close.
            assertEquals(type, "3", led(main));
            // After 100 ms of looper time the ad has closed and the held third step has happened.
            Host.run(100);
            assertEquals(type, "4", led(main));
            // The fourth step is not due with an interval of 3, so it happens at once.
            main.findViewById(R.id.ivUp).performClick();
            assertEquals(type, "5", led(main));
        }
    }

    /**
     * Opens the piano with the given INTERS_TYPE and taps up three times. With the config's
     * INTERVAL_INTERS of 3, the third step is due an interstitial.
     */
    static MainActivity stepUpThreeTimes(String type) {
        ConfigAds.INTERS_TYPE = type;
        return stepUpThreeTimes(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Works on a screen that is already open, so a second call continues the count toward the next
     * due step rather than starting again from LED 1.
     */
    static MainActivity stepUpThreeTimes(MainActivity main) {
        View up = main.findViewById(R.id.ivUp);
        up.performClick();
        up.performClick();
        up.performClick();
        return main;
    }

    /**
     * The number the piano screen shows, as a string, for example "1" on a new screen.
     */
    static String led(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tvLED)).getText().toString();
    }
}
