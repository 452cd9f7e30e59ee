/*
 * Receives each attribution result that an attribution module reports to the game.
 */
package com.peldafen.base.attribution;

public interface AttributionCallback {

    void onAttribution(SimpleAttributionInfo info);
}
