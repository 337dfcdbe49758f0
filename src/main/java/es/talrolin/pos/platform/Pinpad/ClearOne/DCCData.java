/*
 * Holds the currency-conversion details of a DCC reply as text, so Response can attach them from
 * the first DCC frame to the final response. Every field starts as an empty string, so an unset
 * getter returns "" rather than null.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

public class DCCData {
    private String importe = "";
    private String importeDCC = "";
    private String ratioConversion = "";
    private String markup = "";
    private String comision = "";
    private String txtBanco = "";

    /**
     * Each setter returns this so values can be chained in one expression.
     */
    public DCCData setImporte(String importe) {
        this.importe = importe;
        return this;
    }

    public DCCData setImporteDCC(String importeDCC) {
        this.importeDCC = importeDCC;
        return this;
    }

    public DCCData setRatioConversion(String ratioConversion) {
        this.ratioConversion = ratioConversion;
        return this;
    }

    public DCCData setMarkup(String markup) {
        this.markup = markup;
        return this;
    }

    public DCCData setComision(String comision) {
        this.comision = comision;
        return this;
    }

    public DCCData setTxtBanco(String txtBanco) {
        this.txtBanco = txtBanco;
        return this;
    }

    public String getImporte() {
        return importe;
    }

    public String getImporteDCC() {
        return importeDCC;
    }

    public String getRatioConversion() {
        return ratioConversion;
    }

    public String getMarkup() {
        return markup;
    }

    public String getComision() {
        return comision;
    }

    public String getTxtBanco() {
        return txtBanco;
    }
}
