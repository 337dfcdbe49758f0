package com.adyen.ipp.api.internal.payment.model

/**
 * The configuration values of a payment interface (built natively by its provider).
 */
class PaymentInterfaceConfigValues
