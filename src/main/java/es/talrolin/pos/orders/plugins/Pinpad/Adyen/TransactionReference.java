/*
 * Reads a transaction's PSP reference, timestamp and integer amount back out of an XML document,
 * such as the one TransactionData.toXml writes, and exposes them read-only. Instances come only
 * from create.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TransactionReference
{
    private String timeStamp;
    private String pspReference;
    private int amount;

    private TransactionReference(String pspReference,String timeStamp, int amount)
    {
        this.timeStamp = timeStamp;
        this.pspReference = pspReference;
        this.amount = amount;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPspReference() {
        return pspReference;
    }

    public int getAmount() {
        return amount;
    }

    public static TransactionReference create(String data) throws ParserConfigurationException, IOException, SAXException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations so no external entities get resolved
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Feature not supported by this parser; entity expansion is still disabled below
        }
        factory.setExpandEntityReferences(false);
        // Malformed XML makes parse throw SAXException, which create passes on to its caller.
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(data)));

        // getElementsByTagName searches the whole tree, so only the first match of each tag
        // counts; a missing tag makes item(0) return null and the text read below throw
        // NullPointerException.
        Element pspReference = (Element)document.getElementsByTagName("PspReference").item(0);
        Element timeStamp = (Element)document.getElementsByTagName("TimeStamp").item(0);
        Element amount = (Element)document.getElementsByTagName("Amount").item(0);

        // Amount must be a plain decimal integer, e.g. 1250 as written by toXml for an authorized
        // 12.50; a decimal point or surrounding whitespace makes parseInt throw
        // NumberFormatException.
        return new TransactionReference(pspReference.getTextContent(),timeStamp.getTextContent(), Integer.parseInt(amount.getTextContent()));
    }
}
