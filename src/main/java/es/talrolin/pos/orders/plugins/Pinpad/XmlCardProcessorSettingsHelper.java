/*
 * Parses a card-processor settings XML once and answers lookups by key against its "add" elements.
 * Each lookup scans every "add" element below the root, at any depth. It compares each element's
 * "name" attribute with the key case-insensitively, and the first match wins.
 */
package es.talrolin.pos.orders.plugins.Pinpad;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlCardProcessorSettingsHelper {

    private Document document;

    public XmlCardProcessorSettingsHelper(String xml) throws IOException, ParserConfigurationException, SAXException {
        // The string is encoded as UTF-8 bytes before parsing, and malformed XML surfaces as
        // SAXException from this constructor.
        final InputStream byteArrayInputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        DocumentBuilder dBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        this.document = dBuilder.parse(byteArrayInputStream);
    }

    /**
     * A matching element's non-empty text content, trimmed, takes precedence over its "value"
     * attribute. For example, <add name="type" value="adyen"/> gives "adyen", and <add
     * name="type"> redsys </add> gives "redsys". Whitespace-only text still counts as non-empty
     * and trims to "".
     */
    public String getSettingsValue(String cardProcessor) {
        final Element root = document.getDocumentElement();
        final NodeList nodes = root.getElementsByTagName("add");
        for (int i = 0; i < nodes.getLength(); i++) {
            final Node node = nodes.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            // Every "add" element needs a name attribute; otherwise getNamedItem returns null and
            // the lookup fails with NullPointerException.
            final Node cp_id_node = attributes.getNamedItem("name");
            String key = cp_id_node.getTextContent();
            if (key.equalsIgnoreCase(cardProcessor)) {
                if(node.getTextContent() != null && node.getTextContent().length() > 0){
                    return node.getTextContent().trim();
                }
                return attributes.getNamedItem("value").getTextContent();
            }
        }
        throw new IllegalArgumentException("No existe el elemento con atributo " + cardProcessor);
    }

    /**
     * Same scan as getSettingsValue, but it reports presence only, so a missing key returns false
     * instead of throwing.
     */
    public boolean hasSettingsValue(String cardProcessor){
        final Element root = document.getDocumentElement();
        final NodeList nodes = root.getElementsByTagName("add");
        for (int i = 0; i < nodes.getLength(); i++) {
            final Node node = nodes.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            final Node cp_id_node = attributes.getNamedItem("name");
            String key = cp_id_node.getTextContent();
            if (key.equalsIgnoreCase(cardProcessor)) {
                return true;
            }
        }
        return false;
    }

}
