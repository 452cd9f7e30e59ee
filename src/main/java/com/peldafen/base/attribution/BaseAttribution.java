/*
 * Base for attribution modules: subclasses supply startup, lifecycle hooks and identity, and
 * report each result through callAttrCallbackFromThird, which this class passes on to every
 * registered callback.
 */
package com.peldafen.base.attribution;

import android.app.Activity;
import android.content.Context;

import com.peldafen.base.SimpleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * An attribution module. The game registers its callbacks, then calls init.
 */
public abstract class BaseAttribution {

    /**
     * Kept in insertion order with no removal; a callback added twice is called twice for each
     * report.
     */
    private final List<AttributionCallback> callbacks = new ArrayList<>();

    public abstract void init(Activity activity, SimpleConfig config);

    public abstract String getAttributionId();

    public abstract void onResume(Context context);

    public abstract void onPause(Context context);

    public abstract String getAttributionType();

    public abstract String getAttributionVersion();

    public void addAttributionCallback(AttributionCallback cb) {
        callbacks.add(cb);
    }

    /**
     * Reports the info to every registered callback, in registration order.
     */
    protected void callAttrCallbackFromThird(SimpleAttributionInfo info) {
        for (AttributionCallback cb : callbacks) {
            cb.onAttribution(info);
        }
    }
}
