/*
 * Groups three descriptors, the merchant application, the external platform and the merchant
 * device, under one JSON object. They come either as empty defaults or as parts the caller
 * supplies. The no-argument constructor gives each its own instance with empty strings, so all
 * three keys still appear in the JSON.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * ApplicationInfo (merchantApplication, externalPlatform, merchantDevice)
 * */
public class ApplicationInfo {

    @SerializedName("merchantApplication")
    private MerchantApplication merchantApplication;
    @SerializedName("externalPlatform")
    private ExternalPlatform externalPlatform;
    @SerializedName("merchantDevice")
    private MerchantDevice merchantDevice;

    public ApplicationInfo() {
        this.merchantApplication = new MerchantApplication();
        this.externalPlatform = new ExternalPlatform();
        this.merchantDevice = new MerchantDevice();
    }

    /**
     * The objects are stored as given; with Gson's default settings a null argument drops that key
     * from the JSON.
     */
    public ApplicationInfo(MerchantApplication merchantApplication, ExternalPlatform externalPlatform, MerchantDevice merchantDevice) {
        this.merchantApplication = merchantApplication;
        this.externalPlatform = externalPlatform;
        this.merchantDevice = merchantDevice;
    }
}
