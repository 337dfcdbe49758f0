/*
 * Declares the exceptions for SCRP failures: an abstract root, three abstract groups that let
 * callers catch enablement-token, device PIN encryption or device mutual authentication failures
 * as one category, and a configuration-key error directly under the root. Every concrete error is
 * built the same way. Its public constructor asks a static native factory for an array, and the
 * superclass takes its message from a fixed slot of that array. The init block then passes the new
 * instance and the same array to a second native function. Errors whose constructor takes a
 * message read slot 2, and the rest read slot 0.
 */
package com.adyen.ipp.cardreader.scrp

import valneren.Loader

// Error messages are supplied by native code when each error is constructed.
abstract class SCRPError(message: String?) : Exception(message) {

    /**
     * Only the public no-argument constructor can create this error, so the array always comes
     * from the native factory. Kotlin evaluates that call before the Exception constructor runs. A
     * null in slot 0 leaves the message null, and toString then prints just the class name.
     */
    class LoadConfigurationKeyError private constructor(values: Array<Any?>) : SCRPError(values[0] as String?) {
        /**
         * If slot 0 holds something other than a String or null, the cast throws
         * ClassCastException and no error object is produced; an empty array fails the same way
         * with ArrayIndexOutOfBoundsException.
         */
        constructor() : this(`$ipp_pcr$Bb1861d9c`())

        /**
         * Runs after the superclass constructor, so the native side receives an Exception whose
         * message is already set, together with the exact array that message came from.
         */
        init {
            `$ipp_pcr$Eb1861d9c`(this, values)
        }

        companion object {
            /**
             * Runs during class initialization, before the constructor's first native call, and
             * the JVM runs it only once even when several threads create this error at the same
             * time.
             */
            init {
                Loader.l(845904413)
            }

            /**
             * Produces the array the private constructor consumes; the array must reach slot 0,
             * and any further slots are seen only by the init block's native call.
             */
            @JvmStatic
            private external fun `$ipp_pcr$Bb1861d9c`(): Array<Any?>

            /**
             * Both parameters are typed Any?, so Kotlin checks nothing about the instance or array
             * passed here; their meaning is fixed by the native side.
             */
            @JvmStatic
            private external fun `$ipp_pcr$Eb1861d9c`(p0: Any?, p1: Any?)
        }
    }

    /**
     * Abstract and only forwarding its message to SCRPError, so it is never thrown itself, and a
     * catch on this type covers every error nested in it.
     */
    abstract class EnablementTokenError(message: String?) : SCRPError(message) {
        /**
         * Built like LoadConfigurationKeyError, with its own native pair and loader constant, so
         * creating it initializes no sibling error class.
         */
        class EnablementTokenRequestError private constructor(values: Array<Any?>) : EnablementTokenError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B67bb627e`())

            init {
                `$ipp_pcr$E67bb627e`(this, values)
            }

            companion object {
                init {
                    Loader.l(1838643834)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B67bb627e`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E67bb627e`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same no-argument construction, with the message taken from slot 0 of its own factory's
         * array.
         */
        class AttestationDataError private constructor(values: Array<Any?>) : EnablementTokenError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B0bb3ee65`())

            init {
                `$ipp_pcr$E0bb3ee65`(this, values)
            }

