/*
 * Describes the merchant device by operating system, OS version and a reference string, using
 * lower-case JSON keys. Values come only from the constructor.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class MerchantDevice {
    @SerializedName("os")
    private String os = "";
    @SerializedName("osVersion")
    private String osVersion = "";
    @SerializedName("reference")
    private String reference = "";

    public MerchantDevice() { }

    public MerchantDevice(String os, String osVersion, String reference) {
        this.os = os;
        this.osVersion = osVersion;
        this.reference = reference;
    }
}
