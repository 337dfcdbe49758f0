/*
 * Reference to content predefined on the terminal, written as ReferenceID; the field is public as
 * well as having a getter, so code can set it directly.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class PredefinedContent
 */
public class PredefinedContent {

    @SerializedName("ReferenceID")
    public String referenceID;

    public PredefinedContent() { referenceID = ""; }

    public PredefinedContent(String referenceID) {
        this.referenceID = referenceID;
    }

    public String getReferenceID() {
        return referenceID;
    }
}
