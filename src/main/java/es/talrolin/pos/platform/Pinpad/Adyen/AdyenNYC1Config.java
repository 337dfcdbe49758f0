/*
 * Holds the Adyen NYC1 gateway settings read from an XML card-processor settings string: merchant
 * account, API key, store, sessions URL, device serial and currency. load checks the settings type
 * before reading each key, and builds an instance whose final fields are exposed through getters.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import es.talrolin.pos.platform.Pinpad.XmlCardProcessorSettingsHelper;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class AdyenNYC1Config {

    private final String merchantAccount;
    private final String apiKey;
    private final String store;
    private final String sessionsUrl;
    private final String currency;
    private final String deviceSerial;

    /**
     * The argument order puts deviceSerial before currency, unlike the field order; load passes
     * them in this order.
     */
    public AdyenNYC1Config(String merchantAccount, String apiKey, String store, String sessionsUrl, String deviceSerial, String currency) {

        this.merchantAccount = merchantAccount;
        this.apiKey = apiKey;
        this.store = store;
        this.sessionsUrl = sessionsUrl;
        this.currency = currency;
        this.deviceSerial = deviceSerial;
    }

    public static AdyenNYC1Config load(String settings) throws ParserConfigurationException, SAXException, IOException {

        XmlCardProcessorSettingsHelper cpsHelper = new XmlCardProcessorSettingsHelper(settings);
        // Settings whose type is not agorapay.nyc1 (compared ignoring case) are rejected here with
        // IllegalArgumentException, before any other key is read.
        if(!cpsHelper.getSettingsValue("type").equalsIgnoreCase("agorapay.nyc1")) {
            throw new IllegalArgumentException("Fichero de configuración no válido para la pasarela de pago Adyen NYC1");
        }

        String merchantAccount = cpsHelper.getSettingsValue("agorapay.nyc1.merchantAccount");
        String apiKey = cpsHelper.getSettingsValue("agorapay.nyc1.apiKey");
        String store = cpsHelper.getSettingsValue("agorapay.nyc1.store");
        String sessionsUrl = cpsHelper.getSettingsValue("agorapay.nyc1.sessionsUrl");
        String deviceSerial = cpsHelper.getSettingsValue("agorapay.nyc1.deviceSerial");
        // Currency is optional: when the key is absent, EUR is used; when it is present, its value
        // is taken as is.
        String currency = cpsHelper.hasSettingsValue("agorapay.nyc1.currency") ? cpsHelper.getSettingsValue("agorapay.nyc1.currency") : "EUR";
        return new AdyenNYC1Config(merchantAccount, apiKey, store, sessionsUrl, deviceSerial, currency);
    }

    public String getMerchantAccount() {

        return merchantAccount;
    }

    public String getApiKey() {

        return apiKey;
    }

    public String getStore() {

        return store;
    }

    public String getSessionsUrl() {

        return sessionsUrl;
    }
    
    public String getCurrency() {
        return currency;
    }

    public String getDeviceSerial() { return deviceSerial; }
}