            companion object {
                init {
                    Loader.l(-1986642215)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B0bb3ee65`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E0bb3ee65`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Unlike its siblings, it takes a message, hands it only to the native factory and uses
         * slot 2 of the result as the Exception message, so that array must hold at least three
         * entries.
         */
        class EnablementTokenAuthenticationError private constructor(values: Array<Any?>) : EnablementTokenError(values[2] as String?) {
            /**
             * Public, mutable and starting as null. It is declared above the init block, so Kotlin
             * runs this initializer before the native calls, and a value written during them is
             * not reset to null.
             */
            @JvmField
            var errorMessage: String? = null

            /**
             * The caller's text reaches the superclass only through slot 2 of the factory's
             * result, so the Exception message need not equal the argument.
             */
            constructor(message: String?) : this(`$ipp_pcr$B6346e277`(message))

            init {
                `$ipp_pcr$E6346e277`(this, values)
            }

            /**
             * Replaces Throwable.message with a native getter, so message, Java's getMessage,
             * getLocalizedMessage and toString all report what the native side returns, not the
             * text given to the superclass constructor.
             */
            override val message: String?
                external get

            companion object {
                init {
                    Loader.l(186030856)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B6346e277`(p0: String?): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E6346e277`(p0: Any?, p1: Any?)
            }
        }
    }

    /**
     * Groups the PIN-encryption errors. Every class nested here uses the no-argument, slot 0
     * construction, so none of them carries text supplied by the caller.
     */
    abstract class DevicePinEncryptionError(message: String?) : SCRPError(message) {
        /**
         * Same pattern as the others in this group. Its companion loads with its own constant the
         * first time the class is used.
         */
        class ExportRNGDataError private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B48096028`())

            init {
                `$ipp_pcr$E48096028`(this, values)
            }

            companion object {
                init {
                    Loader.l(556356797)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B48096028`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E48096028`(p0: Any?, p1: Any?)
            }
        }

        /**
         * The error's text is fixed entirely by the native factory, since the constructor takes no
         * argument.
         */
        class FailedToFetchCertificateInfoError private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Bb81d34a8`())

            init {
                `$ipp_pcr$Eb81d34a8`(this, values)
            }

            companion object {
                init {
                    Loader.l(-628904975)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bb81d34a8`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Eb81d34a8`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same two-step native construction; if the factory returns a non-String in slot 0, a
         * ClassCastException escapes instead of this error.
         */
        class FailedToFetchAuthKeys private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B30418641`())

            init {
                `$ipp_pcr$E30418641`(this, values)
            }

            companion object {
                init {
                    Loader.l(-1928525450)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B30418641`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E30418641`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same pattern, with its own pair of native functions and its own loader constant.
         */
        class FailedToImportSDKEccKey private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B60a0ca3a`())

            init {
                `$ipp_pcr$E60a0ca3a`(this, values)
            }

            companion object {
                init {
                    Loader.l(214637801)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B60a0ca3a`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E60a0ca3a`(p0: Any?, p1: Any?)
            }
        }

        class FailedToFetchPANTokenNonce private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B0efb0652`())

            init {
                `$ipp_pcr$E0efb0652`(this, values)
            }

            companion object {
                init {
                    Loader.l(-2067352806)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B0efb0652`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E0efb0652`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Creating this error requires its native functions to be registered; if they are not, the
         * first call throws UnsatisfiedLinkError instead.
         */
        class InvalidPANTokenError private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B6fe11fd6`())

            init {
                `$ipp_pcr$E6fe11fd6`(this, values)
            }

            companion object {
                init {
                    Loader.l(705284663)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B6fe11fd6`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E6fe11fd6`(p0: Any?, p1: Any?)
            }
        }

        class PANTokenFailure private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B3c08adb1`())

            init {
                `$ipp_pcr$E3c08adb1`(this, values)
            }

            companion object {
                init {
                    Loader.l(282522114)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B3c08adb1`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E3c08adb1`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same pattern; catching DevicePinEncryptionError or SCRPError also catches this one.
         */
        class FailedToPerformECDH private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B0f0a81ee`())

            init {
                `$ipp_pcr$E0f0a81ee`(this, values)
            }

            companion object {
                init {
                    Loader.l(679680492)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B0f0a81ee`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E0f0a81ee`(p0: Any?, p1: Any?)
            }
        }

        class PinBlockFailure private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Bb1981395`())

            init {
                `$ipp_pcr$Eb1981395`(this, values)
            }

            companion object {
                init {
                    Loader.l(-205991610)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bb1981395`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Eb1981395`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same no-argument, slot 0 construction as its siblings.
         */
        class InvalidPEKResponseError private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Ba4ff9a0b`())

            init {
                `$ipp_pcr$Ea4ff9a0b`(this, values)
            }

            companion object {
                init {
                    Loader.l(973104567)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Ba4ff9a0b`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Ea4ff9a0b`(p0: Any?, p1: Any?)
            }
        }

