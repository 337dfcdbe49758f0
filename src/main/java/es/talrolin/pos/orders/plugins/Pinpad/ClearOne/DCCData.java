/*
 * Holds the DCC values of a reply as strings: amount, DCC amount, conversion ratio, markup,
 * commission and bank text. Every field starts as "", so a getter returns null only if a setter
 * was given null. Each setter returns this, so the values can be set in one chained expression.
 * ClearOne passes this object from a first reply into the creation of the second, so the values
 * stay with the final result.
 */
package es.talrolin.pos.orders.plugins.Pinpad.ClearOne;

public class DCCData {
    private String importe = "";
    private String importeDCC = "";
    private String ratioConversion = "";
    private String markup = "";
    private String comision = "";
    private String txtBanco = "";

    public DCCData setImporte(String value) {
        importe = value;
        return this;
    }

    public DCCData setImporteDCC(String value) {
        importeDCC = value;
        return this;
    }

    public DCCData setRatioConversion(String value) {
        ratioConversion = value;
        return this;
    }

    public DCCData setMarkup(String value) {
        markup = value;
        return this;
    }

    public DCCData setComision(String value) {
        comision = value;
        return this;
    }

    public DCCData setTxtBanco(String value) {
        txtBanco = value;
        return this;
    }

    public String getImporte() { return importe; }

    public String getImporteDCC() { return importeDCC; }

    public String getRatioConversion() { return ratioConversion; }

    public String getMarkup() { return markup; }

    public String getComision() { return comision; }

    public String getTxtBanco() { return txtBanco; }
}
