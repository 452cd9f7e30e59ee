package com.peldafen.base;

/**
 * Callback handed to AdapterInterface.init.
 */
public interface SimpleCallback {
}
