/*
 * Body of a diagnosis response, holding the result, the terminal status and one status entry per
 * host.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisResponseData {
    @SerializedName("Response")
    private ResponseData response = new ResponseData();

    @SerializedName("POIStatus")
    private POIStatusData poiStatus = new POIStatusData();

    @SerializedName("HostStatus")
    private List<HostStatusData> hostStatus = new ArrayList<>();

    /**
     * Each getter gives a fresh empty object or list when Gson left the field null after an
     * explicit JSON null. That substitute is not stored, so changes made to it are lost.
     */
    public ResponseData getResponse() { return (response != null ? response : new ResponseData()); }

    public POIStatusData getPoiStatus() {
        return (poiStatus != null ? poiStatus : new POIStatusData());
    }

    public List<HostStatusData> getHostStatus() {
        return (hostStatus != null ? hostStatus : new ArrayList<>());
    }
}
