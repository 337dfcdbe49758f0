/*
 * Names the merchant application and its version under lower-case JSON keys. Values are set only
 * through the constructor, and there are no getters.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class MerchantApplication {
    @SerializedName("name")
    private String name = "";
    @SerializedName("version")
    private String version = "";

    public MerchantApplication() { }

    public MerchantApplication(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
