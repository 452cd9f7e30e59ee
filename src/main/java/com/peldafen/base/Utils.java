/*
 * Static helpers: a non-empty string check, and save, read and remove of one string value in the
 * private SharedPreferences file named by key. Each write and remove is logged under the
 * "peldafen" tag, and so is a read that finds a non-empty value.
 */
package com.peldafen.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Utils {
    /**
     * Returns false for both null and "".
     */
    public static boolean notNull(String s) {
        if (s == null || s.length() <= 0) {
            return false;
        }
        return true;
    }

    public static void saveDiskData(Activity activity, String key, String name, String value) {
        // Storing data into SharedPreferences
        SharedPreferences.Editor edit = activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        edit.putString(name, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate readDiskData already sees the new value.
        edit.apply();
        Log.i("peldafen", "save data to " + key + " " + name);
    }

    public static String readDiskData(Activity activity, String key, String name) {
        SharedPreferences pref = activity.getSharedPreferences(key, Context.MODE_PRIVATE);
        // A missing name and a stored empty string both end in null, so callers cannot tell them
        // apart.
        String data = pref.getString(name, "");
        if (data != null && data.length() > 0) {
            Log.i("peldafen", "read data from local " + key + " " + name + " " + data);
            return data;
        }
        return null;
    }

    public static void clearDiskData(Activity activity, String key, String name) {
        SharedPreferences.Editor edit = activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit();

        edit.remove(name);
        edit.apply();
        Log.i("peldafen", "clear data to " + key + " " + name);
    }

    public static String getBaseVersion() {
        // Same literal that SimpleNativeAdjust.getAttributionVersion returns.
        return "0.3.18";
    }
}
