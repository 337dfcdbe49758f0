/*
 * Encrypts or decrypts values by key alias and reports failures through Result.
 */
package com.adyen.ipp.core.logging.api

interface LogEncryptor {

    fun encrypt(keyAlias: String, rawValue: String): Result<ByteArray>

    fun decrypt(keyAlias: String, base64EncryptedValue: String): Result<ByteArray>
}
