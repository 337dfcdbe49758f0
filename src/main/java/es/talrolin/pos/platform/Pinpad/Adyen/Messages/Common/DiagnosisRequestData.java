/*
 * Body of a diagnosis request, serialized under "HostDiagnosisFlag".
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class DiagnosisRequestData {
    @SerializedName("HostDiagnosisFlag")
    private boolean hostDiagnosisFlag = false;

    /**
     * The no-argument form asks for host diagnosis (true), which overrides the field's false
     * initializer.
     */
    public DiagnosisRequestData() {
        this(true);
    }

    public DiagnosisRequestData(boolean hostDiagnosisFlag) {
        this.hostDiagnosisFlag = hostDiagnosisFlag;
    }

    public boolean isHostDiagnosisFlag() {
        return hostDiagnosisFlag;
    }
}
