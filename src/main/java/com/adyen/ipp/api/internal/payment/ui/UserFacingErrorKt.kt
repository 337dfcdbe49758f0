/*
 * Turns an ErrorCondition into a UserFacingError. One when picks a title string resource and a
 * second picks the message as a UiString, and both are resolved through ResourceManager. Each when
 * is used as a value and has no else branch, so it covers every case, and a new ErrorCondition
 * case has to be added to both.
 */
@file:JvmName("UserFacingErrorKt")

package com.adyen.ipp.api.internal.payment.ui

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.common.ThreatMessageFormatter
import com.adyen.ipp.core.R
import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.android.ui.resolve

internal fun ErrorCondition.toUserFacingError(resourceManager: ResourceManager): UserFacingError {
    // Several conditions share one title; for example, Cancel, SecurityBlock and DeviceNotSafe all
    // show the canceled title.
    val title = when (this) {
        is ErrorCondition.Busy,
        is ErrorCondition.UnavailableService,
        is ErrorCondition.CardLeftInside,
        ErrorCondition.EnablementTokenError,
        ErrorCondition.DeviceMutualAuthError,
        ErrorCondition.NoSCRPConnected,
        ErrorCondition.PinEncryptionError -> {
            R.string.ippm_common_error_generic
        }

        is ErrorCondition.UnreachableHost -> {
            R.string.ippm_common_error_connection_none
        }

        is ErrorCondition.Cancel,
        is ErrorCondition.SecurityBlock,
        is ErrorCondition.DeviceNotSafe -> {
            R.string.ippm_common_error_canceled
        }

        is ErrorCondition.Refusal,
        is ErrorCondition.InvalidCard,
        is ErrorCondition.InsertSwipeCardRequired -> {
            R.string.ippm_common_error_declined
        }

        is ErrorCondition.DeviceOut -> {
            R.string.ippm_common_error_connection_failed
        }
        // if we have more include an else
    }

    val uiString = when (this) {
        is ErrorCondition.DeviceOut,
        is ErrorCondition.Cancel,
        is ErrorCondition.UnreachableHost,
        is ErrorCondition.CardLeftInside,
        is ErrorCondition.InvalidCard,
        is ErrorCondition.InsertSwipeCardRequired,
        is ErrorCondition.DeviceNotSafe -> {
            // These conditions supply their own message text through asUiString.
            asUiString()
        }

        is ErrorCondition.Busy,
        ErrorCondition.EnablementTokenError,
        ErrorCondition.NoSCRPConnected,
        ErrorCondition.DeviceMutualAuthError,
        ErrorCondition.PinEncryptionError -> {
            // Conditions of this group show one shared internal error message.
            UiString.Resource(R.string.ippm_common_error_internal)
        }

        is ErrorCondition.Refusal -> {
            // A refusal that carries threats shows them formatted; when threats is null, the
            // try-again string is shown instead.
            UiString.Value(this.threats?.let { threats ->
                ThreatMessageFormatter.format(threats, resourceManager)
            } ?: resourceManager.getString(R.string.ippm_common_error_try_again))
        }

        is ErrorCondition.SecurityBlock -> {
            // A security block always formats its blockingThreats, with no fallback text.
            UiString.Value(ThreatMessageFormatter.format(blockingThreats, resourceManager))
        }

        is ErrorCondition.UnavailableService -> {
            // UnavailableService carries its own UiString, which is used as it is.
            this.resultScreenMessage
        }
        // if we have more include an else
    }

    // The title resource becomes a plain string, and the chosen UiString is resolved against the
    // same ResourceManager.
    return UserFacingError(
        resourceManager.getString(title),
        uiString.resolve(resourceManager)
    )
}
