/*
 * Marker type for states passed to addInitialState.
 */
package com.adyen.ipp.core.machine

public interface AdyenInitialState : AdyenState
