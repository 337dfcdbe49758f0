/*
 * Holds the error title and optional message for display.
 */
package com.adyen.ipp.api.internal.payment.ui

data class UserFacingError(val title: String,
                           val message: String? = null) {
}
