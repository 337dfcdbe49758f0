/*
 * Static helpers for card transactions: random alphanumeric request ids, and choosing the
 * processor type from the settings XML.
 */
package es.talrolin.pos.orders.plugins.Pinpad;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

public class Transaction {
    private static Random random = new SecureRandom();

    private static int getRandomNumberInRange(int min, int max) {

        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        // Both bounds are inclusive: for (0, 35), nextInt(36) returns 0 to 35.
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Builds an id of length characters from the 36 uppercase letters and digits; createId(10)
     * yields ten, and length 0 yields "".
     */
    public static String createId(int length){
        String id = "";
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for(int index = 0; index < length ; index++){
            int pos = getRandomNumberInRange(0,chars.length() -1);
            id += chars.charAt(pos);
        }
        return id;
    }

    public static TransactionType getTransactionType(JSONArray args, CallbackContext callbackContext){
        try{
            XmlCardProcessorSettingsHelper helper  = new XmlCardProcessorSettingsHelper(args.getString(0));
            String cardProcessorType = helper.getSettingsValue("type");
            // Matching ignores case; "adyen" and "agorapay" map to the same type.
            switch (cardProcessorType.toLowerCase()){
                case "redsys": return TransactionType.Redsys;
                case "clearone": return TransactionType.ClearOne;
                case "adyen": return TransactionType.Adyen;
                case "agorapay": return TransactionType.Adyen;
                default: throw new IllegalArgumentException(String.format("Sólo se soportan transacciones de tipo redsys, clearone o agorapay. Las transacciones de tipo %s no son válidas", cardProcessorType));
            }
        }
        catch (Exception ex){
            callbackContext.error(ex.getMessage());
        }
        return TransactionType.Unknown;
    }

}
