/*
 * Models the ways a payment can fail as a closed set of variants, each of which turns itself into
 * a UiString for display. The interface derives two more outputs from each variant: a network
 * name, and an additional-response text for Nexo. Both are chosen by a `when` over the variants.
 * The companion holds two shared default messages, used by UnavailableService and by
 * DeviceNotSafe.
 */
package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.core.R
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.maa.api.model.ThreatModel

internal sealed interface ErrorCondition {
    companion object {
        internal val INTERNAL_ERROR_UI_STRING: UiString = UiString.Resource(R.string.ippm_error_condition_internal_error)
        val ATTESTATION_ERROR_UI_STRING: UiString = UiString.Resource(R.string.ippm_error_condition_security_requirements)
    }

    fun asUiString(): UiString

    /**
     * A Refusal returns its own additionalResponse, or a fixed offline-declined reason when that
     * is null. Any other variant yields text only when asUiString returns a UiString.Value;
     * resource-backed messages give an empty string. So CardLeftInside gives "", while a
     * SecurityBlock gives its toString text.
     */
    val additionalResponseForNexo: String
        get () = when(this) {
            is Refusal -> additionalResponse ?: "refusalReason=offline declined"
            else -> (asUiString() as? UiString.Value)?.value ?: ""
        }

    /**
     * Refusal and InsertSwipeCardRequired both map to "Refusal", and NoSCRPConnected maps to a
     * name with an extra "Error" suffix, so these names do not always match the variant names. The
     * `when` has no else branch, so a new variant will not compile until it gets a branch here.
     */
    val networkName: String get() = when(this) {
        is Busy -> "Busy"
        is Cancel -> "Cancel"
        is DeviceOut -> "DeviceOut"
        is Refusal, InsertSwipeCardRequired -> "Refusal"
        is DeviceNotSafe -> "DeviceNotSafe"
        is SecurityBlock -> "SecurityBlock"
        is UnavailableService -> "UnavailableService"
        is UnreachableHost -> "UnreachableHost"
        CardLeftInside -> "CardLeftInside"
        is InvalidCard -> "InvalidCard"
        EnablementTokenError -> "EnablementTokenError"
        NoSCRPConnected -> "NoSCRPConnectedError"
        DeviceMutualAuthError -> "DeviceMutualAuthError"
        PinEncryptionError -> "PinEncryptionError"
    }

    data class Busy(val message: UiString) : ErrorCondition {
        override fun asUiString(): UiString = message
    }

    /**
     * A refusal always shows the declined resource, whatever additionalResponse or threats hold;
     * additionalResponse only feeds additionalResponseForNexo.
     */
    data class Refusal(val additionalResponse: String? = null, val threats: Set<ThreatModel>? = null) : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined)
    }

    data class SecurityBlock(val transactionTrace: String, val blockingThreats: Set<ThreatModel>) : ErrorCondition {
        /**
         * Wraps the data-class toString, so the message reads like
         * "SecurityBlock(transactionTrace=..., blockingThreats=[...])". This same text also
         * becomes additionalResponseForNexo.
         */
        override fun asUiString(): UiString = UiString.Value(toString())

        companion object {
            const val SECURITY_PATCH_LEVEL_OUTDATED: String = "SECURITY_PATCH_LEVEL_OUTDATED"
            const val USB_DEBUGGING_ON: String = "USB_DEBUGGING_ON"
            const val WIFI_DEBUGGING_ON: String = "WIFI_DEBUGGING_ON"
            const val DEVELOPER_OPTIONS_ON: String = "DEVELOPER_OPTIONS_ON"
            const val ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED: String = "ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED"
            const val ANDROID_NOT_UPDATED: String = "ANDROID_NOT_UPDATED"
            const val PASSCODE_NOT_ENABLED: String = "PASSCODE_NOT_ENABLED"
            const val UNSECURED_WIFI_NETWORK: String = "UNSECURED_WIFI_NETWORK"
            const val CAMERA_IN_USE: String = "CAMERA_IN_USE"
        }
    }

    /**
     * With no argument, shows the shared security-requirements message.
     */
    data class DeviceNotSafe(val helpfulMessage: UiString = ATTESTATION_ERROR_UI_STRING) : ErrorCondition {
        override fun asUiString(): UiString = helpfulMessage
    }

    data object CardLeftInside : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_card_was_left_in_reader)
    }

    data object InvalidCard : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_card_reader_payment_status_card_not_supported)
    }

    data object Cancel : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_canceled)
    }

    /**
     * Prefers additionalResponse when it is non-null; otherwise falls back to resultScreenMessage,
     * which defaults to the internal-error resource.
     */
    data class UnavailableService(val additionalResponse: UiString? = null, val resultScreenMessage: UiString = INTERNAL_ERROR_UI_STRING) : ErrorCondition {
        override fun asUiString(): UiString = additionalResponse ?: resultScreenMessage
    }

    data class DeviceOut(val message: UiString) : ErrorCondition {
        override fun asUiString(): UiString = message
    }

    data object UnreachableHost : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_failed_retry_connection)
    }

    data object InsertSwipeCardRequired : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_card_reader_payment_status_contactless_limit_reached)
    }

    /**
     * EnablementTokenError, DeviceMutualAuthError and PinEncryptionError show the same declined
     * resource as Refusal, but each keeps its own networkName.
     */
    data object EnablementTokenError : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined)
    }

    data object NoSCRPConnected : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined_reconnect_reader)
    }

    data object DeviceMutualAuthError : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined)
    }

    data object PinEncryptionError : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined)
    }
}
