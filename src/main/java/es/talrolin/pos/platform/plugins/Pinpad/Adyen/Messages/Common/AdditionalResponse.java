/*
 * Decoded form of the terminal's additional response, which ResponseData fills through Gson,
 * either from Base64-encoded JSON or from a query-string map. Every String getter maps null to an
 * empty string, so callers never get null text even if parsing set a field to null. The nested
 * AdditionalData is returned as stored, with no such guard.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class AdditionalResponse
 */
public class AdditionalResponse
{
    @SerializedName("message")
    private String message;

    @SerializedName("pspReference")
    private String pspReference;

    @SerializedName("txdate")
    private String txdate;

    @SerializedName("txtime")
    private String txtime;

    @SerializedName("alias")
    private String alias;

    @SerializedName("refusalReason")
    private String refusalReason;

    @SerializedName("additionalData")
    private AdditionalData additionalData;

    /**
     * These defaults stay in place for any key the parsed input lacks, because Gson builds the
     * object through this no-argument constructor.
     */
    public AdditionalResponse() {
        this.message = "";
        this.pspReference = "";
        this.txdate = "";
        this.txtime = "";
        this.alias = "";
        this.refusalReason = "";
        this.additionalData = new AdditionalData();
    }

    public String getRefusalReason() {
        return refusalReason == null ? "" :refusalReason;
    }

    public String getAlias() {
        return alias == null ? "" :alias;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getPspReference() { return pspReference == null ? "" : pspReference; }

    public String getTxDate() {
        return txdate == null ? "" : txdate;
    }

    public String getTxTime() { return txtime == null ? "" : txtime; }

    public AdditionalData getAdditionalData() {
        return additionalData;
    }
}
