/*
 * Collects every PinResultStatus leaf object into one read-only set of 18 entries, with one entry
 * for each code 0 and 2 through 18.
 */
@file:JvmName("PinResultStatusKt")

package com.adyen.ipp.api.internal.pin

/**
 * setOf keeps this listing order when iterated. A new PinResultStatus subtype is not picked up
 * automatically and must be added here by hand.
 */
internal val PIN_RESULT_STATUSES: Set<PinResultStatus> = setOf(
    PinResultStatus.Data,
    PinResultStatus.Error.InvalidState,
    PinResultStatus.Error.InvalidFormat,
    PinResultStatus.Error.InvalidParameters,
    PinResultStatus.Error.OutOfMemory,
    PinResultStatus.Error.MissingChar,
    PinResultStatus.Error.GenericError,
    PinResultStatus.Cancellation.UserCanceled,
    PinResultStatus.Cancellation.CanceledProgrammatically,
    PinResultStatus.Cancellation.Timeout,
    PinResultStatus.Cancellation.Insecure.DeveloperModeEnabled,
    PinResultStatus.Cancellation.Insecure.ScreenshotCapabilityEnabled,
    PinResultStatus.Cancellation.Insecure.AccessibilityEnabled,
    PinResultStatus.Cancellation.Insecure.FlagSecureDisabled,
    PinResultStatus.Cancellation.Insecure.LostFocus,
    PinResultStatus.Cancellation.Insecure.ScreenRecordingDetected,
    PinResultStatus.Cancellation.Insecure.WindowObscured,
    PinResultStatus.Cancellation.Insecure.WindowPartiallyObscured,
)
