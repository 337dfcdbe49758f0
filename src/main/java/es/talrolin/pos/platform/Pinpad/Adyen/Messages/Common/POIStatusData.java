/*
 * Terminal status from a diagnosis response: whether communication is working, plus a global
 * status string. getGlobalStatus returns "" for null, and a missing flag reads as false.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class POIStatusData {
    @SerializedName("CommunicationOKFlag")
    private boolean communicationOKFlag = false;

    @SerializedName("GlobalStatus")
    private String globalStatus = "";

    public boolean isCommunicationOKFlag() {
        return communicationOKFlag;
    }

    public String getGlobalStatus() {
        return (globalStatus != null ? globalStatus : "");
    }
}
