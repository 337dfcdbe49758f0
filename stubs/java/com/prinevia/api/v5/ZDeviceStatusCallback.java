package com.prinevia.api.v5;

/**
 * Stand-in for the threat-defence library's device status listener (the library is not served by
 * any registry).
 */
public interface ZDeviceStatusCallback {
    void onDeviceStatus(ZDeviceStatus newDeviceStatus);
}
