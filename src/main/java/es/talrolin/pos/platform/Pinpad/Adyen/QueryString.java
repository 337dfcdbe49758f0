/*
 * Splits a query string on & into a key/value map that keeps insertion order.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class QueryString {
	public static Map<String, String> parse(String url) throws UnsupportedEncodingException {
		Map<String, String> keyValues = new LinkedHashMap<String, String>();
		String[] keyValuesSplittedByAmpersand = url.split("&");
		for (String keyValue : keyValuesSplittedByAmpersand) {
			// Each piece is URL-decoded before the first = is looked for, so every piece must
			// contain =. A later duplicate key overwrites the earlier value but keeps the key's
			// first position.
			String decoded = URLDecoder.decode(keyValue, "UTF-8");
			int indexOfEqualSign = decoded.indexOf("=");
			keyValues.put(decoded.substring(0, indexOfEqualSign), decoded.substring(indexOfEqualSign + 1)) ;
		}
		return keyValues;
	}
}
