/*
 * Splits an ampersand-separated query string into URL-decoded key/value pairs, keeping keys in
 * first-seen order.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * QueryString handler
 */
public class QueryString
{
    /**
     * Parse a QueryString into an Object
     * @param query QueryString descriptor
     * @return Parsed object
     * @throws UnsupportedEncodingException
     */
    public static Map<String,String> parse(String query) throws UnsupportedEncodingException
    {
        Map<String,String> params = new LinkedHashMap<>();
        String[] items = query.split("&");

        for(String item : items)
        {
            // Only the first '=' splits key from value, so "value=a=b" gives value "a=b"; items
            // without '=' are dropped.
            int idx = item.indexOf("=");
            if (idx < 0)
            {
                continue;
            }
            // A repeated key overwrites the earlier value but keeps its original map position.
            params.put(URLDecoder.decode(item.substring(0, idx),"UTF-8"), URLDecoder.decode(item.substring(idx + 1),"UTF-8"));
        }

        return params;
    }
}
