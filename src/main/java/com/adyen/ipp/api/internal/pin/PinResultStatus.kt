/*
 * Turns the PIN screen's integer status codes into a sealed hierarchy. Code 0 is Data, 2 to 4 are
 * plain cancellations, 5 to 9 and 18 are errors, and 10 to 17 are insecure states. Insecure states
 * are a subtype of Cancellation, so they also match any Cancellation check. Each leaf is a
 * singleton that logs itself: errors log at error level with their code, while cancellations and
 * data log at info level.
 */
package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i

/**
 * Represents a status code reported by the PIN screen for a [PinResult].
 *
 */
sealed class PinResultStatus(open val value: Int) {

    /**
     * Error and Insecure implement this once for all their subtypes, while the other cancellations
     * and Data each write their own fixed message.
     */
    abstract fun printToLog(logger: Logger, tag: String)

    /**
     * Represents an error occurred during PIN input.
     *
     */
    internal sealed class Error(override val value: Int) : PinResultStatus(value) {
        // Shared by every error code, so the message varies only by value, e.g. InvalidFormat logs
        // code 6.
        override fun printToLog(logger: Logger, tag: String) {
            logger.e(tag, "PIN Screen had error result code $value")
        }

        data object InvalidState : Error(5)

        data object InvalidFormat : Error(6)

        data object InvalidParameters : Error(7)

        data object OutOfMemory : Error(8)

        data object MissingChar : Error(9)

        // GenericError uses 18, above the insecure range of 10 to 17.
        data object GenericError : Error(18)
    }

    /**
     * Represents an action to cancel the PIN input.
     *
     */
    internal sealed class Cancellation(override val value: Int) : PinResultStatus(value) {
        data object UserCanceled : Cancellation(2) {
            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had canceled result")
            }
        }

        data object CanceledProgrammatically : Cancellation(3) {
            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had canceled programmatically result")
            }
        }

        data object Timeout : Cancellation(4) {
            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had timed out result")
            }
        }

        /**
         * Represents an insecure state which can occur during the PIN input.
         * Provides detailed identification of why the operation is
         * compromised.
         */
        internal sealed class Insecure(
            override val value: Int,
        ) : Cancellation(value) {
            /**
             * Overrides logging for all eight insecure codes, keeping them at info level like the
             * other cancellations but including the code, e.g. 16 for WindowObscured.
             */
            override fun printToLog(logger: Logger, tag: String) {
                logger.i(tag, "PIN Screen had insecure result code $value")
            }

            data object DeveloperModeEnabled : Insecure(10)

            data object ScreenshotCapabilityEnabled : Insecure(11)

            data object AccessibilityEnabled : Insecure(12)

            data object FlagSecureDisabled : Insecure(13)

            data object LostFocus : Insecure(14)

            data object ScreenRecordingDetected : Insecure(15)

            data object WindowObscured : Insecure(16)

            data object WindowPartiallyObscured : Insecure(17)
        }
    }

    /**
     * Data, code 0, is the only status that is neither an error nor a cancellation.
     */
    data object Data : PinResultStatus(0) {
        override fun printToLog(logger: Logger, tag: String) {
            logger.i(tag, "PIN Screen had data result")
        }
    }
}
