/*
 * Landing screen between the splash and the player: its start button opens MainActivity, and a
 * privacy link opens a dialog showing a bundled HTML page. On creation it also fills a native-ad
 * slot from the provider named by ConfigAds.NATIVE_TYPE, or hides the slot when ads are off. It
 * therefore depends on the values SplashActivity has loaded by then.
 */
package com.renrobex.pianikateloletbus.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.renrobex.pianikateloletbus.R;
import com.renrobex.pianikateloletbus.ads.AdmobManager;
import com.renrobex.pianikateloletbus.ads.ApplovinManager;
import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ads.FacebookManager;
import com.renrobex.pianikateloletbus.databinding.ActivityStartBinding;

public class StartActivity extends AppCompatActivity {

    ActivityStartBinding activityStartBinding;
    Dialog dialogPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStartBinding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(activityStartBinding.getRoot());

        setupView();
        //show native ads if available
        showNativeAds();
    }

    private void setupView() {

        activityStartBinding.tvPrivacy.setOnClickListener(v -> showDialogPrivacy());

        // StartActivity stays open underneath, so Back from MainActivity returns here.
        activityStartBinding.btnStart.setOnClickListener(v -> {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(intent);
        });
    }

    //show native ads if available
    public void showNativeAds() {
        // The admob and applovin branches render into the flNative container, while the facebook
        // branch passes only the activity. With ads off, cvNative becomes INVISIBLE but keeps its
        // space; an unmatched type leaves the slot as laid out.
        if (ConfigAds.ON_OFF_ADS.equalsIgnoreCase("on")) {
            if (ConfigAds.NATIVE_TYPE.equalsIgnoreCase("admob")) {
                AdmobManager.getInstance().showNativeAds(StartActivity.this, activityStartBinding.flNative);
            } else if (ConfigAds.NATIVE_TYPE.equalsIgnoreCase("applovin")) {
                ApplovinManager.getInstance().loadNativeMax(StartActivity.this, activityStartBinding.flNative);
            } else if (ConfigAds.NATIVE_TYPE.equalsIgnoreCase("facebook")) {
                FacebookManager.getInstance().showBannerFacebook(StartActivity.this);
            }
        } else {
            activityStartBinding.cvNative.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilt on every tap. It cannot be cancelled by Back or an outside tap and closes only
     * through its btnOK button.
     */
    private void showDialogPrivacy() {
        dialogPrivacy = new Dialog(this);
        dialogPrivacy.setCancelable(false);
        dialogPrivacy.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPrivacy.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogPrivacy.setContentView(R.layout.dialog_privacy);
        dialogPrivacy.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.light_transparent)));
        WebView webView = dialogPrivacy.findViewById(R.id.wvPrivacy);
        // The page comes from the app's bundled assets, so it loads without network access.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        Button btnClose = dialogPrivacy.findViewById(R.id.btnOK);
        btnClose.setOnClickListener(v -> dialogPrivacy.dismiss());
        dialogPrivacy.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogPrivacy.show();
    }
}
