/*
 * Finds optional modules by class name and initializes the ones present. Each name is loaded by
 * reflection, built with its no-argument constructor, cast to ModuleInit and given the activity
 * and debug flag. A class that is missing is logged and skipped, so the app runs with any subset
 * of these modules included.
 */
package com.peldafen.simplenativeandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.peldafen.base.ModuleInit;

public class ModelFactory {

    static String[] classNames = {
            "com.peldafen.simplenativefirebase.SimpleNativePush",
            "com.peldafen.simplenativefacebook.FacebookThirdUploadLogger",
            "com.peldafen.simplenativefirebase.FirebaseThirdUploadLogger"
    };

    public static void initAll(Activity activity, boolean debug) {
        for (String cn : classNames) {
            try {
                Class<?> aClass = Class.forName(cn);
                Log.d(SimpleNativeAndroidSDK.LOG_TAG, "ModelFactory found class with:" + cn);
                // A class that is not a ModuleInit throws ClassCastException, which is not caught
                // here and ends the loop.
                ModuleInit o = (ModuleInit) aClass.newInstance();
                o.init(activity, debug);
            } catch (ClassNotFoundException e) {
                Log.d(SimpleNativeAndroidSDK.LOG_TAG, "ModelFactory not found class with:" + cn);
            } catch (IllegalAccessException e) {
                Log.e(SimpleNativeAndroidSDK.LOG_TAG, "ModelFactory catch IllegalAccessException with:" + cn);
            } catch (InstantiationException e) {
                Log.e(SimpleNativeAndroidSDK.LOG_TAG, "ModelFactory catch InstantiationException with:" + cn);
            }
        }

    }
}
