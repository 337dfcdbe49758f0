/*
 * Holds the three connection settings the terminal client needs and builds them from a
 * card-processor settings XML. load accepts only type "adyen" or "agorapay". It reads each setting
 * from its "adyen."-prefixed key, falling back to the "agorapay."-prefixed one.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import es.talrolin.pos.orders.plugins.Pinpad.XmlCardProcessorSettingsHelper;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Config {
    private String serviceUrl;
    private String deviceSerial;
    private String apiKey;

    public Config(String serviceUrl, String deviceSerial, String apiKey) {
        this.serviceUrl = serviceUrl;
        this.deviceSerial = deviceSerial;
        this.apiKey = apiKey;
    }

    public static Config load(String xml) throws ParserConfigurationException, SAXException, IOException {
        final XmlCardProcessorSettingsHelper helper = new XmlCardProcessorSettingsHelper(xml);
        final String type = helper.getSettingsValue("type");
        // The type check is case-insensitive; any other type, such as "redsys", raises
        // IllegalArgumentException before any value is read.
        if(!type.equalsIgnoreCase("adyen") && !type.equalsIgnoreCase("agorapay")) throw new IllegalArgumentException("Fichero de configuración no válido para la pasarela de pago Adyen");
        // When neither prefixed key exists, getSettingsValue throws IllegalArgumentException, so
        // all three settings are required.
        final String serviceUrl = helper.hasSettingsValue("adyen.serviceUrl") ?
                helper.getSettingsValue("adyen.serviceUrl") : helper.getSettingsValue("agorapay.serviceUrl");
        final String deviceSerial = helper.hasSettingsValue("adyen.deviceSerial") ?
                helper.getSettingsValue("adyen.deviceSerial") : helper.getSettingsValue("agorapay.deviceSerial");
        final String apiKey = helper.hasSettingsValue("adyen.apiKey") ?
                helper.getSettingsValue("adyen.apiKey") : helper.getSettingsValue("agorapay.apiKey");
        return new Config(serviceUrl, deviceSerial, apiKey);
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getApiKey() {
        return apiKey;
    }
}
