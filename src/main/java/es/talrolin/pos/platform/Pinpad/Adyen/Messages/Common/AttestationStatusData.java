/*
 * Attestation status read from JSON, made of a status string, a self-resolvable flag and a list of
 * issues. Getters return "" or an empty list in place of null.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttestationStatusData {

    @SerializedName("status")private String status;
    /**
     * A primitive, so it reads as false when the key is missing.
     */
    @SerializedName("selfResolvableIssues")private boolean selfResolvableIssues;
    @SerializedName("resolvableIssues")private List<AttestationIssueData> resolvableIssues;

    public String getStatus() { if (status != null) return status; else return ""; }

    public boolean getSelfResolvableIssues() { return selfResolvableIssues; }

    /**
     * A null list yields a new empty ArrayList on each call, so items added to that list are not
     * kept.
     */
    public List<AttestationIssueData> getResolvableIssues() {
        if (resolvableIssues != null) return resolvableIssues; else return new ArrayList<>();
    }

}
