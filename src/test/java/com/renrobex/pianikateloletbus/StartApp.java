/*
 * Runs the app as a program under the Robolectric runner. It takes the config URL from the
 * linkJson system property when one is given, starts the launcher activity from the package's
 * launch intent, follows each activity that a screen starts until none is left, and prints the
 * class and visible text of the one in front.
 */
package com.renrobex.pianikateloletbus;

import android.app.Activity;
import android.content.Context;

import androidx.startup.InitializationProvider;

import com.renrobex.pianikateloletbus.ads.ConfigAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not a test): Robolectric is the app's host. It launches the launcher activity, runs
 * the main looper through the config fetch and the splash, starts each activity that the app asks
 * for and prints the one in front. The README says how to run it against stubs/ads-config.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("linkJson") != null) {
            ConfigAds.LINK_JSON = System.getProperty("linkJson");
        }
        Host.setUp();
        // Setting up InitializationProvider runs the androidx.startup initializers that a device
        // runs when the app starts.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Activity front = Host.start(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()));
        // 5500 ms covers the config fetch and the five-second splash before any started activities
        // are followed.
        Host.run(5500);
        // Each pass takes one started intent from the current front screen, so a chain such as
        // splash, then start, is followed until nothing more has been started.
        for (Activity next = Host.next(front); next != null; next = Host.next(front)) {
            front = next;
        }
        // Another 500 ms lets the front screen's own looper work, such as ad loads, run before
        // anything is printed.
        Host.run(500);
        System.out.println("In front: " + front.getClass().getName());
        System.out.print(Host.texts(front.getWindow().getDecorView()));
    }
}
