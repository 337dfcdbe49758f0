/*
 * Adds the int itself to hash, multiplies by mergingHash; overflow wraps.
 */
package com.adyen.ipp.cardreader;

public abstract class IntHashUtils {
    public static int combineIntHash(int number, int hash, int mergingHash) {
        return (Integer.hashCode(number) + hash) * mergingHash;
    }
}
