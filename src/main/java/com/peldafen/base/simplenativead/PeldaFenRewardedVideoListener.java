/*
 * Empty listener type for rewarded videos; implementers provide no methods.
 */
package com.peldafen.base.simplenativead;

public interface PeldaFenRewardedVideoListener {
}
