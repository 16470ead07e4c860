/*
 * Plays one of eleven looping bundled sounds chosen with up and down arrows. The chosen number
 * shows on an LED label, and a play button toggles between start and stop. The shared mediaPlayer,
 * ledNumber and isPlay fields tie the handlers together. Every step or stop goes through
 * checkSound, which clamps the number and swaps in a new player, and then the play icon is reset.
 * When ads are on, steps are counted, and a step that reaches INTERVAL_INTERS is handed to an
 * interstitial from the provider named in ConfigAds, with the step applied in its callback. A
 * settings dialog swaps the bus background image.
 */
package com.renrobex.pianikateloletbus.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.renrobex.pianikateloletbus.R;
import com.renrobex.pianikateloletbus.ads.AdmobManager;
import com.renrobex.pianikateloletbus.ads.ApplovinManager;
import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ads.FacebookManager;
import com.renrobex.pianikateloletbus.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * View binding set in onCreate before checkSound or any handler touches its views.
     */
    ActivityMainBinding activityMainBinding;
    /**
     * Holds the last settings dialog built; each tap on the background card builds a new one, and
     * the OK and Reset lambdas dismiss whatever this field holds at that moment.
     */
    Dialog dialogSetting;
    /**
     * Selected sound number, shown on the LED label; it starts at 1. checkSound keeps it within 1
     * to 11 and maps it to basuri1 to basuri11.
     */
    int ledNumber = 1;
    /**
     * True while the current player is looping; the play button reads it to choose start or stop,
     * and every step or stop sets it back to false along with the play icon.
     */
    boolean isPlay = false;
    /**
     * Player for the current ledNumber, replaced (and the old one released) only by checkSound,
     * and released in onDestroy. It is null until the first checkSound in onCreate, so every
     * handler relies on that call having run.
     */
    MediaPlayer mediaPlayer;
    /**
     * Counts steps since the last interstitial, starting at 1. Example with INTERVAL_INTERS of 3:
     * the first two steps raise it to 2 and then 3, and the third step meets 3 >= 3 and goes to
     * the ad, whose callback sets it back to 1.
     */
    int counter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(activityMainBinding.getRoot());
        // Creates the first player before any click handler can call stop on it.
        checkSound();
        activityMainBinding.tvLED.setText(String.valueOf(ledNumber));

        activityMainBinding.cvBg.setOnClickListener(v -> showDialogSetting());

        activityMainBinding.ivUp.setOnClickListener(v -> {
            // Stop the current sound before stepping; checkSound then releases this player and
            // makes the next one.
            mediaPlayer.stop();

            if(ConfigAds.ON_OFF_ADS.equalsIgnoreCase("on")) {
                // Ad path: the step itself is deferred into the manager's callback, so the number
                // and sound do not change at this point.
                if (counter >= ConfigAds.INTERVAL_INTERS) {
                    //show inters
                    if (ConfigAds.INTERS_TYPE.equalsIgnoreCase("admob")) {
                        AdmobManager.getInstance().showInterstitialAd(MainActivity.this, () -> {
                            // Reset so that INTERVAL_INTERS - 1 plain steps pass before the next
                            // ad step.
                            counter = 1;
                            ledNumber++;
                            activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                            checkSound();
                            isPlay = false;
                            activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                        });
                    }else if(ConfigAds.INTERS_TYPE.equalsIgnoreCase("applovin")){
                        ApplovinManager.getInstance().showInterstitialAd(MainActivity.this, () -> {
                            counter = 1;
                            ledNumber++;
                            activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                            checkSound();
                            isPlay = false;
                            activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                        });
                    }else if(ConfigAds.INTERS_TYPE.equalsIgnoreCase("facebook")){
                        FacebookManager.getInstance().showInterstitialAd(MainActivity.this, () -> {
                            counter = 1;
                            ledNumber++;
                            activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                            checkSound();
                            isPlay = false;
                            activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                        });
                    }
                }else{
                    // Below the interval, count this step and apply it at once.
                    counter++;
                    ledNumber++;
                    activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                    checkSound();
                    isPlay = false;
                    activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                }
            }else{
                //no ads
                ledNumber++;
                activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                checkSound();
                isPlay = false;
                activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
            }

        });

        // Mirror of the up button with ledNumber decremented. The counter and callback rules are
        // the same.
        activityMainBinding.ivDown.setOnClickListener(v -> {
            mediaPlayer.stop();
            if(ConfigAds.ON_OFF_ADS.equalsIgnoreCase("on")) {
                if (counter >= ConfigAds.INTERVAL_INTERS) {
                    if (ConfigAds.INTERS_TYPE.equalsIgnoreCase("admob")) {
                        AdmobManager.getInstance().showInterstitialAd(MainActivity.this, () -> {
                            counter = 1;
                            ledNumber--;
                            activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                            checkSound();
                            isPlay = false;
                            activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                        });
                    }else if(ConfigAds.INTERS_TYPE.equalsIgnoreCase("applovin")){
                        ApplovinManager.getInstance().showInterstitialAd(MainActivity.this, () -> {
                            counter = 1;
                            ledNumber--;
                            activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                            checkSound();
                            isPlay = false;
                            activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                        });
                    }else if(ConfigAds.INTERS_TYPE.equalsIgnoreCase("facebook")){
                        FacebookManager.getInstance().showInterstitialAd(MainActivity.this, () -> {
                            counter = 1;
                            ledNumber--;
                            activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                            checkSound();
                            isPlay = false;
                            activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                        });
                    }
                }else{
                    counter++;
                    ledNumber--;
                    activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                    checkSound();
                    isPlay = false;
                    activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
                }
            }else{
                ledNumber--;
                activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
                checkSound();
                isPlay = false;
                activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
            }

        });

        // Toggles on isPlay: one tap starts the current player and loops it, and the next tap
        // stops it.
        activityMainBinding.ivPlay.setOnClickListener(v -> {
            if (!isPlay) {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
                isPlay = true;
                activityMainBinding.ivPlay.setImageResource(R.drawable.ic_stop);
            } else {
                mediaPlayer.stop();
                // a stopped player cannot be started again, so prepare a fresh one
                checkSound();
                isPlay = false;
                activityMainBinding.ivPlay.setImageResource(R.drawable.ic_play);
            }
        });
        // The banner choice reads ConfigAds as it stands when this screen opens.
        showBanner();
    }

    @Override
    protected void onDestroy() {
        // The looping sound ends with the screen.
        mediaPlayer.release();
        super.onDestroy();
    }


    /**
     * Chooses the banner provider from BANNER_TYPE, ignoring case. With ads off, the rlBanner
     * container becomes INVISIBLE, which hides it but keeps its space in the layout. A type
     * matching none of the three names shows nothing and leaves the container as it is.
     */
    public void showBanner(){
        if(ConfigAds.ON_OFF_ADS.equalsIgnoreCase("on")) {
            if (ConfigAds.BANNER_TYPE.equalsIgnoreCase("admob")) {
                AdmobManager.getInstance().loadBanner(MainActivity.this);
            } else if (ConfigAds.BANNER_TYPE.equalsIgnoreCase("applovin")) {
                ApplovinManager.getInstance().showBannerMax(MainActivity.this);
            } else if (ConfigAds.BANNER_TYPE.equalsIgnoreCase("facebook")) {
                FacebookManager.getInstance().showBannerFacebook(MainActivity.this);
            }
        }else{
            findViewById(R.id.rlBanner).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a fresh player for the current ledNumber and releases the old one. A stopped
     * MediaPlayer cannot be started again, so this runs after every stop and every step.
     */
    private void checkSound(){
        // A step past the first or the last sound keeps it.
        ledNumber = Math.max(1, Math.min(11, ledNumber));
        activityMainBinding.tvLED.setText(String.valueOf(ledNumber));
        // Release the previous player before replacing it; without this, each step would leave
        // another native player alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // After the clamp the number is 1 to 11, so exactly one branch assigns the player. The
        // match compares the decimal text: for example, 10 becomes "10" and selects basuri10.
        if(String.valueOf(ledNumber).equalsIgnoreCase("1")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri1);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("2")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri2);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("3")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri3);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("4")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri4);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("5")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri5);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("6")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri6);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("7")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri7);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("8")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri8);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("9")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri9);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("10")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri10);
        }else if(String.valueOf(ledNumber).equalsIgnoreCase("11")){
            mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.basuri11);
        }
    }

    /**
     * Builds a new full-screen settings dialog each time. It is not cancelable, so Back or an
     * outside tap does not close it; only OK or Reset dismisses it.
     */
    private void showDialogSetting() {
        dialogSetting = new Dialog(this);
        dialogSetting.setCancelable(false);
        // The no-title feature must be requested before setContentView, or the window throws.
        dialogSetting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSetting.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSetting.setContentView(R.layout.dialog_background);
        dialogSetting.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_transparent)));
        // The three choices change the background at once and leave the dialog open.
        dialogSetting.findViewById(R.id.bg1).setOnClickListener(v -> {
            activityMainBinding.ivBackground.setImageResource(R.drawable.bus1);
        });
        dialogSetting.findViewById(R.id.bg2).setOnClickListener(v -> {
            activityMainBinding.ivBackground.setImageResource(R.drawable.bus2);
        });
        dialogSetting.findViewById(R.id.bg3).setOnClickListener(v -> {
            activityMainBinding.ivBackground.setImageResource(R.drawable.bus3);
        });
        Button btnOK = dialogSetting.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(v -> dialogSetting.dismiss());
        Button btnReset = dialogSetting.findViewById(R.id.btnReset);
        btnReset.setOnClickListener(v -> {
            //set background back to the first bus image
            activityMainBinding.ivBackground.setImageResource(R.drawable.bus1);
            dialogSetting.dismiss();
        });
        // The full-size layout is set after the content so the dialog fills the screen behind its
        // transparent background.
        dialogSetting.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogSetting.show();
    }
}
