/*
 * Shows a full-screen splash for five seconds while it fetches ad settings, then hands off to
 * StartActivity. onCreate starts the Mobile Ads SDK and fires a Volley GET, whose response fills
 * the static ConfigAds fields and then initializes the three ad managers. It also schedules the
 * handoff on a main-looper handler. The handoff does not wait for the response, so if the fetch
 * fails or is slow, later screens read ConfigAds as it stood before.
 */
package com.renrobex.pianikateloletbus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renrobex.pianikateloletbus.ads.AdmobManager;
import com.renrobex.pianikateloletbus.ads.ApplovinManager;
import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.renrobex.pianikateloletbus.ads.FacebookManager;
import com.renrobex.pianikateloletbus.databinding.ActivitySplashBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    ActivitySplashBinding activitySplashBinding;
    /**
     * Main-thread handler that owns the delayed handoff, so onDestroy can cancel it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySplashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(activitySplashBinding.getRoot());
        MobileAds.initialize(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadData();
        // 5000 ms after creation the splash opens StartActivity, whether or not loadData has
        // answered.
        handler.postDelayed(this::startToStartActivity, 5000);
    }

    @Override
    protected void onDestroy() {
        // A splash left or recreated within the 5 seconds hands off no more.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each element of the "Ads" array overwrites every ConfigAds field, so with several elements
     * the last one wins. With an empty array nothing changes, though the managers are still
     * initialized. A missing key or a non-integer interval_inters throws JSONException, which
     * leaves the fields set so far and skips manager init. A network error is ignored.
     */
    private void loadData() {
        StringRequest request = new StringRequest(Request.Method.GET, ConfigAds.LINK_JSON, s -> {
            try {
                JSONObject jsonObjectMain = new JSONObject(s);
                JSONArray jsonArrayAds = jsonObjectMain.getJSONArray("Ads");
                for (int i = 0; i < jsonArrayAds.length(); i++) {
                    JSONObject jsonObjectItem = jsonArrayAds.getJSONObject(i);
                    ConfigAds.ON_OFF_ADS = jsonObjectItem.getString("on_off_ads");
                    ConfigAds.BANNER_TYPE = jsonObjectItem.getString("banner_type");
                    ConfigAds.INTERS_TYPE = jsonObjectItem.getString("inters_type");
                    ConfigAds.NATIVE_TYPE = jsonObjectItem.getString("native_type");
                    ConfigAds.ADMOB_BANNER = jsonObjectItem.getString("admob_banner");
                    ConfigAds.ADMOB_INTERS = jsonObjectItem.getString("admob_inters");
                    ConfigAds.ADMOB_NATIVE = jsonObjectItem.getString("admob_native");
                    ConfigAds.APPLOVIN_BANNER = jsonObjectItem.getString("applovin_banner");
                    ConfigAds.APPLOVIN_INTERS = jsonObjectItem.getString("applovin_inters");
                    ConfigAds.APPLOVIN_NATIVE = jsonObjectItem.getString("applovin_native");
                    ConfigAds.FACEBOOK_BANNER = jsonObjectItem.getString("facebook_banner");
                    ConfigAds.FACEBOOK_INTERS = jsonObjectItem.getString("facebook_inters");
                    ConfigAds.FACEBOOK_NATIVE = jsonObjectItem.getString("facebook_native");
                    ConfigAds.INTERVAL_INTERS = jsonObjectItem.getInt("interval_inters");
                }

                // Managers are set up only after ConfigAds holds the fetched IDs; Volley delivers
                // the response on the main thread, so this runs there.
                AdmobManager.getInstance().init(this);
                ApplovinManager.getInstance().init(this);
                FacebookManager.getInstance().init(this);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, volleyError -> {
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * finish removes the splash from the back stack, so Back from StartActivity does not return to
     * it.
     */
    public void startToStartActivity(){
        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
        startActivity(intent);
        finish();
    }
}
