package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import com.adyen.ipp.api.internal.payment.ui.ResultSound

/**
 * A result sound as the backend names it.
 */
internal enum class ResultSoundApiModel {
    APPROVED,
    CANCELLED,
    DECLINED,
    UNKNOWN,
}

/** The same sound as the payment UI plays it. */
internal fun ResultSoundApiModel.toResultSound(): ResultSound = ResultSound.valueOf(name)
