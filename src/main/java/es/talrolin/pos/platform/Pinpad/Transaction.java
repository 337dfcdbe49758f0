/*
 * Static helpers for payment transactions: random ids from a shared SecureRandom, and mapping of
 * the processor type in an XML settings string to a TransactionType.
 */
package es.talrolin.pos.platform.Pinpad;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

public class Transaction {

    private static Random random = new SecureRandom();

    /**
     * Both ends are inclusive, since nextInt(max - min + 1) + min is used. For example, (0, 35)
     * calls nextInt(36) and yields 0 to 35. min equal to max is rejected, even though that range
     * would hold one value.
     */
    private static int getRandomNumberInRange(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Each character is picked independently from 36 symbols. A length of 0 or less returns "".
     */
    public static String createId(int length) {
        String id = "";

        for (int i = 0; i < length; i++) {
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789";

            int arrayIndex = getRandomNumberInRange(0, chars.length()-1);

            id += chars.charAt(arrayIndex);
        }

        return id;
    }

    /**
     * Reads the first argument as XML and lowercases its "type" setting; both "adyen" and
     * "agorapay" map to Adyen. A missing argument, bad XML, missing type or unknown type completes
     * the callback with an error and returns Unknown. When Unknown comes back, the callback has
     * already been used.
     */
    public static TransactionType getTransactionType(JSONArray args, CallbackContext callbackContext) {
        final TransactionType transactionType;
        try {
            String transactionConfig = args.getString(0);

            XmlCardProcessorSettingsHelper xmlHelper = new XmlCardProcessorSettingsHelper(transactionConfig);

            String type = xmlHelper.getSettingsValue("type").toLowerCase();

            switch (type)
            {
                case "adyen":
                    transactionType = TransactionType.Adyen;
                    break;
                case "clearone":
                    transactionType = TransactionType.ClearOne;
                    break;
                case "agorapay":
                    transactionType = TransactionType.Adyen;
                    break;
                case "agorapay.nyc1":
                    transactionType = TransactionType.AdyenNYC1;
                    break;
                case "agorapay.taptopay":
                    transactionType = TransactionType.AdyenTapToPay;
                    break;
                default:
                    throw new IllegalArgumentException(String.format("Sólo se soportan transacciones de tipo clearone, adyen, agorapay, agorapay.nyc1 o agorapay.taptopay. Las transacciones de tipo %s no son válidas", type));
            }
        }
        catch (Exception ex) {
            callbackContext.error(ex.getMessage());
            return TransactionType.Unknown;
        }
        return transactionType;
    }
}
