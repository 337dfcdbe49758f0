package com.adyen.ipp.api.internal.payment.ui

/**
 * The sound a payment result plays; UNKNOWN plays none.
 */
enum class ResultSound {
    APPROVED,
    CANCELLED,
    DECLINED,
    UNKNOWN,
}
