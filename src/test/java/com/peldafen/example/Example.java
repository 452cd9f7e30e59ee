/*
 * Runs the integration as a game would. It points Adjust at a local address and starts the Adjust
 * module with every event token, then starts the optional modules. It fires each game event, then
 * pauses and resumes. Finally it hands a made-up attribution to the listener that init installed,
 * so the game callback prints it.
 */
package com.peldafen.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustTestOptions;
import com.adjust.sdk.IActivityHandler;
import com.peldafen.base.SimpleConfig;
import com.peldafen.base.log.ThirdUploadLoggerService;
import com.peldafen.simplenativeadjust.SimpleNativeAdjust;
import com.peldafen.simplenativeandroidsdk.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * A game's part, run under Robolectric: mvn -B -q test -Dtest=Example. Not a test; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured Android log, including Adjust's, to standard output so the
        // run can be read.
        ShadowLog.stream = System.out;
        // Android grants this at install; Adjust's servers are out of reach, so point it at this machine.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        AdjustTestOptions options = new AdjustTestOptions();
        options.baseUrl = "http://127.0.0.1:9";
        // Set before init, as in the tests, so that the Adjust instance init starts uses the local
        // base URL.
        Adjust.setTestOptions(options);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SimpleConfig config = new SimpleConfig();
        config.debug = true;
        // Each token is six characters long; SimpleNativeAdjustTest shows that one-character
        // tokens make the module send nothing.
        config.androidAdjustAppkey = "abcdefghijkl";
        config.androidAdjustGameStart = "start1";
        config.androidAdjustRegister = "regist";
        config.androidAdjustLogin = "login1";
        config.androidAdjustAddToCart = "cart12";
        config.androidAdjustInitCheckout = "check1";
        config.androidAdjustPurchase = "buy123";
        config.androidAdjustSubscription = "subs12";

        SimpleNativeAdjust adjust = new SimpleNativeAdjust();
        // Registered before init, because a previously stored attribution is reported during init
        // and would otherwise be missed.
        adjust.addAttributionCallback(info -> System.out.println("GAME got attribution: network=" + info.network
                + " campaign=" + info.campaign + " adgroup=" + info.adgroup + " creative=" + info.creative + " adid=" + info.adid));
        adjust.init(activity, config);
        // Starts every listed optional module present in the build, here
        // FacebookThirdUploadLogger, and skips absent ones.
        ModelFactory.initAll(activity, config.debug);

        // level has no Adjust token and produces no event; the next seven calls map to the tokens
        // above, and purchase and subscription carry revenue.
        ThirdUploadLoggerService.level(1);
        ThirdUploadLoggerService.gameStart();
        ThirdUploadLoggerService.registerEvent();
        ThirdUploadLoggerService.login();
        ThirdUploadLoggerService.addToCart(9.99, "USD", "order-1");
        ThirdUploadLoggerService.initCheckout(9.99, "USD", "order-1");
        ThirdUploadLoggerService.purchase(9.99, "USD", "order-1");
        ThirdUploadLoggerService.subscription(4.99, "EUR", "order-2");
        adjust.onPause(activity);
        adjust.onResume(activity);

        // What Adjust's server would answer, handed to the listener that init set.
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";
        attribution.campaign = "launch";
        attribution.adgroup = "group-a";
        attribution.creative = "banner-1";
        attribution.adid = "0123456789abcdef";
        // Reads the private activityHandler field by reflection to reach the config that init gave
        // Adjust.
        Field handler = Adjust.getDefaultInstance().getClass().getDeclaredField("activityHandler");
        handler.setAccessible(true);
        ((IActivityHandler) handler.get(Adjust.getDefaultInstance())).getAdjustConfig()
                .onAttributionChangedListener.onAttributionChanged(attribution);
        // Adjust's log appears asynchronously; the pause lets that output print before run
        // returns.
        Thread.sleep(2000);
    }
}
