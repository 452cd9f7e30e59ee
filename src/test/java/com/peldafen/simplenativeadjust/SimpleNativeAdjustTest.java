/*
 * Verifies SimpleNativeAdjust against the Adjust SDK under Robolectric by reading what Adjust
 * logs. setUp resets Adjust and the shared logger list before each test. Each test starts a fresh
 * module through start and drives it through ThirdUploadLoggerService or lifecycle calls. It then
 * polls the log with adjustLogWith and extracts the sent events with addedEvents. Attribution is
 * delivered by invoking the listener init installed, and every report lands in reported.
 */
package com.peldafen.simplenativeadjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.AdjustTestOptions;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.LogLevel;
import com.peldafen.base.SimpleConfig;
import com.peldafen.base.attribution.SimpleAttributionInfo;
import com.peldafen.base.log.ThirdUploadLoggerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SimpleNativeAdjustTest {

    private Activity activity;
    /**
     * Filled by the callback that start registers, with one entry per attribution report, in
     * order.
     */
    private final List<SimpleAttributionInfo> reported = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Built first, because resetAdjust hands this activity to Adjust as its context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric keeps static fields across tests: drop the loggers of earlier tests.
        Field loggers = ThirdUploadLoggerService.class.getDeclaredField("loggers");
        loggers.setAccessible(true);
        ((List<?>) loggers.get(null)).clear();
        resetAdjust();
    }

    /** Adjust is one per process; this makes the next init start it anew, as at a relaunch. */
    private void resetAdjust() {
        AdjustTestOptions options = new AdjustTestOptions();
        options.teardown = true;
        options.context = activity;
        options.baseUrl = "http://127.0.0.1:9";
        Adjust.setTestOptions(options);
    }

    /**
     * Every start uses the same app key, and the callback is added before init so that an
     * attribution restored during init is caught.
     */
    private SimpleNativeAdjust start(SimpleConfig config) {
        config.androidAdjustAppkey = "abcdefghijkl";
        SimpleNativeAdjust adjust = new SimpleNativeAdjust();
        adjust.addAttributionCallback(reported::add);
        adjust.init(activity, config);
        return adjust;
    }

    /** Adjust's log so far, once it holds the given text (waits at most 10 s). */
    private static String adjustLogWith(String text) throws InterruptedException {
        String log = "";
        // Up to 100 passes of 100 ms each, and the log is rebuilt from scratch on each pass; text
        // logged at 0.25 s is seen on the third pass.
        for (int i = 0; i < 100 && !log.contains(text); i++) {
            Thread.sleep(100);
            StringBuilder all = new StringBuilder();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
                // One message per line, so the MULTILINE $ in addedEvents matches the end of each
                // message.
                all.append(item.msg).append('\n');
            }
            log = all.toString();
        }
        assertTrue("Adjust never logged " + text, log.contains(text));
        return log;
    }

    private static List<String> addedEvents(String log) {
        List<String> events = new ArrayList<>();
        // The greedy .* runs to the closing parenthesis at line end and keeps nested parentheses:
        // "Added package 6 (event(4.50000 JPY, 'buy123'))" yields "event(4.50000 JPY, 'buy123')".
        Matcher m = Pattern.compile("Added package \\d+ \\((event.*)\\)$", Pattern.MULTILINE).matcher(log);
        while (m.find()) {
            events.add(m.group(1));
        }
        return events;
    }

    @Test
    public void gameEventsReachAdjust() throws Exception {
        SimpleConfig config = new SimpleConfig();
        config.debug = true;
        config.androidAdjustGameStart = "start1";
        config.androidAdjustRegister = "regist";
        config.androidAdjustLogin = "login1";
        config.androidAdjustAddToCart = "cart12";
        config.androidAdjustInitCheckout = "check1";
        config.androidAdjustPurchase = "buy123";
        config.androidAdjustSubscription = "subs12";
        start(config);

        // level has no token in the config, so it must add no package; the expected list starts at
        // start1.
        ThirdUploadLoggerService.level(3);
        ThirdUploadLoggerService.gameStart();
        ThirdUploadLoggerService.registerEvent();
        ThirdUploadLoggerService.login();
        ThirdUploadLoggerService.addToCart(9.99, "USD", "o1");
        ThirdUploadLoggerService.initCheckout(19.5, "EUR", "o2");
        ThirdUploadLoggerService.purchase(4.5, "JPY", "o3");
        ThirdUploadLoggerService.subscription(2.25, "GBP", "o4");

        // Waits for the last event; since Adjust keeps call order, all earlier events are logged
        // by then.
        String log = adjustLogWith("'subs12')");
        assertEquals(List.of("event'start1'", "event'regist'", "event'login1'", "event'cart12'",
                        "event'check1'", "event(4.50000 JPY, 'buy123')", "event(2.25000 GBP, 'subs12')"),
                addedEvents(log));
        // Cart and checkout carry price and currency as partner parameters, with the price as
        // given (19.5 stays 19.5). Purchase and subscription carry revenue, shown to five
        // decimals.
        assertTrue(log.contains("partner_params   {\"currency\":\"USD\",\"price\":\"9.99\"}"));
        assertTrue(log.contains("partner_params   {\"currency\":\"EUR\",\"price\":\"19.5\"}"));
        assertTrue(log.contains("revenue          4.50000"));
        assertTrue(log.contains("currency         GBP"));
    }

    @Test
    public void oneCharacterTokensSendNothing() throws Exception {
        SimpleConfig config = new SimpleConfig();
        config.debug = true;
        config.androidAdjustGameStart = "g";
        config.androidAdjustPurchase = "p";
        SimpleNativeAdjust adjust = start(config);

        // Both calls have a configured one-character token, yet neither may add a package.
        ThirdUploadLoggerService.gameStart();
        ThirdUploadLoggerService.purchase(1, "USD", "o1");
        // Adjust handles calls in order: once the pause shows, the events would have shown.
        adjust.onPause(activity);

        assertEquals(List.of(), addedEvents(adjustLogWith("Subsession end")));
    }

    @Test
    public void debugStartsSandboxElseProduction() throws Exception {
        SimpleConfig config = new SimpleConfig();
        config.debug = true;
        start(config);
        assertTrue(adjustLogWith("Subsession start").contains("SANDBOX:"));

        resetAdjust();
        // Clearing the captured log keeps the first run's SANDBOX lines from failing the
        // production check.
        ShadowLog.clear();
        config.debug = false;
        start(config);
        assertFalse(adjustLogWith("PRODUCTION:").contains("SANDBOX:"));
        // Adjust hides its log in production, so read the level that init gave it.
        Field level = AdjustFactory.getLogger().getClass().getDeclaredField("logLevel");
        level.setAccessible(true);
        assertEquals(LogLevel.INFO, level.get(AdjustFactory.getLogger()));
    }

    @Test
    public void attributionIsReportedKeptAndRestoredAtNextStart() throws Exception {
        SimpleConfig config = new SimpleConfig();
        SimpleNativeAdjust adjust = start(config);
        // A fresh start has no stored attribution, so nothing is reported yet.
        assertEquals(0, reported.size());

        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "net";
        attribution.campaign = "camp";
        attribution.adgroup = "group";
        attribution.creative = "ad";
        attribution.adid = "adid-1";
        // Hands the attribution to the listener that init put on Adjust's config, as a server
        // answer would.
        Field handler = Adjust.getDefaultInstance().getClass().getDeclaredField("activityHandler");
        handler.setAccessible(true);
        ((IActivityHandler) handler.get(Adjust.getDefaultInstance())).getAdjustConfig()
                .onAttributionChangedListener.onAttributionChanged(attribution);

        // The module must expose adid as its id, report all five fields once, and store them as
        // JSON under key ADJUST in peldafen_adjust.
        assertEquals("adid-1", adjust.getAttributionId());
        assertEquals(1, reported.size());
        assertReported(reported.get(0));
        assertTrue(activity.getSharedPreferences("peldafen_adjust", Context.MODE_PRIVATE)
                .getString("ADJUST", "").contains("\"adid\":\"adid-1\""));

        // This is a relaunch with no new server answer: the stored attribution alone must be
        // reported once during init.
        resetAdjust();
        reported.clear();
        start(config);
        assertEquals(1, reported.size());
        assertReported(reported.get(0));
    }

    /**
     * Compares the fields, in constructor order, against the values set above.
     */
    private static void assertReported(SimpleAttributionInfo info) {
        assertEquals(List.of("net", "camp", "group", "ad", "adid-1"),
                List.of(info.network, info.campaign, info.adgroup, info.creative, info.adid));
    }

    @Test
    public void pauseAndResumeReachAdjust() throws Exception {
        SimpleConfig config = new SimpleConfig();
        config.debug = true;
        SimpleNativeAdjust adjust = start(config);
        adjustLogWith("Subsession start");
        // Drops the first Subsession start so that the final wait matches only the one the resume
        // causes; without this, the order check would compare against the stale start.
        ShadowLog.clear();
        adjust.onPause(activity);
        adjustLogWith("Subsession end");
        adjust.onResume(activity);
        String log = adjustLogWith("Subsession start");
        assertTrue(log.indexOf("Subsession end") < log.indexOf("Subsession start"));
    }
}
