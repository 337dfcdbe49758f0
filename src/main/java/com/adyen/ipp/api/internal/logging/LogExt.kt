/*
 * Converts an error condition into a ProgressLog.Error entry and passes it to this logger's log.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.core.logging.api.Logger

internal fun Logger.log(errorCondition: ErrorCondition) {
    // CardLeftInside and InvalidCard conditions are not logged
    if (errorCondition !is ErrorCondition.CardLeftInside && errorCondition != ErrorCondition.InvalidCard) {
        // For a networkName X, the entry reads "Error: title: X message: <UI string>" once
        // ProgressLog.Error adds its prefix.
        val networkErrorMessage =
            "title: ${errorCondition.networkName} message: ${errorCondition.asUiString()}"
        ProgressLog.Error(networkErrorMessage).also { log(it) }
    }
}