        class PEKFailure private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B14cd4755`())

            init {
                `$ipp_pcr$E14cd4755`(this, values)
            }

            companion object {
                init {
                    Loader.l(-206535866)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B14cd4755`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E14cd4755`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same pattern. Because the message comes from native code, two instances need not carry
         * equal messages.
         */
        class EncryptionFailure private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B8376d2ea`())

            init {
                `$ipp_pcr$E8376d2ea`(this, values)
            }

            companion object {
                init {
                    Loader.l(1953773417)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B8376d2ea`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E8376d2ea`(p0: Any?, p1: Any?)
            }
        }

        class InvalidSCRPAuthKeys private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B7cfa3b04`())

            init {
                `$ipp_pcr$E7cfa3b04`(this, values)
            }

            companion object {
                init {
                    Loader.l(1689929871)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B7cfa3b04`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E7cfa3b04`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Last PIN-encryption error. It is built the same way, with its own native pair and loader
         * constant.
         */
        class FailedToPerformSCRPECDH private constructor(values: Array<Any?>) : DevicePinEncryptionError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B1b403f7c`())

            init {
                `$ipp_pcr$E1b403f7c`(this, values)
            }

            companion object {
                init {
                    Loader.l(-161990795)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B1b403f7c`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E1b403f7c`(p0: Any?, p1: Any?)
            }
        }
    }

    /**
     * Groups the mutual-authentication errors and mixes both construction styles. The message
     * comes from slot 2 when the nested constructor takes a String, and from slot 0 otherwise.
     */
    abstract class DeviceMutualAuthError(message: String?) : SCRPError(message) {
        /**
         * Takes a non-null message, so a Java caller passing null gets a NullPointerException from
         * Kotlin's parameter check before the native factory runs. The exception text comes from
         * slot 2 of the result.
         */
        class RequestSCRPSeedError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[2] as String?) {
            constructor(message: String) : this(`$ipp_pcr$B4c486d11`(message))

            init {
                `$ipp_pcr$E4c486d11`(this, values)
            }

            companion object {
                init {
                    Loader.l(-493093041)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B4c486d11`(p0: String): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E4c486d11`(p0: Any?, p1: Any?)
            }
        }

        /**
         * No-argument form; the message comes from slot 0.
         */
        class RetrievalSeedNonceError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B4f5e1b73`())

            init {
                `$ipp_pcr$E4f5e1b73`(this, values)
            }

            companion object {
                init {
                    Loader.l(730970992)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B4f5e1b73`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E4f5e1b73`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Same no-argument pattern, with its own loader constant in the companion.
         */
        class VerificationSCRPSeedError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Bfc2120a3`())

            init {
                `$ipp_pcr$Efc2120a3`(this, values)
            }

            companion object {
                init {
                    Loader.l(-13654941)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bfc2120a3`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Efc2120a3`(p0: Any?, p1: Any?)
            }
        }

        class RetrievalSDKEccPubKeySignatureError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Bed3f6f46`())

            init {
                `$ipp_pcr$Eed3f6f46`(this, values)
            }

            companion object {
                init {
                    Loader.l(-1166735450)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bed3f6f46`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Eed3f6f46`(p0: Any?, p1: Any?)
            }
        }

        class RetrievalExportedSDKEccKeyError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Bd1a32c70`())

            init {
                `$ipp_pcr$Ed1a32c70`(this, values)
            }

            companion object {
                init {
                    Loader.l(1575808113)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bd1a32c70`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Ed1a32c70`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Message form. The caller's string goes to the native factory, and slot 2 of its result
         * becomes the Exception message, so the array needs at least three entries.
         */
        class SignSDKEccPubKeyError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[2] as String?) {
            constructor(message: String) : this(`$ipp_pcr$B99d46d3b`(message))

            init {
                `$ipp_pcr$E99d46d3b`(this, values)
            }

            companion object {
                init {
                    Loader.l(1331492297)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B99d46d3b`(p0: String): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E99d46d3b`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Message form like SignSDKEccPubKeyError; the caller's text reaches the superclass only
         * through slot 2.
         */
        class RequestEphemeralSCRPKeysError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[2] as String?) {
            constructor(message: String) : this(`$ipp_pcr$B899cd8d5`(message))

            init {
                `$ipp_pcr$E899cd8d5`(this, values)
            }

            companion object {
                init {
                    Loader.l(1255319415)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B899cd8d5`(p0: String): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E899cd8d5`(p0: Any?, p1: Any?)
            }
        }

        /**
         * No-argument form; the message is set from slot 0 before the init block's native call.
         */
        class SDKPubKeySignatureRetrievalError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$Bce506fdf`())

            init {
                `$ipp_pcr$Ece506fdf`(this, values)
            }

            companion object {
                init {
                    Loader.l(-1885080877)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bce506fdf`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Ece506fdf`(p0: Any?, p1: Any?)
            }
        }

        class VerificationEphemeralSCRPKeysError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B1cfa4033`())

            init {
                `$ipp_pcr$E1cfa4033`(this, values)
            }

            companion object {
                init {
                    Loader.l(-1754742928)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B1cfa4033`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E1cfa4033`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Message form. A shorter array from the factory fails with ArrayIndexOutOfBoundsException
         * before the error exists.
         */
        class VerificationSDKEccPubKeyError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[2] as String?) {
            constructor(message: String) : this(`$ipp_pcr$Bf8a0589d`(message))

            init {
                `$ipp_pcr$Ef8a0589d`(this, values)
            }

            companion object {
                init {
                    Loader.l(553042958)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bf8a0589d`(p0: String): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Ef8a0589d`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Message form, built the same way as RequestEphemeralSCRPKeysError.
         */
        class PerformECDHInSCRPError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[2] as String?) {
            constructor(message: String) : this(`$ipp_pcr$Bb13eb8e9`(message))

            init {
                `$ipp_pcr$Eb13eb8e9`(this, values)
            }

            companion object {
                init {
                    Loader.l(-218805353)
                }

                @JvmStatic
                private external fun `$ipp_pcr$Bb13eb8e9`(p0: String): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$Eb13eb8e9`(p0: Any?, p1: Any?)
            }
        }

        /**
         * Last mutual-authentication error: the no-argument form, with its message from slot 0.
         */
        class PerformECDHInSDKError private constructor(values: Array<Any?>) : DeviceMutualAuthError(values[0] as String?) {
            constructor() : this(`$ipp_pcr$B6589fe4b`())

            init {
                `$ipp_pcr$E6589fe4b`(this, values)
            }

            companion object {
                init {
                    Loader.l(100602265)
                }

                @JvmStatic
                private external fun `$ipp_pcr$B6589fe4b`(): Array<Any?>

                @JvmStatic
                private external fun `$ipp_pcr$E6589fe4b`(p0: Any?, p1: Any?)
            }
        }

    }
}
