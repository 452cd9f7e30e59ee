/*
 * Checks that ThirdUploadLoggerService forwards every event, with its arguments, to each
 * registered ThirdUploadLogger. Two recorders write into one shared list, so the list shows which
 * loggers were called and also the interleaving: each event reaches all loggers before the next
 * event starts.
 */
package com.peldafen.base.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ThirdUploadLoggerServiceTest {

    /**
     * Records each call as its name, the event and its arguments joined with no separators.
     */
    private static class Recorder implements ThirdUploadLogger {
        private final String name;
        private final List<String> calls;

        Recorder(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        public void level(int level) { calls.add(name + " level " + level); }
        public void gameStart() { calls.add(name + " gameStart"); }
        public void registerEvent() { calls.add(name + " registerEvent"); }
        public void login() { calls.add(name + " login"); }
        /**
         * A double and strings concatenate directly, so addToCart(1.5, "USD", "o1") records "a
         * addToCart 1.5USDo1".
         */
        public void addToCart(double v, String c, String o) { calls.add(name + " addToCart " + v + c + o); }
        public void initCheckout(double v, String c, String o) { calls.add(name + " initCheckout " + v + c + o); }
        public void purchase(double v, String c, String o) { calls.add(name + " purchase " + v + c + o); }
        public void subscription(double v, String c, String o) { calls.add(name + " subscription " + v + c + o); }
    }

    @Test
    public void everyEventReachesEveryLoggerInRegistrationOrder() {
        // The logger list is static and outlives earlier tests in the same JVM; without clearing
        // it, stale loggers would add unexpected entries.
        ThirdUploadLoggerService.loggers.clear();
        List<String> calls = new ArrayList<>();
        ThirdUploadLoggerService.addThirdUploadLogger(new Recorder("a", calls));
        ThirdUploadLoggerService.addThirdUploadLogger(new Recorder("b", calls));

        ThirdUploadLoggerService.level(2);
        ThirdUploadLoggerService.gameStart();
        ThirdUploadLoggerService.registerEvent();
        ThirdUploadLoggerService.login();
        ThirdUploadLoggerService.addToCart(1.5, "USD", "o1");
        ThirdUploadLoggerService.initCheckout(2.5, "EUR", "o2");
        ThirdUploadLoggerService.purchase(3.5, "JPY", "o3");
        ThirdUploadLoggerService.subscription(4.5, "GBP", "o4");

        // Pairs per event, with a before b, prove that each event goes out in registration order.
        assertEquals(List.of("a level 2", "b level 2", "a gameStart", "b gameStart",
                "a registerEvent", "b registerEvent", "a login", "b login",
                "a addToCart 1.5USDo1", "b addToCart 1.5USDo1", "a initCheckout 2.5EURo2", "b initCheckout 2.5EURo2",
                "a purchase 3.5JPYo3", "b purchase 3.5JPYo3", "a subscription 4.5GBPo4", "b subscription 4.5GBPo4"), calls);
    }
}
