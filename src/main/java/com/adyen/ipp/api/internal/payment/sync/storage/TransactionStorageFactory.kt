package com.adyen.ipp.api.internal.payment.sync.storage

/**
 * Factory interface for creating TransactionStorage instances.
 *
 * [createTransactionStorage] takes handlers for encrypting,
 * decrypting, signing and verifying.
 */
internal interface TransactionStorageFactory {

    /**
     * Creates a new TransactionStorage instance.
     *
     * @param name Name of the storage
     * @param encryptionHandler Handler for encryption/decryption operations
     * @param signatureHandler Handler for signing/verification operations
     * @return TransactionStorage instance
     */
    fun createTransactionStorage(
        name: String,
        encryptionHandler: TransactionEncryptionHandler,
        signatureHandler: TransactionSignatureHandler,
    ): TransactionStorage


    /**
     * encrypt returns Base64 text and decrypt takes that same Base64 text back, so stored data
     * must pass through decrypt before it is read as a raw string.
     */
    interface TransactionEncryptionHandler {
        /**
         * Encrypts a raw string to Base64.
         *
         * @param rawString The raw string data
         * @return Base64 encoded encrypted string
         */
        fun encrypt(rawString: String): String

        /**
         * Decrypts a Base64 string to raw string.
         *
         * @param encryptedBase64 The Base64 encoded encrypted string
         * @return Decrypted raw string
         */
        fun decrypt(encryptedBase64: String): String

        /**
         * This exception holds only a cause and has no message of its own.
         */
        class EncryptionException(cause: Throwable) : Exception(cause)
    }

    /**
     * verifySignature reports a mismatch by returning false rather than throwing. The signature it
     * checks is the string that generateSignature returned for the same data.
     */
    interface TransactionSignatureHandler {
        /**
         * Generates a cryptographic signature for the given data.
         *
         * @param data The data to be signed
         * @return The signature
         */
        fun generateSignature(data: String): String

        /**
         * Verifies a cryptographic signature for the given data.
         *
         * @param data The signed data
         * @param signature The signature
         * @return true if verification succeeds, false otherwise
         */
        fun verifySignature(data: String, signature: String): Boolean

        /**
         * Unlike EncryptionException, this one carries a message as well as its cause.
         */
        class SignatureException(message: String, cause: Throwable) : Exception(message, cause)
    }
}
