package com.renrobex.pianikateloletbus;

import static org.junit.Assert.assertEquals;

import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The error path of the interstitials: a config whose unit ids are empty, so no ad loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsErrorTest {

    @Test
    public void withEmptyUnitIdsTheDueStepHappensAtOnce() throws Exception {
        Host.setUp();
        Host.serve(Host.shippedConfig().replaceAll("\"[a-z]+-[a-z]+-placeholder\"", "\"\""));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.run(5100);
        assertEquals("", ConfigAds.ADMOB_INTERS);
        for (String type : new String[] {"admob", "applovin", "facebook"}) {
            assertEquals(type, "4", AdsTest.led(AdsTest.stepUpThreeTimes(type)));
        }
    }
}
