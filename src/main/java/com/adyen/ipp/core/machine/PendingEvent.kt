/*
 * Data-free singleton event, usable wherever an AdyenInternalEvent is expected.
 */
package com.adyen.ipp.core.machine

internal object PendingEvent : AdyenInternalEvent
