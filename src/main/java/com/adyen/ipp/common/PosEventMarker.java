/*
 * Declares an interface with no members, so it contributes only a type.
 */
package com.adyen.ipp.common;

public interface PosEventMarker {
}
