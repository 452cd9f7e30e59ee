/*
 * Checks that ModelFactory.initAll skips a listed module class absent from the build and starts a
 * present one with the given activity and debug flag.
 */
package com.peldafen.simplenativeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.peldafen.simplenativefacebook.FacebookThirdUploadLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelFactoryTest {

    @Test
    public void presentModuleIsStartedAndAbsentOnesAreSkipped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first listed name is absent from the build: the loop must go on to the second.
        ModelFactory.initAll(activity, true);
        // Identity, not equality: the module must get this exact activity, and a null debug would
        // mean init never ran.
        assertSame(activity, FacebookThirdUploadLogger.startedWith);
        assertEquals(Boolean.TRUE, FacebookThirdUploadLogger.debug);
    }
}
