package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import android.util.Base64;

import com.google.gson.Gson;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.AmountsReq;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ApplicationInfo;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ExternalPlatform;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.MerchantApplication;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.MerchantDevice;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.MessageHeader;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.POIData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentRequestData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentTransaction;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ReversalRequest;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ReversalSaleToPOIRequest;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.SaleData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.SaleToAcquirerData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.SaleToPOIRequest;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.Transaction;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.PaymentRequest;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.ReversalPaymentRequest;
import es.talrolin.pos.orders.plugins.System.SystemInfo;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import org.apache.cordova.CordovaInterface;

/**
 * Message factory to create PaymentRequest and ReversalPaymentRequest objects
 */
public class MessageFactory
{
    private CordovaInterface cordovaInterface;
    private SystemInfo systemInfo;

    /**
     * Create a new MessageFactory instance
     * @param cordovaInterface Cordova interface
     */
    public MessageFactory(CordovaInterface cordovaInterface)
    {
        this.cordovaInterface = cordovaInterface;
        // One SystemInfo per factory supplies the app id, app version and OS details embedded in
        // every sale and refund message.
        this.systemInfo = new SystemInfo();
    }

    /**
     * Get message header object
     * @param messageCategory Message category
     * @param saleId Sale id
     * @param poiId Pinpad POI-id
     * @return Message header
     */
    private MessageHeader createHeader(String messageCategory, String saleId, String poiId)
    {
        // Protocol version 3.0, class Service and type Request are fixed for every message. poiId
        // fills two of the header fields and saleId fills one.
        return new MessageHeader("3.0","Service",messageCategory,"Request",poiId,saleId,poiId);
    }

    /**
     * Gets the acquirer data required by adyen as base64
     * @param poiId POI-id
     * @return Acquirer data
     * @throws UnsupportedEncodingException
     */
    private String getAcquirerData(String poiId) throws UnsupportedEncodingException
    {
        // This is rebuilt on each call, so the app and OS values are those SystemInfo reports when
        // the message is created. The ExternalPlatform entry is fixed, with an empty third field.
        ApplicationInfo applicationInfo = new ApplicationInfo(
                new MerchantApplication(this.systemInfo.getAppId(),this.systemInfo.getAppVersionName()),
                new ExternalPlatform("ES_UC_VENDOR","ExampleVendor",""),
                new MerchantDevice(this.systemInfo.getOsName(),this.systemInfo.getOsVersion(),poiId));

        SaleToAcquirerData saleToAcquirerData = new SaleToAcquirerData(applicationInfo);
        String serializedSaleToAcquirerData = new Gson().toJson(saleToAcquirerData);

        // The JSON is encoded as UTF-8 bytes and then as Base64. Base64.DEFAULT breaks the output
        // into lines and ends it with a newline, unlike NO_WRAP.
        return Base64.encodeToString(serializedSaleToAcquirerData.getBytes("UTF-8"),Base64.DEFAULT);
    }

    /**
     * Create new PaymentRequest object for a sale message
     * @param saleId Sale id
     * @param poiId POI-id
     * @param transactionId UUID transaction id
     * @param amount Amount
     * @return PaymentRequest obect
     * @throws UnsupportedEncodingException
     */
    public PaymentRequest sale(String saleId, String poiId, UUID transactionId, double amount) throws UnsupportedEncodingException
    {
        // A null PaymentData marks a plain payment. refund differs only by passing
        // PaymentData("Refund"). The transaction time is taken when this runs, and the amount is
        // sent unchanged as EUR.
        PaymentRequestData paymentRequestData = new PaymentRequestData(
                new SaleData(new Transaction(transactionId.toString(),getNowDateString()),getAcquirerData(poiId)),
                new PaymentTransaction(new AmountsReq("EUR",amount)), null);

        return new PaymentRequest(new SaleToPOIRequest(paymentRequestData,createHeader("Payment",saleId,poiId)));
    }

    /**
     * Create new PaymentRequest object for a refund message
     * @param saleId Sale id
     * @param poiId POI-id
     * @param transactionId UUID transaction id
     * @param amount Amount
     * @return PaymentRequest obect
     * @throws UnsupportedEncodingException
     */
    public PaymentRequest refund(String saleId, String poiId, UUID transactionId, double amount) throws UnsupportedEncodingException
    {
        PaymentRequestData paymentRequestData = new PaymentRequestData(
                new SaleData(new Transaction(transactionId.toString(),getNowDateString()),getAcquirerData(poiId)),
                new PaymentTransaction(new AmountsReq("EUR",amount)), new PaymentData("Refund"));

        return new PaymentRequest(new SaleToPOIRequest(paymentRequestData,createHeader("Payment",saleId,poiId)));
    }

    /**
     * Get current date
     * @return String with the current date
     */
    private String getNowDateString()
    {
        final Calendar now = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String dateString = format.format(now.getTime());

        // SimpleDateFormat's Z gives an offset such as +0200 with no colon. Splitting off the last
        // two characters and rejoining them with ':' turns +0200 into +02:00. The device's default
        // time zone is used.
        return String.format("%s:%s",dateString.substring(0,dateString.length() - 2),dateString.substring(dateString.length() - 2));
    }

    /**
     * Create new ReversalPaymentRequest object for a reversal message
     * @param saleId Sale id
     * @param poiId POI-id
     * @param transactionReference Transaction reference
     * @return ReversalPaymentRequest object
     */
    public ReversalPaymentRequest reversal(String saleId, String poiId, TransactionReference transactionReference)
    {
        // The reversal points at the original transaction. It uses the stored PSP reference with a
        // leading '.' and the original timestamp, not the current time.
        ReversalRequest reversalRequest = new ReversalRequest(
                new POIData(new Transaction("."+transactionReference.getPspReference(),transactionReference.getTimeStamp())),
                null,"MerchantCancel");

        MessageHeader header = createHeader("Reversal",saleId,poiId);

        return new ReversalPaymentRequest(new ReversalSaleToPOIRequest(header,reversalRequest));
    }
}
