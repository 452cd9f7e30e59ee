/*
 * Records what ModelFactory passes to init in static fields, so a test can read them without
 * holding the instance.
 */
package com.peldafen.simplenativefacebook;

import android.app.Activity;

import com.peldafen.base.ModuleInit;

/**
 * An optional module as one outside this project would be, at a name that ModelFactory lists.
 */
public class FacebookThirdUploadLogger implements ModuleInit {

    public static Activity startedWith;
    /**
     * Boxed, so null means the module was not started.
     */
    public static Boolean debug;

    @Override
    public void init(Activity activity, boolean debug) {
        startedWith = activity;
        FacebookThirdUploadLogger.debug = debug;
    }
}
