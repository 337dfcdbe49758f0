/*
 * Inner body of a payment reply: the inherited POIMessage part plus the TransactionResponse under
 * the PaymentResponse key, preset to an empty instance.
 */
package es.talrolin.pos.platform.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * Class PaymentSaleToPOIResponse
 */
public class PaymentSaleToPOIResponse extends POIMessage {
	@SerializedName("PaymentResponse")
	private TransactionResponse paymentResponse;

	public PaymentSaleToPOIResponse() {
		paymentResponse = new TransactionResponse();
	}

	public TransactionResponse getPaymentResponse() {
		return paymentResponse;
	}
}
