/*
 * Checks what the splash does on its own: it waits about five seconds, then finishes and starts
 * the start screen, and it copies fields from the fetched config into ConfigAds. launch is the
 * shared path: it runs the looper to just under five seconds, checks that nothing has started,
 * runs 200 ms more, checks that the splash is finishing and returns the activity it asked for.
 * ConfigAds fields are static, so each test sets them before launch and reads them after.
 */
package com.renrobex.pianikateloletbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ui.SplashActivity;
import com.renrobex.pianikateloletbus.ui.StartActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher's splash: the config fetch and the hand-off to the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Activity launch() throws Exception {
        Host.setUp();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 4900 ms and then 200 more bracket the hand-off: nothing has started at 4.9 s, and the
        // splash is finishing by 5.1 s.
        Host.run(4900);
        assertEquals(null, Host.next(splash));
        Host.run(200);
        assertTrue(splash.isFinishing());
        return Host.next(splash);
    }

    @Test
    public void splashHandsOverToStartAfterFiveSeconds() throws Exception {
        // Nothing listens here, so the fetch fails, and a network error changes nothing.
        ConfigAds.LINK_JSON = "http://127.0.0.1:9/config.json";
        // The config never sets this value, so if it is still there afterwards the failed fetch
        // left ConfigAds alone.
        ConfigAds.ON_OFF_ADS = "unchanged";
        assertTrue(launch() instanceof StartActivity);
        assertEquals("unchanged", ConfigAds.ON_OFF_ADS);
    }

    @Test
    public void backDuringTheSplashOpensNothing() throws Exception {
        ConfigAds.LINK_JSON = "http://127.0.0.1:9/config.json";
        Host.setUp();
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // Back through the dispatcher finishes the splash; the looper then runs past five seconds
        // to show that no hand-off fires after the splash is destroyed.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        Host.run(5100);
        assertEquals(null, Host.next(splash.get()));
    }

    @Test
    public void fetchedConfigLandsInConfigAdsAndAMissingKeyKeepsTheFieldsBeforeIt()
            throws Exception {
        // The shipped config sets ads on, AppLovin banners, an interval of 3 and the facebook
        // native id checked below.
        HttpServer server = Host.serve(Host.shippedConfig());
        launch();
        assertEquals("on", ConfigAds.ON_OFF_ADS);
        assertEquals("applovin", ConfigAds.BANNER_TYPE);
        assertEquals("facebook-native-placeholder", ConfigAds.FACEBOOK_NATIVE);
        assertEquals(3, ConfigAds.INTERVAL_INTERS);
        // Stopping the first server frees its port before the second config is served.
        server.stop(0);

        // The second config turns ads off, changes the admob native id, drops the applovin_banner
        // entry with its comma and changes the applovin inters id. The fields before the missing
        // key take their new values, while APPLOVIN_BANNER and APPLOVIN_INTERS keep those from the
        // first config, so the parse stops at the missing key.
        server = Host.serve(Host.shippedConfig()
                .replace("\"on\"", "\"off\"")
                .replace("\"admob-native-placeholder\"", "\"admob-native-2\"")
                .replace("\"applovin_banner\": \"applovin-banner-placeholder\",", "")
                .replace("\"applovin-inters-placeholder\"", "\"applovin-inters-2\""));
        assertTrue(launch() instanceof StartActivity);
        assertEquals("off", ConfigAds.ON_OFF_ADS);
        assertEquals("admob-native-2", ConfigAds.ADMOB_NATIVE);
        assertEquals("applovin-banner-placeholder", ConfigAds.APPLOVIN_BANNER);
        assertEquals("applovin-inters-placeholder", ConfigAds.APPLOVIN_INTERS);
        server.stop(0);
    }
}
