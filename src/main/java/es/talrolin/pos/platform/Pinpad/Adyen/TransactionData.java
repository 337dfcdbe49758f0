/*
 * Collects the outcome of a completed transaction from a terminal response and turns it into an
 * XML string. It is filled either from a payment response, where every field comes from the
 * response, or from a reversal response plus the stored TransactionReference of the original
 * payment. toXml writes the fields as child elements of AdyenTransactionData.
 * TransactionReference.create reads PspReference, TimeStamp, Amount, IsContactless,
 * TenderReference and CardAlias back by these element names, so the names must stay the same in
 * both places.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionResponse;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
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

public class TransactionData {
	private String pspReference;
	private int amount;
	private String tenderReference;
	private String cardAlias;
	private String timeStamp;
	private boolean pinHasBeenIntroduced;
	private boolean isContactless;
	private PaymentReceiptLine[] receiptLines;
	private Signature signature;
	private AdyenTransactionType type;

	/**
	 * These defaults keep every field non-null, so toXml works on an instance that was never
	 * filled: empty strings, zero amount, no receipt lines, an empty signature and type Sale.
	 */
	public TransactionData() {
		pspReference = "";
		amount = 0;
		tenderReference = "";
		cardAlias = "";
		timeStamp = "";
		pinHasBeenIntroduced = false;
		isContactless = false;
		receiptLines = new PaymentReceiptLine[0];
		signature = new Signature(0, 0, new Point[0]);
		type = AdyenTransactionType.Sale;
	}

	/**
	 * Only the PSP reference is set; every other field keeps the defaults above.
	 */
	public TransactionData(String pspReference) {
		this();
		this.pspReference = pspReference;
	}

	public static TransactionData createFromTransaction(TransactionResponse transactionResponse) throws UnsupportedEncodingException {
		// The authorized amount becomes cents, rounded: 12.34 * 100 is 1233.999... as a double.
		int amount = (int) Math.round(transactionResponse.getPaymentResult().getAmountsResp().getAuthorizedAmount() * 100);
		TransactionData transactionData = new TransactionData();
		transactionData.setAmount(amount);
		transactionData.setCardAlias(transactionResponse.getResponse().buildAdditionalResponse().getAlias());
		transactionData.setTenderReference(transactionResponse.getPoiData().getPoiTransactionID().getTenderReference());
		// The PSP reference and the timestamp come from the acquirer transaction id, while the
		// tender reference on the line above comes from the POI transaction id.
		transactionData.setPspReference(transactionResponse.getPaymentResult().getPaymentAcquirerData().getAcquirerTransactionID().getTransactionID());
		transactionData.setTimeStamp(transactionResponse.getPaymentResult().getPaymentAcquirerData().getAcquirerTransactionID().getTimeStamp());
		// The sign of the cents amount picks the type: zero or more is Sale, so 0 is Sale and -500
		// is Refund.
		transactionData.setType(amount >= 0 ? AdyenTransactionType.Sale : AdyenTransactionType.Refund);
		// True only when the authentication method list contains the exact string OnlinePIN; the
		// next line runs the same test for Contactless in the entry modes.
		transactionData.setPinHasBeenIntroduced(Arrays.asList(transactionResponse.getPaymentResult().getAuthenticationMethod()).contains("OnlinePIN"));
		transactionData.setContactless(Arrays.asList(transactionResponse.getPaymentResult().getPaymentInstrumentData().getCardData().getEntryMode()).contains("Contactless"));
		// PaymentReceiptLine and Signature parse the receipt lines and the signature; only the
		// first receipt item is used.
		transactionData.setReceiptLines(PaymentReceiptLine.create(transactionResponse.getPaymentReceipt()));
		transactionData.setSignature(Signature.create(transactionResponse));
		return transactionData;
	}

	/**
	 * For a refund made against an earlier payment. The reversal response supplies the new tender
	 * reference, transaction id and timestamp. Amount, card alias and the contactless flag are
	 * copied from the original payment's reference. PIN is always false and the signature is
	 * empty.
	 */
	public static TransactionData createFromReferenceRefund(ReversalResponse reversalResponse, TransactionReference reference) throws UnsupportedEncodingException {
		TransactionData transactionData = new TransactionData();
		transactionData.setAmount(reference.getAmount());
		transactionData.setCardAlias(reference.getCardAlias());
		transactionData.setTenderReference(reversalResponse.getPOIData().getPoiTransactionID().getTenderReference());
		// The PSP reference here is the POI transaction id, unlike createFromTransaction, which
		// uses the acquirer transaction id.
		transactionData.setPspReference(reversalResponse.getPOIData().getPoiTransactionID().getTransactionID());
		transactionData.setTimeStamp(reversalResponse.getPOIData().getPoiTransactionID().getTimeStamp());
		transactionData.setType(AdyenTransactionType.ReferencedRefund);
		transactionData.setPinHasBeenIntroduced(false);
		transactionData.setContactless(reference.getContactless());
		transactionData.setReceiptLines(PaymentReceiptLine.create(reversalResponse.getPaymentReceipt()));
		transactionData.setSignature(new Signature(0, 0, new Point[0]));
		return transactionData;
	}

	/**
	 * Builds a fresh DOM document, appends one element per field in a fixed order, then serializes
	 * it with the default Transformer. The serializer escapes text content, so a label or alias
	 * containing < or & still gives well-formed XML.
	 */
	public String toXml() throws ParserConfigurationException, TransformerException {
		DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
		Document document = documentBuilder.newDocument();
		Element adyenTransactionDataElement = document.createElement("AdyenTransactionData");
		document.appendChild(adyenTransactionDataElement);

		appendChild(adyenTransactionDataElement, document.createElement("PspReference"), pspReference);
		appendChild(adyenTransactionDataElement, document.createElement("TenderReference"), tenderReference);
		appendChild(adyenTransactionDataElement, document.createElement("CardAlias"), cardAlias);
		// The amount is written in cents as an integer, the form that Integer.parseInt in
		// TransactionReference reads back.
		appendChild(adyenTransactionDataElement, document.createElement("Amount"), Integer.toString(amount));
		appendChild(adyenTransactionDataElement, document.createElement("TimeStamp"), timeStamp);
		appendChild(adyenTransactionDataElement, document.createElement("PinHasBeenIntroduced"), Boolean.toString(pinHasBeenIntroduced));
		// Written as the enum constant name, such as Sale or ReferencedRefund.
		appendChild(adyenTransactionDataElement, document.createElement("Type"), type.name());
		appendChild(adyenTransactionDataElement, document.createElement("IsContactless"), Boolean.toString(isContactless));
		appendChild(adyenTransactionDataElement, createReceiptItemsElement(document));
		appendChild(adyenTransactionDataElement, createSignatureElement(document));

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Without the declaration, the string starts directly with the AdyenTransactionData
		// element.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(writer));
		return writer.getBuffer().toString();
	}

	/**
	 * Writes one PaymentReceiptItem, holding Label and Text, for each receipt line. With no lines,
	 * the ReceiptItems element is written empty.
	 */
	private Element createReceiptItemsElement(Document document) {
		Element receiptItemsElement = document.createElement("ReceiptItems");
		for (int i = 0; i < receiptLines.length; i++) {
			Element receiptItem = document.createElement("PaymentReceiptItem");
			appendChild(receiptItem, document.createElement("Label"), receiptLines[i].getLabel());
			appendChild(receiptItem, document.createElement("Text"), receiptLines[i].getText());
			receiptItemsElement.appendChild(receiptItem);
		}
		return receiptItemsElement;
	}

	/**
	 * Writes Width and Height, then a Points element that holds one Point with X and Y for each
	 * point. For the default signature this gives 0, 0 and an empty Points element.
	 */
	private Element createSignatureElement(Document document) {
		Element signatureElement = document.createElement("Signature");
		appendChild(signatureElement, document.createElement("Width"), Integer.toString(signature.getWidth()));
		appendChild(signatureElement, document.createElement("Height"), Integer.toString(signature.getHeight()));
		Element pointsElement = document.createElement("Points");
		Point[] points = signature.getPoints();
		for (int i = 0; i < points.length; i++) {
			Element pointElement = document.createElement("Point");
			appendChild(pointElement, document.createElement("X"), Integer.toString(points[i].getX()));
			appendChild(pointElement, document.createElement("Y"), Integer.toString(points[i].getY()));
			pointsElement.appendChild(pointElement);
		}
		signatureElement.appendChild(pointsElement);
		return signatureElement;
	}

	/**
	 * Used for leaf elements: the text is set, then the element is attached.
	 */
	private void appendChild(Element parent, Element child, String content) {
		child.setTextContent(content);
		parent.appendChild(child);
	}

	/**
	 * Used for elements whose children were already built.
	 */
	private void appendChild(Element parent, Element child) {
		parent.appendChild(child);
	}

	public void setType(AdyenTransactionType type) {
		this.type = type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setPspReference(String pspReference) {
		this.pspReference = pspReference;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setPinHasBeenIntroduced(boolean pinHasBeenIntroduced) {
		this.pinHasBeenIntroduced = pinHasBeenIntroduced;
	}

	public void setContactless(boolean isContactless) {
		this.isContactless = isContactless;
	}

	public void setReceiptLines(PaymentReceiptLine[] receiptLines) {
		this.receiptLines = receiptLines;
	}

	public void setSignature(Signature signature) {
		this.signature = signature;
	}

	public void setTenderReference(String tenderReference) {
		this.tenderReference = tenderReference;
	}

	public void setCardAlias(String cardAlias) {
		this.cardAlias = cardAlias;
	}

	public String getPspReference() {
		return pspReference;
	}

	public String getTenderReference() {
		return tenderReference;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getCardAlias() {
		return cardAlias;
	}
}
