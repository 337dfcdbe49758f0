package com.adyen.ipp.t2p.api

/**
 * The phone's own NFC reader as the payment interface of a Tap to Pay transaction.
 */
public class TapToPayPaymentInterface internal constructor()
