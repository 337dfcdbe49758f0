/*
 * Marker interface with no members. Implementing it only tags a type.
 */
package com.adyen.ipp.maa;

public interface ThreatMarker {
}
