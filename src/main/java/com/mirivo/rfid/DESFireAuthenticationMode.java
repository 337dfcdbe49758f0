package com.mirivo.rfid;

/**
 * How the current session secures commands: D40 native (3DES MAC), EV1 (CMAC), EV2.
 */
public enum DESFireAuthenticationMode {
    D40Mac,
    EV1Mac,
    EV2Full
}
