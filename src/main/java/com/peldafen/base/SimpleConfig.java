/*
 * Plain public settings that the SDK modules read at startup. SimpleNativeAdjust takes the debug
 * flag and the Adjust app key from it, and AdjustThirdUploadLogger copies the Adjust event tokens
 * from it.
 */
package com.peldafen.base;

public class SimpleConfig {

    public String gameName = "demo";

    public boolean debug = false;

    public boolean chn = false;

    public int bannerHeight = -1;
    public int bannerWidth = -1;

    //adjust
    public String androidAdjustAppkey = "";
    /**
     * AdjustThirdUploadLogger treats a token shorter than two characters as unset, so the empty
     * default turns that event off.
     */
    public String androidAdjustGameStart = "";
    public String androidAdjustRegister = "";
    public String androidAdjustLogin = "";
    public String androidAdjustAddToCart = "";
    public String androidAdjustInitCheckout = "";
    public String androidAdjustPurchase = "";
    public String androidAdjustSubscription = "";

    //appsflyer
    public String androidAppsflyerkey = "";

    public String androidRychannel = "";
    public String androidRykey = "";

    //TopOn
    public String androidTopOnAppid = "";
    public String androidTopOnKey = "";
    public String androidToponBannePlacementId = "";
    public String androidToponInterstitialPlacementId = "";
    public String androidToponRewardPlacementId = "";

    //adtag
    public String adtag = "";
}
