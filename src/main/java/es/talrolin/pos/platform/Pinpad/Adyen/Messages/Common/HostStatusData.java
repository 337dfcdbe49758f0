/*
 * Status of one host in a diagnosis response: whether it can be reached, and its acquirer id.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class HostStatusData {
    /**
     * A missing key leaves this false, so an absent flag reads as unreachable.
     */
    @SerializedName("IsReachableFlag")
    private boolean isReachableFlag = false;

    @SerializedName("AcquirerID")
    private String acquirerID = "";

    public boolean isReachableFlag() { return isReachableFlag; }
    public String getAcquirerID() {
        return (acquirerID != null ? acquirerID : "");
    }
}
