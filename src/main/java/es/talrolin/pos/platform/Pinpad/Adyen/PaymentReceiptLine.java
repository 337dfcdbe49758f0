/*
 * Turns a terminal receipt into label/text pairs. It parses each output text item of the receipt
 * as a URL query string through QueryString, and keeps the item only when it holds both name and
 * value.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.OutputTextItem;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentReceiptItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentReceiptLine {
	private String label;
	private String text;

	public PaymentReceiptLine(String label, String text) {
		this.label = label;
		this.text = text;
	}

	public String getLabel() {
		return label;
	}

	public String getText() {
		return text;
	}

	/**
	 * Reads only the first receipt item; any further items are ignored. For example, the text
	 * "name=Total&value=10.00" gives label Total and text 10.00, while a text with no value key is
	 * skipped. An empty input array returns an empty array.
	 */
	public static PaymentReceiptLine[] create(PaymentReceiptItem[] paymentReceiptItems) throws UnsupportedEncodingException {
		if (paymentReceiptItems.length == 0) {
			return new PaymentReceiptLine[0];
		}
		List<PaymentReceiptLine> paymentReceiptLines = new ArrayList<PaymentReceiptLine>();
		OutputTextItem[] outputTextItems = paymentReceiptItems[0].getOutputContent().getOutputText();
		for (int i = 0; i < outputTextItems.length; i++) {
			Map<String, String> keyValues = QueryString.parse(outputTextItems[i].getText());
			if (keyValues.containsKey("name") && keyValues.containsKey("value")) {
				paymentReceiptLines.add(new PaymentReceiptLine(keyValues.get("name"), keyValues.get("value")));
			}
		}
		return paymentReceiptLines.toArray(new PaymentReceiptLine[0]);
	}
}
