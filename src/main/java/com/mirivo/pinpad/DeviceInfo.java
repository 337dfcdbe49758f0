package com.mirivo.pinpad;

import java.nio.charset.StandardCharsets;

/**
 * The pinpad's identification: serial number, firmware name and version, application version and
 * PKAA version, sent as text fields separated by '|'. Fields the device leaves out are "".
 */
public class DeviceInfo {
    private final String[] mFields;

    DeviceInfo(byte[] data) {
        String[] fields = new String(data, StandardCharsets.UTF_8).split("\\|", -1);
        mFields = java.util.Arrays.copyOf(fields, 5);
    }

    private String field(int index) {
        return mFields[index] == null ? "" : mFields[index];
    }

    public String getDeviceSerialNumber() {
        return field(0);
    }

    public String getFirmwareName() {
        return field(1);
    }

    public String getFirmwareVersion() {
        return field(2);
    }

    public String getApplicationVersion() {
        return field(3);
    }

    public String getPkaaVersion() {
        return field(4);
    }
}
