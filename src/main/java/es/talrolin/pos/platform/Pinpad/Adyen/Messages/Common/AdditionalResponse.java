/*
 * Details that a payment reply carries, such as the message, PSP reference, date, time, alias and
 * refusal reason. Getters turn null fields into empty strings, so callers need no null checks.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AdditionalResponse {

    @SerializedName("message")private String message;
    @SerializedName("pspReference")private String pspReference;
    @SerializedName("txdate")private String txdate;
    @SerializedName("txtime")private String txtime;
    @SerializedName("alias")private String alias;
    @SerializedName("refusalReason")private String refusalReason;
    @SerializedName("additionalData")private AdditionalData additionalData;
    /**
     * Has no annotation, so Gson maps it under its Java name "rawDecoded". It holds whatever text
     * setRawDecoded was given.
     */
    private String rawDecoded;



    /**
     * Every string starts empty, but Gson sets a field to null when the JSON value is an explicit
     * null. For example, "refusalReason": null makes getRefusalReason return "".
     */
    public AdditionalResponse(){
        message = "";
        pspReference = "";
        txdate = "";
        txtime = "";
        alias = "";
        refusalReason = "";
        rawDecoded = "";
        additionalData = new AdditionalData();
    }

    public String getRefusalReason(){ if (refusalReason != null) return refusalReason; else return "";}

    public String getAlias(){ if (alias != null) return alias; else return ""; }

    public String getMessage() { if (message != null) return message; else return ""; }

    public String getPspReference() { if (pspReference != null) return pspReference; else return ""; }

    public String getTxDate() { if (txdate != null) return txdate; else return ""; }

    public String getTxTime() { if (txtime != null) return txtime; else return ""; }

    public String getRawDecoded() { if (rawDecoded != null) return rawDecoded; else return ""; }

    /**
     * A null argument is stored as "", so rawDecoded stays non-null after any call.
     */
    public void setRawDecoded(String raw){ if (raw != null) rawDecoded = raw; else rawDecoded = ""; }

    /**
     * Not null-guarded, so an explicit null "additionalData" reaches the caller as null.
     */
    public AdditionalData getAdditionalData() { return this.additionalData; }
}
