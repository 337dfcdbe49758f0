/*
 * Adds a string's hashCode to hash, multiplies by mergingHash; overflow wraps.
 */
package com.adyen.ipp.cardreader;

public abstract class HashUtils {
    public static int hashStringCombine(int hash, int mergingHash, String text) {
        return (text.hashCode() + hash) * mergingHash;
    }
}
