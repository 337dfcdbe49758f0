package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentResponseData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ReversalResponse;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Transaction data class
 */
public class TransactionData
{
    private String pspReference;
    private AdyenTransactionType type;
    private int amount;
    private String timeStamp;
    private boolean pinHasBeenIntroduced;
    private boolean isContactless;
    private PaymentReceiptLine[] receiptLines;
    private Signature signature;

    /**
     * Create new transaction data from a PaymentResponseData object
     * @param paymentResponseData PaymentResponseData object
     * @return TransactionData object
     * @throws UnsupportedEncodingException
     */
    public static TransactionData create(PaymentResponseData paymentResponseData) throws UnsupportedEncodingException
    {
        TransactionData transactionData = new TransactionData();
        // The authorized amount is scaled by 100 to integer cents. Rounding avoids truncation:
        // 12.34*100 is 1233.999... as a double and rounds to 1234.
        transactionData.setAmount((int)Math.round(paymentResponseData.getPaymentResult().getAmountsResp().getAuthorizedAmount()*100));
        transactionData.setPspReference(paymentResponseData.getPaymentResult().getPaymentAcquirerData().getAcquirerTransactionID().getTransactionID());
        transactionData.setTimeStamp(paymentResponseData.getPaymentResult().getPaymentAcquirerData().getAcquirerTransactionID().getTimeStamp());
        // This overload always records Sale.
        transactionData.setType(AdyenTransactionType.Sale);
        // True only if OnlinePIN is among the authentication methods. The same membership test on
        // the entry modes decides contactless.
        transactionData.setPinHasBeenIntroduced(Arrays.asList(paymentResponseData.getPaymentResult().getAuthenticationMethod()).contains("OnlinePIN"));
        transactionData.setContactless(Arrays.asList(paymentResponseData.getPaymentResult().getPaymentInstrumentData().getCardData().getEntryMode()).contains("Contactless"));
        // Both create overloads set receipt lines and signature, and toXml reads both without null
        // checks.
        transactionData.setReceiptLines(PaymentReceiptLine.create(paymentResponseData.getPaymentReceipt()));
        transactionData.setSignature(Signature.create(paymentResponseData));

        return transactionData;
    }

    /**
     * Create new transaction data from a reversal response
     * @param reversalResponse Reversal response
     * @param transactionReference Transaction reference
     * @return TransactionData object
     * @throws UnsupportedEncodingException
     */
    public static TransactionData create(ReversalResponse reversalResponse, TransactionReference transactionReference) throws UnsupportedEncodingException
    {
        TransactionData transactionData = new TransactionData();
        // The amount comes from the stored reference, in the same cents as the original
        // transaction.
        transactionData.setAmount(transactionReference.getAmount());
        // The PSP reference and timestamp are the reversal's own POI transaction id, not the
        // original's.
        transactionData.setPspReference(reversalResponse.getPOIData().getPoiTransactionID().getTransactionID());
        transactionData.setTimeStamp(reversalResponse.getPOIData().getPoiTransactionID().getTimeStamp());
        transactionData.setType(AdyenTransactionType.Refund);
        // Fixed values: no PIN, not contactless, an empty 0x0 signature, type Refund.
        transactionData.setPinHasBeenIntroduced(false);
        transactionData.setContactless(false);
        transactionData.setReceiptLines(PaymentReceiptLine.create(reversalResponse.getPaymentReceipt()));
        transactionData.setSignature(new Signature(0,0,new Point[0]));

        return transactionData;
    }

    /**
     * Create and return the XML string from the transaction data
     * @return Xlm descriptor
     * @throws ParserConfigurationException
     * @throws TransformerException
     */
    public String toXml() throws ParserConfigurationException, TransformerException
    {
        // Builds AdyenTransactionData with its children in this fixed order: PspReference, Amount,
        // TimeStamp, PinHasBeenIntroduced, Type, IsContactless, ReceiptItems, Signature.
        // TransactionReference.create reads PspReference, TimeStamp and Amount back by tag name.
        // Those names and the integer cents format must stay in step with it.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document document = dbf.newDocumentBuilder().newDocument();

        Element adyenTransactionData = document.createElement("AdyenTransactionData");
        document.appendChild(adyenTransactionData);

        Element pspReferenceElement = document.createElement("PspReference");
        appendChild(adyenTransactionData,pspReferenceElement,this.pspReference);

        Element amountElement = document.createElement("Amount");
        // Written as integer cents, e.g. 1234.
        appendChild(adyenTransactionData,amountElement,Integer.toString(this.amount));

        Element timeStampElement = document.createElement("TimeStamp");
        appendChild(adyenTransactionData, timeStampElement,this.timeStamp);

        Element pinHasBeenIntroducedElement = document.createElement("PinHasBeenIntroduced");
        appendChild(adyenTransactionData,pinHasBeenIntroducedElement,Boolean.toString(pinHasBeenIntroduced));

        Element typeElement = document.createElement("Type");
        // The enum constant name, Sale or Refund.
        appendChild(adyenTransactionData,typeElement,type.name());

        Element isContactlessElement = document.createElement("IsContactless");
        appendChild(adyenTransactionData,isContactlessElement,Boolean.toString(isContactless));

        appendChild(adyenTransactionData,createReceiptItemsElement(document));
        appendChild(adyenTransactionData,createSignatureElement(document));

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        // The output starts directly with the root element, with no XML declaration.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");

        StringWriter writer = new StringWriter();

        transformer.transform(new DOMSource(document),new StreamResult(writer));

        return writer.getBuffer().toString();
    }

