/*
 * Holds an application name and version under lowercase keys; the no-argument form sets both to ""
 * so the keys are still written.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * MerchantApplication (name, version)
 * */
public class MerchantApplication {
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;

    public MerchantApplication() {
        this.name = "";
        this.version = "";
    }

    /**
     * The values are stored as given; a null drops its key under Gson's defaults.
     */
    public MerchantApplication(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
