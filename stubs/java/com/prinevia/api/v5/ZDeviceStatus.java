package com.prinevia.api.v5;

/**
 * Stand-in for the threat-defence library's device status (the library is not served by any
 * registry). The SDK only passes it on to its native threat collector.
 */
public class ZDeviceStatus {
}
