package com.adyen.ipp.api.internal.payment.model

/**
 * The payment interface (card reader, Tap to Pay) a transaction runs on, as the transaction
 * manager and the config-values providers take it.
 */
interface PaymentInterface
