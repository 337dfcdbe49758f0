/*
 * Loads and holds the pinpad connection settings: address, port, and the shop, customer and pos
 * numbers sent in each frame. load reads them from an XML settings source through
 * XmlCardProcessorSettingsHelper after checking that the source is meant for this gateway; the
 * instance is read-only afterwards.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

import es.talrolin.pos.platform.Pinpad.XmlCardProcessorSettingsHelper;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Config {
    private String ip;
    private int port;
    private int shop;
    private int customer;
    private int pos;

    public Config(String ip, int port, int shop, int customer, int pos) {
        this.ip = ip;
        this.port = port;
        this.shop = shop;
        this.customer = customer;
        this.pos = pos;
    }

    public static Config load(String settingsFile) throws ParserConfigurationException, SAXException, IOException {
        XmlCardProcessorSettingsHelper settings = new XmlCardProcessorSettingsHelper(settingsFile);

        // The type check is a case-insensitive substring test, so any type containing "clearone"
        // passes.
        if (!settings.getSettingsValue("type").toLowerCase().contains("clearone"))
            throw new IllegalArgumentException("Fichero de configuración no válido para la pasarela de pago ClearOne");

        String ip = settings.getSettingsValue("clearone.cm5.ip");
        // Non-numeric values make Integer.parseInt throw NumberFormatException, which configure
        // reports.
        int port = Integer.parseInt(settings.getSettingsValue("clearone.cm5.port"));
        int pos = Integer.parseInt(settings.getSettingsValue("clearone.cm5.pos"));
        int customer = Integer.parseInt(settings.getSettingsValue("clearone.cm5.customer"));
        int shop = Integer.parseInt(settings.getSettingsValue("clearone.cm5.shop"));

        // Values are read in the order pos, customer, shop but passed in the constructor's shop,
        // customer, pos order.
        return new Config(ip, port, shop, customer, pos);
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getShop() {
        return shop;
    }

    public int getCustomer() {
        return customer;
    }

    public int getPos() {
        return pos;
    }
}
