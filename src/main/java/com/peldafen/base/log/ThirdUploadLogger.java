/*
 * The events one analytics backend receives from ThirdUploadLoggerService. AdjustThirdUploadLogger
 * is one implementation.
 */
package com.peldafen.base.log;

public interface ThirdUploadLogger {

    void level(int level);

    void gameStart();

    void registerEvent();

    void login();

    void addToCart(double value, String currency, String orderId);

    void initCheckout(double value, String currency, String orderId);

    void purchase(double value, String currency, String orderId);

    void subscription(double value, String currency, String orderId);
}
