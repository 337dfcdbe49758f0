/*
 * Holds the details of an earlier transaction that a reversal or a referenced refund needs. It is
 * read either from just a PSP reference or from the XML that TransactionData.toXml produces. The
 * private constructor is reached only through the two static factories, and the fields are set
 * once and exposed only through getters.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TransactionReference {
    private String tenderReference;
    private String timeStamp;
    private String pspReference;
    private String cardAlias;
    private boolean isContactless;
    private int amount;

    /**
     * The parameter order is tender, PSP, timestamp, which differs from the field declaration
     * order; callers must pass arguments in this order.
     */
    private TransactionReference(String tenderReference, String pspReference,
                                 String timeStamp, String cardAlias, boolean isContactless, int amount) {
        this.tenderReference = tenderReference;
        this.timeStamp = timeStamp;
        this.pspReference = pspReference;
        this.cardAlias = cardAlias;
        this.isContactless = isContactless;
        this.amount = amount;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPspReference() {
        return pspReference;
    }

    public String getTenderReference() {
        return tenderReference;
    }

    public int getAmount() {
        return amount;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public boolean getContactless() {
        return isContactless;
    }

    /**
     * Only the PSP reference is known here: tender, timestamp and alias are empty, contactless is
     * false and the amount is 0.
     */
    public static TransactionReference createFromRelatedReference(String pspReference) {
        return new TransactionReference( "", pspReference, "", "", false, 0);
    }

    /**
     * Parses the XML string and takes the first element of each name found anywhere in the
     * document. PspReference, TimeStamp, IsContactless and Amount must be present, or reading
     * their text throws NullPointerException; TenderReference and CardAlias default to empty.
     * IsContactless is true only for the text true in any letter case. Amount must be a plain
     * integer such as 1250, or it throws NumberFormatException. Malformed XML throws SAXException.
     */
    public static TransactionReference create(String transactionReference)
        throws ParserConfigurationException, IOException, SAXException {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references stay as nodes rather than being replaced by their text, and the
        // feature below makes the parser reject any document that contains a DOCTYPE.
        factory.setExpandEntityReferences(false);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Not every platform parser supports this feature
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.parse(new InputSource(new StringReader(transactionReference)));
        Element pspReferenceElement = (Element) doc.getElementsByTagName("PspReference").item(0);
        Element timeStamp = (Element) doc.getElementsByTagName("TimeStamp").item(0);
        Element amountElement = (Element) doc.getElementsByTagName("Amount").item(0);
        Element isContactlessElement = (Element) doc.getElementsByTagName("IsContactless").item(0);
        Element tenderReferenceElement = (Element) doc.getElementsByTagName("TenderReference").item(0);
        String tenderReference = tenderReferenceElement != null ? tenderReferenceElement.getTextContent() : "";
        Element cardAliasElement = (Element) doc.getElementsByTagName("CardAlias").item(0);
        String cardAlias = cardAliasElement != null ? cardAliasElement.getTextContent() : "";
        return new TransactionReference(
                tenderReference,
                pspReferenceElement.getTextContent(),
                timeStamp.getTextContent(),
                cardAlias,
                Boolean.parseBoolean(isContactlessElement.getTextContent()),
                Integer.parseInt(amountElement.getTextContent()));
    }
}