    /**
     * Create the receipt items element
     * @param document Document object
     * @return ReceiptItems element
     */
    private Element createReceiptItemsElement(Document document)
    {
        Element receiptItemsElement = document.createElement("ReceiptItems");

        // Each line becomes a PaymentReceiptItem with Label and Text. With no lines, an empty
        // ReceiptItems element is still written.
        for(int i = 0; i < receiptLines.length; i++)
        {
            Element receiptItemElement = document.createElement("PaymentReceiptItem");
            appendChild(receiptItemElement,document.createElement("Label"),receiptLines[i].getLabel());
            appendChild(receiptItemElement,document.createElement("Text"),receiptLines[i].getText());
            receiptItemsElement.appendChild(receiptItemElement);
        }

        return receiptItemsElement;
    }

    /**
     * Create the signature element
     * @param document Document object
     * @return Signature element
     */
    private Element createSignatureElement(Document document)
    {
        Element signatureElement = document.createElement("Signature");
        // An empty signature still writes Width 0, Height 0 and an empty Points element.
        appendChild(signatureElement,document.createElement("Width"), Integer.toString(signature.getWidth()));
        appendChild(signatureElement,document.createElement("Height"),Integer.toString(signature.getHeight()));

        Element pointsElement = document.createElement("Points");

        Point[] points = signature.getPoints();
        for(int i = 0, length = points.length; i < length; i++)
        {
            Element pointElement = document.createElement("Point");
            appendChild(pointElement,document.createElement("X"),Integer.toString(points[i].getX()));
            appendChild(pointElement,document.createElement("Y"),Integer.toString(points[i].getY()));
            pointsElement.appendChild(pointElement);
        }

        signatureElement.appendChild(pointsElement);

        return signatureElement;
    }

    /**
     * Append a text element to a parent one
     * @param parentElement Parent element
     * @param child Text element to append
     * @param text Text element content
     */
    private void appendChild(Element parentElement, Element child, String text)
    {
        // setTextContent replaces any existing children of child with the text.
        child.setTextContent(text);
        parentElement.appendChild(child);
    }

    /**
     * Append an element to a parent element
     * @param parentElement Parent element
     * @param child Child element
     */
    private void appendChild(Element parentElement, Element child)
    {
        parentElement.appendChild(child);
    }

    /**
     * Set the transaction type
     * @param type Transaction type
     */
    public void setType(AdyenTransactionType type) {
        this.type = type;
    }

    /**
     * Set the transaction amount
     * @param amount Transaction amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Set the transaction PSP-reference
     * @param pspReference Transaction PSP-reference
     */
    public void setPspReference(String pspReference) {
        this.pspReference = pspReference;
    }

    /**
     * Set the transaction timestamp
     * @param timeStamp Transaction timestamp
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Flag that indicates if the pin has been introduced
     * @param pinHasBeenIntroduced Pin has been introduced flag
     */
    public void setPinHasBeenIntroduced(boolean pinHasBeenIntroduced) {
        this.pinHasBeenIntroduced = pinHasBeenIntroduced;
    }

    /**
     * Flat that indicate is the payment is contactless
     * @param contactless Is contactless flag
     */
    public void setContactless(boolean contactless) {
        isContactless = contactless;
    }

    /**
     * Set the transaction receipt lines
     * @param receiptLines Transaction receipt lines
     */
    public void setReceiptLines(PaymentReceiptLine[] receiptLines) {
        this.receiptLines = receiptLines;
    }

    /**
     * Set the transaction signature
     * @param signature Transaction signature
     */
    public void setSignature(Signature signature) {
        this.signature = signature;
    }
}
