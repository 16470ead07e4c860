/*
 * Drives StartActivity and MainActivity directly, without the splash, with ON_OFF_ADS set to "off"
 * before each test so that no ad is shown and no step waits for one. Taps go through performClick
 * on binding fields or on views found by ID. Results are read through Robolectric shadows: the
 * drawable resource an ImageView was created from, the raw resource a MediaPlayer was built from,
 * and the player's state. The piano tests cover stepping across the eleven sounds, looping play
 * and stop, and the background dialog. The last two tests turn ads on to check the paths where no
 * ad manager has started.
 */
package com.renrobex.pianikateloletbus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renrobex.pianikateloletbus.Host;
import com.renrobex.pianikateloletbus.R;
import com.renrobex.pianikateloletbus.ads.ConfigAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start and piano screens, driven by taps, with ads off or no ad manager started.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void adsOff() {
        Host.setUp();
        // ConfigAds is static, so this runs before every test; tests that need ads on set the
        // value again.
        ConfigAds.ON_OFF_ADS = "off";
    }

    private static int drawable(ImageView view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, such as
        // R.drawable.ic_play, so icons can be compared as resource ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int sound(MediaPlayer player) {
        // The raw resource the player was created from, for example R.raw.basuri1 at LED 1.
        return shadowOf(player).getSourceResId();
    }

    @Test
    public void startOpensThePianoAndStays() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.activityStartBinding.btnStart.performClick();
        assertTrue(Host.next(start) instanceof MainActivity);
        // Start is not finished, so it stays below the piano screen.
        assertFalse(start.isFinishing());
    }

    @Test
    public void privacyDialogLoadsTheBundledPageAndOkClosesIt() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.activityStartBinding.tvPrivacy.performClick();
        // getLatestDialog returns the dialog shown most recently, here the privacy dialog opened
        // by the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.wvPrivacy);
        // The shadow records only the URL passed to loadUrl; the next line reads the first byte of
        // the asset to check that it exists and is not empty.
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(start.getAssets().open("privacy_policy.html").read() != -1);
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upAndDownStepTheNumberAndTheSound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", main.activityMainBinding.tvLED.getText().toString());
        // A new piano starts at LED 1 with the first sound, basuri1, already prepared.
        assertEquals(R.raw.basuri1, sound(main.mediaPlayer));
        main.activityMainBinding.ivPlay.performClick();
        MediaPlayer playing = main.mediaPlayer;
        // Stepping while a sound plays releases the old player, which the END state shows, then
        // prepares the next sound and shows the play icon again.
        main.activityMainBinding.ivUp.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals("2", main.activityMainBinding.tvLED.getText().toString());
        assertEquals(R.raw.basuri2, sound(main.mediaPlayer));
        assertEquals(R.drawable.ic_play, drawable(main.activityMainBinding.ivPlay));
        // Nine more taps take LED from 2 to 11, the last sound.
        for (int led = 3; led <= 11; led++) {
            main.activityMainBinding.ivUp.performClick();
        }
        assertEquals(R.raw.basuri11, sound(main.mediaPlayer));
        // Up at the last sound keeps it, and it plays.
        main.activityMainBinding.ivUp.performClick();
        assertEquals("11", main.activityMainBinding.tvLED.getText().toString());
        assertEquals(R.raw.basuri11, sound(main.mediaPlayer));
        main.activityMainBinding.ivPlay.performClick();
        assertTrue(main.mediaPlayer.isPlaying());
        // Down from 11 gives 10 and switches to basuri10 even while the sound plays.
        main.activityMainBinding.ivDown.performClick();
        assertEquals("10", main.activityMainBinding.tvLED.getText().toString());
        assertEquals(R.raw.basuri10, sound(main.mediaPlayer));
    }

    @Test
    public void playLoopsTheSoundAndStopPreparesAFreshOne() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MediaPlayer first = main.mediaPlayer;
        // Play starts the prepared player looping and switches the icon to stop.
        main.activityMainBinding.ivPlay.performClick();
        assertTrue(first.isPlaying());
        assertTrue(first.isLooping());
        assertEquals(R.drawable.ic_stop, drawable(main.activityMainBinding.ivPlay));
        // Stop releases the first player and replaces it with a new one for the same sound,
        // basuri1, so the next play can start at once.
        main.activityMainBinding.ivPlay.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(main.mediaPlayer != first);
        assertEquals(R.raw.basuri1, sound(main.mediaPlayer));
        assertEquals(R.drawable.ic_play, drawable(main.activityMainBinding.ivPlay));
        main.activityMainBinding.ivPlay.performClick();
        assertTrue(main.mediaPlayer.isPlaying());
        // Closing the screen ends the looping sound.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.mediaPlayer).getState());
    }

    @Test
    public void backgroundDialogSetsTheBusAndResetSetsTheFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView background = main.activityMainBinding.ivBackground;
        // cvBg opens the background dialog; each of bg1 to bg3 sets its matching bus drawable as
        // soon as it is tapped, before OK.
        main.activityMainBinding.cvBg.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bg2).performClick();
        assertEquals(R.drawable.bus2, drawable(background));
        dialog.findViewById(R.id.bg3).performClick();
        assertEquals(R.drawable.bus3, drawable(background));
        dialog.findViewById(R.id.bg1).performClick();
        assertEquals(R.drawable.bus1, drawable(background));
        // OK only closes the dialog; the last choice, bus1, stays in place.
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());

        main.activityMainBinding.cvBg.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bg3).performClick();
        // Reset sets bus1 whatever was chosen before it, here bus3, and also closes the dialog.
        dialog.findViewById(R.id.btnReset).performClick();
        assertEquals(R.drawable.bus1, drawable(background));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDueStepWithTheAdManagersNotStartedHappensAtOnce() {
        // As after a config without interval_inters: ads on, the interval 0, no manager started.
        ConfigAds.ON_OFF_ADS = "on";
        for (String type : new String[] {"applovin", "facebook"}) {
            ConfigAds.INTERS_TYPE = type;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The first tap is the due step here; LED 2 shows it happened without waiting for an
            // ad for both networks.
            main.activityMainBinding.ivUp.performClick();
            assertEquals(type, "2", main.activityMainBinding.tvLED.getText().toString());
        }
    }

    @Test
    public void withAdsOffTheAdSlotsAreInvisible() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With ads off, both the native card on start and rlBanner on the piano are INVISIBLE
        // rather than GONE, so their space stays in the layout.
        assertEquals(View.INVISIBLE, start.activityStartBinding.cvNative.getVisibility());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rlBanner).getVisibility());
    }
}
