/*
 * Empty listener type for interstitial ads; implementers provide no methods.
 */
package com.peldafen.base.simplenativead;

public interface PeldaFenInterstitialAdListener {
}
