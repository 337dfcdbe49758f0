/*
 * Turns the XML card processor settings into the ClearOne connection values. load uses the
 * settings helper. It checks that "type" is clearone, ignoring case, and it reads the IP address,
 * the port and the pos, customer and shop ids from the clearone.cm5 keys. A non-numeric port or id
 * makes load throw NumberFormatException, and a different type makes it throw
 * IllegalArgumentException.
 */
package es.talrolin.pos.orders.plugins.Pinpad.ClearOne;

import es.talrolin.pos.orders.plugins.Pinpad.XmlCardProcessorSettingsHelper;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Config {
    private String ip;
    private int port;
    private int shop;
    private int customer;
    private int pos;

    /**
     * The parameter order is ip, port, shop, customer, pos, which is not the order in which load
     * reads the keys. Arguments have to be matched by name.
     */
    public Config(String ip, int port, int shop, int customer, int pos) {
        this.ip = ip;
        this.port = port;
        this.shop = shop;
        this.customer = customer;
        this.pos = pos;
    }

    /**
     * configure in ClearOne calls this with the first plugin argument and reports any exception it
     * throws to its caller.
     */
    public static Config load(String configContent)
        throws ParserConfigurationException, SAXException, IOException {
        XmlCardProcessorSettingsHelper helper = new XmlCardProcessorSettingsHelper(configContent);
        String gatewayType = helper.getSettingsValue("type");
        if (!gatewayType.toLowerCase().equals("clearone"))
            throw new IllegalArgumentException("Fichero de configuración no válido para la pasarela de pago ClearOne");
        String ip = helper.getSettingsValue("clearone.cm5.ip");
        int port = Integer.parseInt(helper.getSettingsValue("clearone.cm5.port"));
        int pos = Integer.parseInt(helper.getSettingsValue("clearone.cm5.pos"));
        int customer = Integer.parseInt(helper.getSettingsValue("clearone.cm5.customer"));
        int shop = Integer.parseInt(helper.getSettingsValue("clearone.cm5.shop"));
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
