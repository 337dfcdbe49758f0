/*
 * Pin pad error codes are modelled as a sealed hierarchy, with one singleton data object for each
 * fixed code from 0 to 50. Any other value is wrapped in Unknown, which keeps the raw number.
 * Every case exposes its number through code, so callers can match on the type or compare the
 * integer.
 */
package com.adyen.ipp.cardreader.device.mirivo

/**
 * Error reported by the Mirivo pin pad.
 * @property code the error code reported by the device.
 */
public sealed class AdyenPinPadException(public val code: Int) {
    /**
     * The empty companion lets extension functions be declared on AdyenPinPadException.Companion
     * and called through the class name.
     */
    public companion object

    /**
     * Code 0 stands for no error, and being a data object its toString gives "None".
     */
    public data object None : AdyenPinPadException(0)

    /**
     * If the error has no corresponding error code
     *
     * @property unknownCode the unknown code which was received
     */
    public data class Unknown(val unknownCode: Int) : AdyenPinPadException(unknownCode) {
        /**
         * This replaces the data class default text "Unknown(unknownCode=99)" with "Unknown_99",
         * giving a form that matches the single-word names of the fixed cases.
         */
        override fun toString(): String = "Unknown_$unknownCode"
    }
    /**
     * Codes from 1 up run consecutively with one object each, and a data object's toString is its
     * simple name, so Timeout prints as "Timeout".
     */
    public data object General : AdyenPinPadException(1)
    public data object InvalidCommand : AdyenPinPadException(2)
    public data object InvalidParam : AdyenPinPadException(3)
    public data object InvalidAddress : AdyenPinPadException(4)
    public data object InvalidValue : AdyenPinPadException(5)
    public data object InvalidLength : AdyenPinPadException(6)
    public data object NotPermit : AdyenPinPadException(7)
    public data object NoData : AdyenPinPadException(8)
    public data object Timeout : AdyenPinPadException(9)
    public data object InvalidKeyNumber : AdyenPinPadException(10)
    public data object InvalidKeyAttributes : AdyenPinPadException(11)
    public data object InvalidDevice : AdyenPinPadException(12)
    public data object NotSupport : AdyenPinPadException(13)
    public data object PinLimit : AdyenPinPadException(14)
    public data object Flash : AdyenPinPadException(15)
    public data object Hardware : AdyenPinPadException(16)
    public data object InvalidCrc : AdyenPinPadException(17)
    public data object Cancel : AdyenPinPadException(18)
    public data object InvalidSignature : AdyenPinPadException(19)
    public data object InvalidHeader : AdyenPinPadException(20)
    public data object InvalidPassword : AdyenPinPadException(21)
    public data object InvalidKeyFormat : AdyenPinPadException(22)
    public data object Scr : AdyenPinPadException(23)
    public data object Hal : AdyenPinPadException(24)
    public data object InvalidKey : AdyenPinPadException(25)
    public data object NoPinData : AdyenPinPadException(26)
    public data object InvalidReminder : AdyenPinPadException(27)
    public data object NotInit : AdyenPinPadException(28)
    public data object Limit : AdyenPinPadException(29)
    public data object InvalidSequence : AdyenPinPadException(30)
    public data object NoPermission : AdyenPinPadException(31)
    public data object NoTmk : AdyenPinPadException(32)
    public data object InvalidKek : AdyenPinPadException(33)
    public data object DuplicateKey : AdyenPinPadException(34)
    public data object Keyboard : AdyenPinPadException(35)
    public data object KeyboardNotCalibrated : AdyenPinPadException(36)
    public data object KeyboardFailed : AdyenPinPadException(37)
    public data object DeviceBusy : AdyenPinPadException(38)
    public data object Tampered : AdyenPinPadException(39)
    public data object Emsr : AdyenPinPadException(40)
    public data object Accept : AdyenPinPadException(41)
    public data object InvalidPan : AdyenPinPadException(42)
    public data object NotEnoughMemory : AdyenPinPadException(43)
    public data object Emv : AdyenPinPadException(44)
    public data object Cryptography : AdyenPinPadException(45)
    public data object Communication : AdyenPinPadException(46)
    public data object InvalidVersion : AdyenPinPadException(47)
    public data object Nopaper : AdyenPinPadException(48)
    public data object Overheated : AdyenPinPadException(49)
    /**
     * Code 50 is the highest fixed value, so anything above it has to arrive as Unknown.
     */
    public data object NotConnected : AdyenPinPadException(50)
}
