/*
 * Carries one action string under the lower-case key "action". The only constructor requires that
 * action.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("action")
    private String action = "";

    public Metadata(String action) {
        this.action = action;
    }
}
