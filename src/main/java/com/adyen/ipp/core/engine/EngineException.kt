/*
 * Defines the sealed exception family used by the engine, where each subclass gets its message
 * from native code. A public constructor passes its argument to a native builder that returns a
 * state array. The private constructor reads the message from a fixed slot of that array for the
 * superclass. The init block then hands the instance and the same array back to native code.
 */
package com.adyen.ipp.core.engine

import valneren.Loader

sealed class EngineException(message: String?) : Exception(message) {

    companion object {
        init {
            // The JVM initializes the sealed base before any subclass, so this load runs before
            // the subclass companions.
            System.loadLibrary("ipp_c")
        }
    }

    internal class UnexpectedCommandException private constructor(
        state: Array<Any?>
    ) : EngineException(state[3] as String?) {

        constructor(command: Command) : this(`$ipp_c$B3488bd36`(command))

        init {
            // Runs after the superclass constructor, so the message is already set when native
            // code receives the instance.
            `$ipp_c$E3488bd36`(this, state)
        }

        companion object {
            init {
                System.loadLibrary("ipp_c")
                Loader.l(-2132168381)
            }

            // Builds the constructor state, including the exception message.
            @JvmStatic
            private external fun `$ipp_c$B3488bd36`(command: Command): Array<Any?>

            @JvmStatic
            private external fun `$ipp_c$E3488bd36`(target: Any?, state: Any?)
        }
    }

    /**
     * The message slot here is index 2, while UnexpectedCommandException reads index 3, so each
     * native builder returns its own array layout.
     */
    internal class IllegalCommandException private constructor(
        state: Array<Any?>
    ) : EngineException(state[2] as String?) {

        constructor(message: String) : this(`$ipp_c$B9f017d40`(message))

        init {
            `$ipp_c$E9f017d40`(this, state)
        }

        companion object {
            init {
                System.loadLibrary("ipp_c")
                Loader.l(-764765783)
            }

            // Builds the constructor state, including the exception message.
            @JvmStatic
            private external fun `$ipp_c$B9f017d40`(message: String): Array<Any?>

            @JvmStatic
            private external fun `$ipp_c$E9f017d40`(target: Any?, state: Any?)
        }
    }
}
