/*
 * Sends game and payment events to Adjust, using one event token per kind. init copies the tokens
 * from SimpleConfig and registers this object with ThirdUploadLoggerService, which then calls the
 * event methods. Before init every token is empty, so each method does nothing. Cart and checkout
 * events carry currency and price as partner parameters, while purchase and subscription record
 * revenue. orderId is accepted but never sent.
 */
package com.peldafen.simplenativeadjust;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.peldafen.base.SimpleConfig;
import com.peldafen.base.log.ThirdUploadLogger;
import com.peldafen.base.log.ThirdUploadLoggerService;

public class AdjustThirdUploadLogger implements ThirdUploadLogger {

    private String gameStart = "";
    private String register = "";
    private String login = "";
    private String addToCartToken = "";
    private String initCheckoutToken = "";
    private String purchaseToken = "";
    private String subscriptionToken = "";

    /**
     * Each call registers this instance again, so calling it twice makes every event tracked
     * twice.
     */
    public void init(SimpleConfig config) {
        this.gameStart = config.androidAdjustGameStart;
        this.register = config.androidAdjustRegister;
        this.login = config.androidAdjustLogin;
        this.addToCartToken = config.androidAdjustAddToCart;
        this.initCheckoutToken = config.androidAdjustInitCheckout;
        this.purchaseToken = config.androidAdjustPurchase;
        this.subscriptionToken = config.androidAdjustSubscription;
        Log.i("SimpleThirdUploadLogger", " init AdjustThirdUploadLogger with " + gameStart + "," + register + "," + login + ","
                + addToCartToken + "," + initCheckoutToken + "," + purchaseToken + "," + subscriptionToken);
        ThirdUploadLoggerService.addThirdUploadLogger(this);
    }

    // event tokens shorter than two characters count as unset
    private boolean isTokenSet(String s) {
        if (s == null || s.length() <= 1) {
            return false;
        }
        return true;
    }

    @Override
    public void level(int level) {

    }

    @Override
    public void gameStart() {
        if (isTokenSet(gameStart)) {
            AdjustEvent event = new AdjustEvent(gameStart);
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void registerEvent() {
        if (isTokenSet(register)) {
            AdjustEvent event = new AdjustEvent(register);
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void login() {
        if (isTokenSet(login)) {
            AdjustEvent event = new AdjustEvent(login);
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void addToCart(double value, String currency, String orderId) {
        if (isTokenSet(addToCartToken)) {
            AdjustEvent event = new AdjustEvent(addToCartToken);
            event.addPartnerParameter("currency", currency);
            // Double.toString gives the price as text; 4.99 becomes "4.99" and 5 becomes "5.0".
            event.addPartnerParameter("price", Double.toString(value));
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void initCheckout(double value, String currency, String orderId) {
        if (isTokenSet(initCheckoutToken)) {
            AdjustEvent event = new AdjustEvent(initCheckoutToken);
            event.addPartnerParameter("currency", currency);
            event.addPartnerParameter("price", Double.toString(value));
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void purchase(double value, String currency, String orderId) {
        if (isTokenSet(purchaseToken)) {
            AdjustEvent event = new AdjustEvent(purchaseToken);
            // Revenue is amount plus currency code; purchase(4.99, "USD", id) reports 4.99 USD.
            event.setRevenue(value, currency);
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void subscription(double value, String currency, String orderId) {
        if (isTokenSet(subscriptionToken)) {
            AdjustEvent event = new AdjustEvent(subscriptionToken);
            event.setRevenue(value, currency);
            Adjust.trackEvent(event);
        }
    }

}
