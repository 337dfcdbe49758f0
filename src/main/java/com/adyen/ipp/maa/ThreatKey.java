/*
 * Typed key contract: T ties each key to a value type, and getKey gives the key's String.
 */
package com.adyen.ipp.maa;

public interface ThreatKey<T> {
    String getKey();
}
