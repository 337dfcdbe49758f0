/*
 * Parses the card-processor XML settings into the immutable values configure needs: merchant
 * account, API key, store, sessions URL and currency. load rejects settings whose type is not
 * agorapay.taptopay, and defaults the currency to EUR when that setting is absent.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import es.talrolin.pos.platform.Pinpad.XmlCardProcessorSettingsHelper;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Parsea la config XML de Adyen Tap to Pay.
 */
public class AdyenTapToPayConfig {

    private final String merchantAccount;
    private final String apiKey;
    private final String store;
    private final String sessionsUrl;
    private final String currency;

    public AdyenTapToPayConfig(String merchantAccount, String apiKey, String store, String sessionsUrl, String currency) {
        this.merchantAccount = merchantAccount;
        this.apiKey = apiKey;
        this.store = store;
        this.sessionsUrl = sessionsUrl;
        this.currency = currency;
    }

    public static AdyenTapToPayConfig load(String settingsContent)
            throws ParserConfigurationException, SAXException, IOException {
        XmlCardProcessorSettingsHelper settings = new XmlCardProcessorSettingsHelper(settingsContent);

        // Compared ignoring case; any other type throws IllegalArgumentException before any other
        // key is read.
        if (!settings.getSettingsValue("type").equalsIgnoreCase("agorapay.taptopay")) {
            throw new IllegalArgumentException("Fichero de configuración no válido para la pasarela de pago Adyen Tap to Pay");
        }

        // These four keys are read without a presence check, unlike currency.
        String merchantAccount = settings.getSettingsValue("agorapay.taptopay.merchantAccount");
        String apiKey = settings.getSettingsValue("agorapay.taptopay.apiKey");
        String store = settings.getSettingsValue("agorapay.taptopay.store");
        String sessionsUrl = settings.getSettingsValue("agorapay.taptopay.sessionsUrl");
        // Optional, e.g. a file without agorapay.taptopay.currency yields EUR.
        String currency = settings.hasSettingsValue("agorapay.taptopay.currency")
                ? settings.getSettingsValue("agorapay.taptopay.currency") : "EUR";

        return new AdyenTapToPayConfig(merchantAccount, apiKey, store, sessionsUrl, currency);
    }

    public String getMerchantAccount() { return merchantAccount; }
    public String getApiKey() { return apiKey; }
    public String getStore() { return store; }
    public String getSessionsUrl() { return sessionsUrl; }
    public String getCurrency() { return currency; }
}
