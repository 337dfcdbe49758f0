package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/*
 * Esta clase es usada por servicios de pagos Asincronos
 * Guarda datos utilizadas por la aplicación de negocio o sistemas de autoservicio
 * */
public class PredefinedContent {
    /**
     * Public, and also exposed by the getter. The one-argument constructor can store null, which
     * Gson omits.
     */
    @SerializedName("ReferenceID")
    public String referenceID;

    public PredefinedContent() {
        this.referenceID = "";
    }

    public PredefinedContent(String referenceID) {
        this.referenceID = referenceID;
    }

    /*
        Guarda datos utilizados por la aplicacion de negocio.
     */
    public String getReferenceID() {
        return referenceID;
    }
}
