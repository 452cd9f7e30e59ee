/*
 * Sends each analytics event to every registered ThirdUploadLogger through one shared static list.
 * Implementations add themselves with addThirdUploadLogger, as AdjustThirdUploadLogger does in its
 * init. Each static method passes its arguments to the loggers in registration order. An event
 * sent before any logger is registered reaches nobody, because the list is empty.
 */
package com.peldafen.base.log;

import java.util.ArrayList;
import java.util.List;

public class ThirdUploadLoggerService {

    static List<ThirdUploadLogger> loggers = new ArrayList<>();

    public static void addThirdUploadLogger(ThirdUploadLogger l) {
        // Duplicates are kept, so a logger added twice receives every event twice.
        loggers.add(l);
    }

    public static void level(int level) {
        for (ThirdUploadLogger l : loggers) {
            l.level(level);
        }
    }

    public static void gameStart() {
        for (ThirdUploadLogger l : loggers) {
            l.gameStart();
        }
    }

    public static void registerEvent() {
        for (ThirdUploadLogger l : loggers) {
            l.registerEvent();
        }
    }

    public static void login() {
        for (ThirdUploadLogger l : loggers) {
            l.login();
        }
    }

    public static void addToCart(double value, String currency, String orderId) {
        for (ThirdUploadLogger l : loggers) {
            l.addToCart(value, currency, orderId);
        }
    }

    public static void initCheckout(double value, String currency, String orderId) {
        for (ThirdUploadLogger l : loggers) {
            l.initCheckout(value, currency, orderId);
        }
    }

    public static void purchase(double value, String currency, String orderId) {
        for (ThirdUploadLogger l : loggers) {
            l.purchase(value, currency, orderId);
        }
    }

    public static void subscription(double value, String currency, String orderId) {
        for (ThirdUploadLogger l : loggers) {
            l.subscription(value, currency, orderId);
        }
    }


}
