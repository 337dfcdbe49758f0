/*
 * Declares an empty final class carrying the ExperimentalSerializationApi opt-in marker.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public final class SerializationMarker2 {
}
