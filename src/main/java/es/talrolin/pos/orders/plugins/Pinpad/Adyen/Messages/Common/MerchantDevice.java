/*
 * Holds the operating system, OS version and device reference strings, written under "os",
 * "osVersion" and "reference".
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * MerchantDevice (os, osVersion, reference)
 * */
public class MerchantDevice {

    @SerializedName("os")
    private String os;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("reference")
    private String reference;

    /**
     * Empty strings rather than nulls let default Gson write all three keys.
     */
    public MerchantDevice() {
        this.os = "";
        this.osVersion = "";
        this.reference = "";
    }

    /**
     * The arguments are stored unchanged, null included.
     */
    public MerchantDevice(String os, String osVersion, String reference) {
        this.os = os;
        this.osVersion = osVersion;
        this.reference = reference;
    }
}
