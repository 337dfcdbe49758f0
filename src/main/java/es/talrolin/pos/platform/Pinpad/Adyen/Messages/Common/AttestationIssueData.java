/*
 * One attestation issue, made of a name and a message. There is no explicit constructor, so the
 * fields start null and the getters turn null into "".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class AttestationIssueData {

    @SerializedName("name")private String name;
    @SerializedName("message")private String message;

    public String getName() { if (name != null) return name; else return ""; }

    public String getMessage() { if (message != null) return message; else return ""; }

}
