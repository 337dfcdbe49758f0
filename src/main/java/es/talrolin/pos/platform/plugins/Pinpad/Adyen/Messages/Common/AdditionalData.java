/*
 * Nested additionalData object of AdditionalResponse, holding only an alias string that starts
 * empty.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class AdditionalData
 */
public class AdditionalData {

    @SerializedName("alias")
    private String alias;

    public AdditionalData() {
        this.alias = "";
    }

    public String getAlias() {
        return alias;
    }
}
