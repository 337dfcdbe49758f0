/*
 * Event types for connection lifecycle analytics, each a final class with no state whose equality
 * depends only on its class. Any two instances of one type are therefore equal and share one
 * constant hash code. The toString text names values such as errorKind or initiator, but no
 * instance holds them.
 */
package com.adyen.ipp.cardreader.logging

/**
 * Event types for device lifecycle analytics.
 */
internal sealed interface ConnectionLifecycleEventType {
    /**
     * Kotlin classes are final by default, so the is-check matches exactly this class and equals
     * stays symmetric.
     */
    class StartTransaction : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is StartTransaction
        }

        /**
         * false.hashCode() is the fixed value 1237 on the JVM, so every instance hashes alike, as
         * type-only equality requires.
         */
        override fun hashCode(): Int = false.hashCode()

        override fun toString(): String = "StartTransaction(readerIsConnected=false)"
    }

    /**
     * With a private constructor, only code inside this class can create an instance.
     */
    class TransactionCompletion private constructor() : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TransactionCompletion
        }

        /**
         * A fixed constant keeps the hash consistent with type-only equality.
         */
        override fun hashCode(): Int = -354410947

        override fun toString(): String = "TransactionCompletion"
    }

    class ConnectionFailure : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ConnectionFailure
        }

        // The error kind is never set, so every instance hashes alike.
        override fun hashCode(): Int = 0

        override fun toString(): String = "ConnectionFailure(errorKind=null, errorDescription=null)"
    }

    class AttemptConnection : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is AttemptConnection
        }

        // The initiator is never set, so every instance hashes alike.
        override fun hashCode(): Int = 0

        override fun toString(): String = "AttemptConnection(initiator=null)"
    }

    class ExpectedDisconnect : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ExpectedDisconnect
        }

        // The initiator is never set, so every instance hashes alike.
        override fun hashCode(): Int = 0

        override fun toString(): String = "ExpectedDisconnect(initiator=null)"
    }

    class UnexpectedDisconnect : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is UnexpectedDisconnect
        }

        // The error kind is never set, so every instance hashes alike.
        override fun hashCode(): Int = 0

        override fun toString(): String = "UnexpectedDisconnect(errorKind=null, errorDescription=null)"
    }

    class ConnectionSuccess : ConnectionLifecycleEventType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ConnectionSuccess
        }

        /**
         * Several types here share a hash of zero, so they land in the same hash bucket, and
         * equals still tells them apart.
         */
        override fun hashCode(): Int = 0

        /**
         * The text is fixed, so logs show neededReconnect=null for every instance.
         */
        override fun toString(): String = "ConnectionSuccess(neededReconnect=null)"
    }
}
