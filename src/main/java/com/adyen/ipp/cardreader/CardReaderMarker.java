/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.adyen.ipp.cardreader;

public interface CardReaderMarker {}
