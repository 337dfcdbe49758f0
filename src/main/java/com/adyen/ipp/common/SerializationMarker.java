/*
 * Empty final class that carries the experimental serialization API marker annotation.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public final class SerializationMarker {
}
