package com.adyen.ipp.maa;

/**
 * An interface with no methods, so any class can implement it.
 */
public interface ThreatSource {
}
