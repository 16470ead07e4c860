/*
 * Runs the splash against the shipped config with every unit id that matches the pattern below
 * emptied, then checks that a due interstitial step on the piano happens at once for all three
 * networks. It then fills in the AppLovin and Audience Network ids and shows that each of them
 * loads on a later try, AppLovin after the looper clock moves on and Audience Network after a due
 * step.
 */
package com.renrobex.pianikateloletbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ui.MainActivity;
import com.renrobex.pianikateloletbus.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The error path of the interstitials: a config whose unit ids are empty, so no ad loads until
 * the ids are set and the load is tried again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsErrorTest {

    @Test
    public void withEmptyUnitIdsTheDueStepHappensAtOnce() throws Exception {
        Host.setUp();
        // The regex matches quoted values of the form word-word-placeholder; for example
        // "admob-inters-placeholder" becomes "", while values such as "on" stay as they are.
        Host.serve(Host.shippedConfig().replaceAll("\"[a-z]+-[a-z]+-placeholder\"", "\"\""));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 5100 ms lets the five-second splash finish with the fetched config already applied.
        Host.run(5100);
        assertEquals("", ConfigAds.ADMOB_INTERS);
        for (String type : new String[] {"admob", "applovin", "facebook"}) {
            // With no interstitial loaded, all three steps from LED 1 happen at once, so the
            // screen shows 4.
            assertEquals(type, "4", AdsTest.led(AdsTest.stepUpThreeTimes(type)));
        }

        // A failed load is tried again: AppLovin's within 64 s, Audience Network's at a due step.
        ConfigAds.APPLOVIN_INTERS = "applovin-inters";
        ConfigAds.FACEBOOK_INTERS = "facebook-inters";
        // idleFor moves only the looper clock, running whatever the main looper has due within the
        // next 64 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        assertEquals("3", AdsTest.led(AdsTest.stepUpThreeTimes("applovin")));
        // The first three steps start a new Audience Network load, 100 ms lets it arrive, and the
        // next due step then waits for the ad: 4, then 5 and 6, with the third step held, so the
        // screen shows 6 and not 7.
        MainActivity main = AdsTest.stepUpThreeTimes("facebook");
        Host.run(100);
        AdsTest.stepUpThreeTimes(main);
        assertEquals("6", AdsTest.led(main));
    }
}
