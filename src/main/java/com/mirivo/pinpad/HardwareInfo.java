package com.mirivo.pinpad;

/**
 * The pinpad's battery: charge level in percent (first byte) and whether it is charging (second
 * byte not 0).
 */
public class HardwareInfo {
    private final int mCapacity;
    private final boolean mCharging;

    HardwareInfo(byte[] data) {
        mCapacity = data[0] & 0xFF;
        mCharging = data[1] != 0;
    }

    public int getCapacity() {
        return mCapacity;
    }

    public boolean isCharging() {
        return mCharging;
    }
}
