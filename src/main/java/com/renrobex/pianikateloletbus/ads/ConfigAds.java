/*
 * Holds the ad settings as mutable static fields: unit IDs for each network, the network chosen
 * for each ad format, an on/off switch, an interstitial interval and the address of a JSON config.
 * The managers read the unit IDs when they create each ad object.
 */
package com.renrobex.pianikateloletbus.ads;

public class ConfigAds {
    public static int INTERVAL_INTERS = 0;
    public static String ADMOB_BANNER = "";
    public static String ADMOB_INTERS = "";
    public static String FACEBOOK_BANNER = "";
    public static String FACEBOOK_INTERS = "";
    public static String FACEBOOK_NATIVE = "";
    public static String ADMOB_NATIVE = "";
    public static String APPLOVIN_BANNER = "";
    public static String APPLOVIN_INTERS = "";
    public static String APPLOVIN_NATIVE = "";
    public static String NATIVE_TYPE = "";
    public static String BANNER_TYPE = "";
    public static String INTERS_TYPE = "";
    public static String ON_OFF_ADS = "";
    public static String LINK_JSON = "https://ads-config.example/config/pianika_basuri.json";
}
