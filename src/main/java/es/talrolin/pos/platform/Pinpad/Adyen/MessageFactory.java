/*
 * Builds the request objects for a payment terminal: sale, refund, transaction status, reversal,
 * card acquisition, abort and diagnosis. Every builder pairs a message body with a header from
 * createHeader, in which only the category and the three ids vary. Sale and refund also attach a
 * Base64 JSON blob that describes the app, the OS and the POS reference, and they stamp the
 * transaction id with the current local time. The only state is the SystemInfo created in the
 * constructor, which is read each time acquirer data is built.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.AbortAcquistionRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.AcquisitionRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AbortAcquisitionSaleToPOIRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AcquisitionSaleToPOIRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.AmountsReq;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ApplicationInfo;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.CardAcquisitionData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.CardAcquisitionSaleData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.CardAcquisitionTransaction;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DiagnosisRequestData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DiagnosisSaleToPOIRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DisplayContent;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DisplayMessage;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DisplayTextItem;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.EnableServiceRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ExternalPlatform;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.MerchantApplication;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.MerchantDevice;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.MessageHeader;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.MessageReference;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.Metadata;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.POIData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentRequestData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentSaleToPOIRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentTransaction;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PredefinedContent;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.SaleData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.SaleToAcquirerData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.StatusSaleToPOIRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionId;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionStatusRequestData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.DiagnosisRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.PaymentRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.ReversalPaymentRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.StatusRequest;
import es.talrolin.pos.platform.System.SystemInfo;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.cordova.CordovaInterface;

public class MessageFactory {
	/**
	 * Source of the app id, app version, OS name and OS version for the acquirer data. Either
	 * constructor sets it once, and nothing replaces it afterwards.
	 */
	private SystemInfo systemInfo;

	public MessageFactory(CordovaInterface cordova) {
		this.systemInfo = new SystemInfo(cordova.getContext());
	}

	/**
	 * For callers that have an Android Context but no Cordova host; otherwise it works the same as
	 * the constructor above.
	 */
	public MessageFactory(Context context) {
		this.systemInfo = new SystemInfo(context);
	}

	/**
	 * The protocol version, message class and message type are fixed strings, and the category
	 * names the kind of request. Several builders below pass saleID as both saleID and poiID.
	 */
	private MessageHeader createHeader(String messageCategory,
			String serviceID, String saleID, String poiID) {
		return new MessageHeader("3.0", "Service", messageCategory, "Request",
				serviceID, saleID, poiID);
	}

	/**
	 * Wraps the app, platform and device details, plus the action text from MetadataInfo, into
	 * SaleToAcquirerData. It turns that into JSON with Gson and then Base64-encodes the UTF-8
	 * bytes. The checked UnsupportedEncodingException comes from getBytes and is passed on to sale
	 * and refund.
	 */
	private String getAcquirerData(MetadataInfo transactionInfo)
			throws UnsupportedEncodingException {
		ApplicationInfo applicationInfo = new ApplicationInfo(
				new MerchantApplication(systemInfo.getAppId(),
						systemInfo.getAppVersionName()),
				new ExternalPlatform("EXAMPLE_PLATFORM", "ExampleIntegrator", ""),
				new MerchantDevice(systemInfo.getOsName(),
						systemInfo.getOsVersion(),
						transactionInfo.getPosReference()));
		SaleToAcquirerData data = new SaleToAcquirerData(applicationInfo,
				new Metadata(transactionInfo.getAction()));
		// Android Base64 with DEFAULT flags pads the output and breaks it into lines.
		return Base64.encodeToString(new Gson().toJson(data).getBytes("UTF-8"),
				Base64.DEFAULT);
	}

	public PaymentRequest sale(String serviceID, String transactionID,
			String saleID, String poiID, double amount, String currencyCode,
			MetadataInfo transactionInfo) throws UnsupportedEncodingException {
		// A sale is the payment body with null as its third argument, so no PaymentData is sent.
		// An empty currencyCode falls back to EUR, and the double amount is passed exactly as
		// given.
		PaymentRequestData paymentData = new PaymentRequestData(new SaleData(
				new TransactionId(transactionID, getNowDateString()),
				getAcquirerData(transactionInfo)), new PaymentTransaction(
				new AmountsReq(currencyCode.isEmpty() ? "EUR" : currencyCode,
						amount)), null);

		return new PaymentRequest(new PaymentSaleToPOIRequest(paymentData,
				createHeader("Payment", serviceID, saleID, poiID)));
	}

	public PaymentRequest refund(String serviceID, String transactionID,
			String saleID, String poiID, double amount, String currencyCode,
			MetadataInfo transactionInfo) throws UnsupportedEncodingException {
		// This is the same body as sale except for the third argument, PaymentData("Refund"); the
		// currency default and the timestamp work the same way.
		PaymentRequestData paymentData = new PaymentRequestData(new SaleData(
				new TransactionId(transactionID, getNowDateString()),
				getAcquirerData(transactionInfo)), new PaymentTransaction(
				new AmountsReq(currencyCode.isEmpty() ? "EUR" : currencyCode,
						amount)), new PaymentData("Refund"));

		return new PaymentRequest(new PaymentSaleToPOIRequest(paymentData,
				createHeader("Payment", serviceID, saleID, poiID)));
	}

	/**
	 * Unlike the other builders, this one takes the header's sale and POI ids from the
	 * MessageReference, so messageReference must not be null.
	 */
	public StatusRequest status(String serviceID,
			MessageReference messageReference) {
		// Asks for a receipt of type CustomerReceipt along with the status of the referenced
		// message.
		TransactionStatusRequestData transactionRequest = new TransactionStatusRequestData(
				true, new String[] { "CustomerReceipt" }, messageReference);
		MessageHeader messageHeader = createHeader("TransactionStatus",
				serviceID, messageReference.getSaleID(),
				messageReference.getPoiId());
		return new StatusRequest(new StatusSaleToPOIRequest(transactionRequest,
				messageHeader));
	}

	// Current time in ISO 8601 form, with a colon inserted into the zone offset (+0100 -> +01:00)
	private String getNowDateString() {
		// Calendar.getInstance uses the device's default time zone, so the offset reflects local
		// time.
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ssZ");
		String dateString = dateFormat.format(date);
		// Cuts before the last two characters, which with pattern Z are the offset minutes, and
		// rejoins the two parts with a colon. This depends on Z always giving a sign followed by
		// four digits.
		return String.format("%s:%s",
				dateString.substring(0, dateString.length() - 2),
				dateString.substring(dateString.length() - 2));
	}

	/**
	 * Cancels an earlier payment named by transactionReference, with the reason MerchantCancel.
	 */
	public ReversalPaymentRequest reversal(String serviceID, String saleID,
			TransactionReference transactionReference) {
		// The POI transaction id is the tender reference and the PSP reference joined by a dot, so
		// tender T1 and PSP P9 give "T1.P9". It keeps the original payment's timestamp, not the
		// current time.
		ReversalRequest reversalRequest = new ReversalRequest(new POIData(
				new TransactionId(transactionReference.getTenderReference()
						+ "." + transactionReference.getPspReference(),
						transactionReference.getTimeStamp())), null,
				"MerchantCancel");
		// The header uses saleID as the POI id too.
		return new ReversalPaymentRequest(new ReversalSaleToPOIRequest(
				createHeader("Reversal", serviceID, saleID, saleID),
				reversalRequest));
	}

	/**
	 * Starts card acquisition for the given amount. The sale data carries the transaction id,
	 * stamped with the current time, and the fixed value Customer; the transaction part carries
	 * the fixed value Refund. Unlike sale and refund, no acquirer data is attached.
	 */
	public AcquisitionRequest acquisition(String serviceID,
			String transactionID, String saleID, double amount) {
		MessageHeader header = createHeader("CardAcquisition", serviceID,
				saleID, saleID);
		CardAcquisitionData cardAcquisitionData = new CardAcquisitionData(
				new CardAcquisitionSaleData(new TransactionId(transactionID,
						getNowDateString()), "Customer"),
				new CardAcquisitionTransaction(amount, "Refund"));
		return new AcquisitionRequest(new AcquisitionSaleToPOIRequest(
				cardAcquisitionData, header));
	}

	/**
	 * Builds an EnableService request with the service AbortTransaction. It carries a
	 * customer-display message whose content holds one text item with displayText and a predefined
	 * content id; both strings are passed through unchanged.
	 */
	public AbortAcquistionRequest abortAcquisition(String serviceID,
			String saleID, String displayText, String displayPredefinedId) {
		return new AbortAcquistionRequest(
				new AbortAcquisitionSaleToPOIRequest(createHeader(
						"EnableService", serviceID, saleID, saleID),
						new EnableServiceRequest("AbortTransaction",
								new DisplayMessage("CustomerDisplay",
										"Display", new DisplayContent(
												"Text", new DisplayTextItem[] { new DisplayTextItem(
														displayText) },
												new PredefinedContent(
														displayPredefinedId))))));
	}

	/**
	 * The smallest request: a diagnosis body with a single true flag, and a header with saleID in
	 * both id slots.
	 */
	public DiagnosisRequest diagnosis(String serviceID, String saleID) {
		return new DiagnosisRequest(new DiagnosisSaleToPOIRequest(
				new DiagnosisRequestData(true), createHeader("Diagnosis",
						serviceID, saleID, saleID)));
	}
}
