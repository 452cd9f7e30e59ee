/*
 * Starts the Adjust SDK as an attribution provider and passes attribution results to
 * BaseAttribution. In debug, init uses the sandbox environment with verbose logging; otherwise it
 * uses production. It then registers an attribution listener, starts Adjust, replays any
 * attribution cached in SharedPreferences and creates the Adjust event logger. Each fresh
 * attribution sets attrid, is cached as JSON and is passed on. onResume and onPause forward the
 * activity lifecycle to Adjust.
 */
package com.peldafen.simplenativeadjust;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.gson.Gson;
import com.peldafen.base.SimpleConfig;
import com.peldafen.base.attribution.BaseAttribution;
import com.peldafen.base.attribution.SimpleAttributionInfo;

public class SimpleNativeAdjust extends BaseAttribution {
    static String FILENAME = "peldafen_adjust";


    static String key = "ADJUST";
    static Gson gson = new Gson();

    String LOG_TAG = "SimpleAdjust";
    /**
     * Set only by readAttrData; the listener builds its own local info instead.
     */
    private static SimpleAttributionInfo info;

    /**
     * Stays empty until the listener fires, because a cached attribution does not set it.
     */
    String attrid = "";

    @Override
    public void init(Activity activity, SimpleConfig config) {
        final String environment;
        LogLevel logLevel = LogLevel.INFO;
        if (config.debug) {
            logLevel = LogLevel.VERBOSE;
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        } else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }

        Log.d(LOG_TAG, "ready to start with " + config.androidAdjustAppkey);
        AdjustConfig adConfig = new AdjustConfig(activity, config.androidAdjustAppkey, environment);
        adConfig.setLogLevel(logLevel);

        adConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                attrid = attribution.adid;
                SimpleAttributionInfo info = new SimpleAttributionInfo(attribution.network, attribution.campaign, attribution.adgroup, attribution.creative, attribution.adid);
                Log.d(LOG_TAG, "get adjust callback:" + gson.toJson(info));
                // Saved before the callback runs, so the next launch can replay this attribution.
                saveAttrData(activity, gson.toJson(info));
                callAttrCallbackFromThird(info);
            }
        });

        Adjust.onCreate(adConfig);
        // Marks the session active right away; later lifecycle changes arrive through onResume and
        // onPause.
        Adjust.onResume();

        // Replays the cached attribution so callers get a result before Adjust answers. If the
        // listener fires later, the callback runs again with the fresh data.
        readAttrData(activity);

        AdjustThirdUploadLogger logger = new AdjustThirdUploadLogger();
        logger.init(config);
    }

    @Override
    public String getAttributionId() {
        return attrid;
    }

    @Override
    public void onResume(Context context) {
        Adjust.onResume();
    }

    @Override
    public void onPause(Context context) {
        Adjust.onPause();
    }


    @Override
    public String getAttributionType() {
        return "adjust";
    }

    @Override
    public String getAttributionVersion() {
        return "0.3.18";
    }


    void saveAttrData(Activity activity, String data) {
        // Storing data into SharedPreferences
        SharedPreferences.Editor edit = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        edit.putString(key, data);
        edit.apply();
        Log.i("peldafen", "save attr data");
    }

    void readAttrData(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String attr = pref.getString(key, "");
        // Requiring more than two characters skips the empty default and a bare "{}", which has
        // length 2.
        if (attr != null && attr.length() > 2) {
            Log.i("peldafen", "read data from local Shared " + attr);
            info = gson.fromJson(attr, SimpleAttributionInfo.class);
            callAttrCallbackFromThird(info);
        }
    }


}
