/*
 * Holds the Android log tag constant as a public static string.
 */
package com.peldafen.simplenativeandroidsdk;

public class SimpleNativeAndroidSDK {

    public static final String LOG_TAG = "SimpleNativeAndroidSDK";
}
