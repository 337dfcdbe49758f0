/*
 * Groups three descriptions of the calling software, the merchant application, external platform
 * and merchant device. They are serialized under "merchantApplication", "externalPlatform" and
 * "merchantDevice".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ApplicationInfo {

    @SerializedName("merchantApplication")private MerchantApplication merchantApplication;
    @SerializedName("externalPlatform")private ExternalPlatform externalPlatform;
    @SerializedName("merchantDevice")private MerchantDevice merchantDevice;

    /**
     * Builds each part empty, so Gson writes all three keys, each as at least an empty object.
     */
    public ApplicationInfo(){
        merchantApplication = new MerchantApplication();
        externalPlatform = new ExternalPlatform();
        merchantDevice = new MerchantDevice();
    }

    /**
     * Stores the three parts as given; with Gson's default settings, null parts are left out of
     * the JSON.
     */
    public ApplicationInfo(MerchantApplication merchantApplication, ExternalPlatform externalPlatform, MerchantDevice merchantDevice) {
        this.merchantApplication = merchantApplication;
        this.externalPlatform = externalPlatform;
        this.merchantDevice = merchantDevice;
    }

}
