/*
 * Lets an optional module be started with an activity and a debug flag.
 */
package com.peldafen.base;

import android.app.Activity;

/**
 * An optional module that ModelFactory creates by name and starts.
 */
public interface ModuleInit {

    void init(Activity activity, boolean debug);
}
