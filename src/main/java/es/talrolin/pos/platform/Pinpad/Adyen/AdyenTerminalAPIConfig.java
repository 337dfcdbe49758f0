/*
 * Holds the service URL, device serial, API key and currency the terminal client uses, built once
 * from card processor settings XML by load.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import es.talrolin.pos.platform.Pinpad.XmlCardProcessorSettingsHelper;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class AdyenTerminalAPIConfig {
    private String serviceUrl;
    private String deviceSerial;
    private String apiKey;
    private String currency;

    public AdyenTerminalAPIConfig(String serviceUrl, String deviceSerial, String apiKey, String currency) {
        this.serviceUrl = serviceUrl;
        this.deviceSerial = deviceSerial;
        this.apiKey = apiKey;
        this.currency = currency;
    }

    /**
     * Only the two accepted type names pass, compared case-insensitively; any other type throws
     * IllegalArgumentException before any value is read.
     */
    public static AdyenTerminalAPIConfig load(String settingsXml) throws ParserConfigurationException, SAXException, IOException {
        XmlCardProcessorSettingsHelper config = new XmlCardProcessorSettingsHelper(settingsXml);
        String type = config.getSettingsValue("type");

        if (!type.equalsIgnoreCase("adyen") && !type.equalsIgnoreCase("agorapay")) {
            throw new IllegalArgumentException("Fichero de configuración no válido para la pasarela de pago Adyen");
        }

        // The first-prefixed key wins when present, and otherwise the second prefix is read, so
        // settings written with either prefix load the same way.
        String url = config.hasSettingsValue("adyen.serviceUrl") ? config.getSettingsValue("adyen.serviceUrl") : config.getSettingsValue("agorapay.serviceUrl");
        String serial = config.hasSettingsValue("adyen.deviceSerial") ? config.getSettingsValue("adyen.deviceSerial") : config.getSettingsValue("agorapay.deviceSerial");
        String key = config.hasSettingsValue("adyen.apiKey") ? config.getSettingsValue("adyen.apiKey") : config.getSettingsValue("agorapay.apiKey");
        // Currency exists only under the second prefix and falls back to EUR.
        String currency = config.hasSettingsValue("agorapay.currency") ? config.getSettingsValue("agorapay.currency") : "EUR";
        return new AdyenTerminalAPIConfig(url, serial, key, currency);
    }

    public String getServiceUrl() { return serviceUrl; }
    public String getDeviceSerial() { return deviceSerial; }
    public String getApiKey() { return apiKey; }
    public String getCurrency() { return currency; }
}
