/*
 * Holds the "alias" string of a reply's additional data, which stays empty unless Gson overwrites
 * it.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AdditionalData {

    @SerializedName("alias")private String alias;

    public AdditionalData(){
        alias = "";
    }

    public String getAlias() { return this.alias; };

}
