/*
 * Keeps the outcome of an approved terminal operation as text. fromPinpad and fromPinpadDCC read
 * fields split from a response, toXml serialises the ticket, the amount and the optional DCC
 * block, and build parses that XML back. Only setDccData changes an instance after a factory makes
 * it, and only getImporte turns the cent string into euros.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Result of an approved operation, kept as the strings received. An approved response is
 * code;message;ticket;importe and a DCC response is
 * code;message;importe;importeDCC;ratioConversion;markup;comision;txtBanco. Amounts arrive in
 * cents, as the frames send them.
 */
public class TransactionData {
    private String ticket = "";
    private String importe = "";
    /**
     * Null unless the operation went through DCC; toXml writes the DCC element only when it is
     * set.
     */
    private DCCData dccData;

    /**
     * Needs at least four fields; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static TransactionData fromPinpad(String[] campos) {
        TransactionData data = new TransactionData();
        data.ticket = campos[2];
        data.importe = campos[3];
        return data;
    }

    /**
     * Needs at least eight fields. Field 2 is an amount here, so ticket and importe keep their
     * defaults and only dccData is filled.
     */
    public static TransactionData fromPinpadDCC(String[] campos) {
        TransactionData data = new TransactionData();
        data.dccData = new DCCData()
                .setImporte(campos[2])
                .setImporteDCC(campos[3])
                .setRatioConversion(campos[4])
                .setMarkup(campos[5])
                .setComision(campos[6])
                .setTxtBanco(campos[7]);
        return data;
    }

    /**
     * Reads back the XML written by toXml.
     */
    public static TransactionData build(String xml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
        Element root = document.getDocumentElement();
        TransactionData data = new TransactionData();
        data.ticket = child(root, "Ticket");
        // child scans only root's direct children, so the Importe inside DCC is never taken for
        // this one, and an absent element reads as empty.
        data.importe = child(root, "Importe");
        // With several DCC elements the last one wins; with none, dccData stays null, as toXml
        // leaves it for a non-DCC operation.
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling())
            if ("DCC".equals(node.getNodeName())) {
                Element dcc = (Element) node;
                data.dccData = new DCCData()
                        .setImporte(child(dcc, "Importe"))
                        .setImporteDCC(child(dcc, "ImporteDCC"))
                        .setRatioConversion(child(dcc, "RatioConversion"))
                        .setMarkup(child(dcc, "Markup"))
                        .setComision(child(dcc, "Comision"))
                        .setTxtBanco(child(dcc, "TxtBanco"));
            }
        return data;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * The amount in euros ("12.34" for 1234 cents), as refund sends it back to the terminal.
     */
    public String getImporte() {
        // movePointLeft(2) divides by 100 exactly and toPlainString avoids exponent form: "1234"
        // gives "12.34", "5" gives "0.05" and "-250" gives "-2.50".
        return new BigDecimal(importe).movePointLeft(2).toPlainString();
    }

    public DCCData getDccData() {
        return dccData;
    }

    public TransactionData setDccData(DCCData dccData) {
        this.dccData = dccData;
        return this;
    }

    /**
     * Ticket and amount in cents, then the DCC figures when the operation went through DCC.
     */
    public String toXml() throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement("ClearOneTransactionData");
        document.appendChild(root);
        append(root, "Ticket", ticket);
        append(root, "Importe", importe);
        if (dccData != null) {
            Element dcc = document.createElement("DCC");
            root.appendChild(dcc);
            append(dcc, "Importe", dccData.getImporte());
            append(dcc, "ImporteDCC", dccData.getImporteDCC());
            append(dcc, "RatioConversion", dccData.getRatioConversion());
            append(dcc, "Markup", dccData.getMarkup());
            append(dcc, "Comision", dccData.getComision());
            append(dcc, "TxtBanco", dccData.getTxtBanco());
        }

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The result starts directly at the root with no indentation, e.g.
        // <ClearOneTransactionData><Ticket>T1</Ticket><Importe>1234</Importe></ClearOneTransactionData>.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(writer));
        return writer.toString();
    }

    private static void append(Element parent, String name, String value) {
        Element element = parent.getOwnerDocument().createElement(name);
        element.setTextContent(value);
        parent.appendChild(element);
    }

    /**
     * Returns the text of the first direct child with that name, or "" when none matches; deeper
     * descendants are not searched.
     */
    private static String child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (name.equals(node.getNodeName()))
                return node.getTextContent();
        return "";
    }
}
