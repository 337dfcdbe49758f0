package com.adyen.ipp.mobile;

/**
 * The state of a secure PIN session; only the native side of SecureActivity writes and reads it.
 */
public final class SessionState {
}
