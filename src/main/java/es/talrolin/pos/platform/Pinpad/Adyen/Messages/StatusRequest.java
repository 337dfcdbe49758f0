/*
 * Top-level Gson envelope for a status request, holding its StatusSaleToPOIRequest under
 * "SaleToPOIRequest". It has no getter, so the body is set only through a constructor.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages;

import com.google.gson.annotations.SerializedName;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.StatusSaleToPOIRequest;

public class StatusRequest {

    @SerializedName("SaleToPOIRequest")private StatusSaleToPOIRequest saleToPOIRequest;

    public StatusRequest(){
        saleToPOIRequest = new StatusSaleToPOIRequest();
    }
    public StatusRequest(StatusSaleToPOIRequest content){
        saleToPOIRequest = content;
    }

}
