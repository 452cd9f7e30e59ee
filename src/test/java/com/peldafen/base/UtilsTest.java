/*
 * Checks the Utils disk storage round trip under Robolectric: a saved value reads back, and both a
 * cleared key and an empty saved value read as null.
 */
package com.peldafen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void savedValueReadsBackAndClearedOrEmptyReadsNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.saveDiskData(activity, "prefs", "name", "value");
        assertEquals("value", Utils.readDiskData(activity, "prefs", "name"));

        Utils.clearDiskData(activity, "prefs", "name");
        assertNull(Utils.readDiskData(activity, "prefs", "name"));

        // An empty value is stored like a clear, so a caller cannot tell an empty string from an
        // absent key.
        Utils.saveDiskData(activity, "prefs", "name", "");
        assertNull(Utils.readDiskData(activity, "prefs", "name"));
    }
}
