package com.adyen.ipp.t2p.keymanagement.data.repositories

import com.adyen.ipp.t2p.crypto.CryptoKey
import com.github.michaelbull.result.Result
import java.util.Base64

/** Why a Tap to Pay cryptographic step failed. */
internal sealed class CryptoError(cause: Throwable? = null) : Exception(cause) {
    /** The keys are being loaded: the key state cannot be had yet. */
    data object InKeyLoadException : CryptoError()

    class UnknownCryptoException(cause: Throwable) : CryptoError(cause)
}

/** Why the key state could not be stored. */
internal sealed class KeyStorageError {
    class KeyLoadError(val cryptoError: CryptoError) : KeyStorageError()

    class KeyStorageCryptoError(val cryptoError: CryptoError) : KeyStorageError()
}

/** A key loading failure that is not a cryptographic one. */
internal class NonCryptographicException(cause: Throwable) : Exception(cause)

/** A step that gives nothing but may fail. */
internal typealias Completable = Result<Unit, CryptoError>

/** [block]'s value when [predicates] holds for this, this otherwise. */
internal inline fun <T> T.runIf(block: T.() -> T, predicates: (T) -> Boolean): T = if (predicates(this)) block() else this

/** Runs [block] when this is true. */
internal inline fun Boolean.runIf(block: () -> Unit) {
    if (this) block()
}

internal fun String.fromBase64ToByteArray(): ByteArray = Base64.getDecoder().decode(this)

/** Without the trailing [byte]s. */
internal fun ByteArray.trimEnd(byte: Byte): ByteArray = dropLastWhile { it == byte }.toByteArray()

/** The key whose value this hex text is. */
internal fun String.asCryptoKey(): CryptoKey = CryptoKey(this)
