/*
 * Returns (text.hashCode() + seed) * prime, with int overflow wrapping silently; a null text
 * throws NullPointerException.
 */
package com.adyen.ipp.networking;

public abstract class HashCombiner {
    public static int combineHash(String text, int seed, int prime) {
        return (text.hashCode() + seed) * prime;
    }
}
