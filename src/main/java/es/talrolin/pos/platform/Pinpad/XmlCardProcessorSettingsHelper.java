/*
 * Parses an XML settings string once in the constructor, then answers lookups against its "add"
 * elements, matched case-insensitively by their name attribute. A setting's value is the element's
 * trimmed text when that text is not empty, otherwise its value attribute.
 */
package es.talrolin.pos.platform.Pinpad;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlCardProcessorSettingsHelper {

    private Document document;

    /**
     * The string is parsed as UTF-8 bytes, and parse or I/O errors propagate to the caller.
     */
    public XmlCardProcessorSettingsHelper(String xml) throws IOException, ParserConfigurationException, SAXException {
        InputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        // Never resolve external entities
        db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        document = db.parse(is);
    }

    public String getSettingsValue(String attributeName) {

        // The search covers all descendants of the root in document order, so among duplicate
        // names the first wins. For example, <add name="Type" value="Adyen"/> answers
        // getSettingsValue("type") with "Adyen".
        NodeList nList = document.getDocumentElement().getElementsByTagName("add");

        for (int i=0; i < nList.getLength(); i++) {
            Node node = nList.item(i);

            NamedNodeMap attrMap = node.getAttributes();
            // Each "add" element is expected to carry a name attribute.
            Node attrName = attrMap.getNamedItem("name");
            String attrNameString = attrName.getTextContent();
            if (attrNameString.equalsIgnoreCase(attributeName)) {

                // Algunas transacciones tienen valor como atributo y otras como contenido
                if( node.getTextContent() != null && node.getTextContent().length() > 0) {
                    return node.getTextContent().trim();
                }
                else {
                    Node attrValue = attrMap.getNamedItem("value");
                    // Unlike text content, the attribute value is returned untrimmed.
                    return attrValue.getTextContent();
                }
            }
        }

        // A missing setting throws, so optional settings should be checked with hasSettingsValue
        // first.
        throw new IllegalArgumentException("No existe el elemento con atributo " + attributeName);
    }

    /**
     * Uses the same case-insensitive name matching as getSettingsValue, but never reads a value.
     */
    public boolean hasSettingsValue(String attributeName) {
        NodeList nList = document.getDocumentElement().getElementsByTagName("add");

        for (int i=0; i < nList.getLength(); i++) {
            Node node = nList.item(i);

            NamedNodeMap attrMap = node.getAttributes();
            Node attrName = attrMap.getNamedItem("name");

            String attrNameString = attrName.getTextContent();

            if (attrNameString.equalsIgnoreCase(attributeName)) {
                return true;
            }
        }

        return false;
    }
}
