package com.adyen.ipp.t2p.keymanagement.data.repositories

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.v
import com.adyen.ipp.t2p.crypto.LoadInitialKeysResult
import com.adyen.ipp.t2p.crypto.TapToPayCryptoHelper
import com.adyen.ipp.t2p.keymanagement.CombinedKeyProcessingRepository
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.DukptPinDataSource
import com.adyen.ipp.t2p.keymanagement.data.datasources.KeyLoadingDataSource
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.random.Random

/**
 * Repository implementation for complete key loading workflow.
 *
 * Orchestrates the complete key loading sequence:
 * 1. Device registration and DUKPT key loading via [KeyLoadingDataSource]
 * 2. KSN and state persistence via [DukptDataSource] and [DukptPinDataSource]
 * 3. Crypto helper initialization via [TapToPayCryptoHelper]
 * 4. Complete workflow error handling and logging
 *
 * If any step fails, the entire operation is aborted.
 *
 * @property keyLoadingDataSource Data source for device registration and key loading.
 * @property dukptDataSource Data source for managing transaction key state.
 * @property dukptPinDataSource Data source for managing PIN key state.
 * @property cryptoHelper Helper for initializing crypto operations.
 * @property logger Logger for tracking the complete key loading process.
 */
@Suppress("TooManyFunctions")
internal class DefaultCombinedKeyProcessingRepository(
    private val keyLoadingDataSource: KeyLoadingDataSource,
    private val dukptDataSource: DukptDataSource,
    private val dukptPinDataSource: DukptPinDataSource,
    private val cryptoHelper: TapToPayCryptoHelper,
    private val logger: Logger
) : CombinedKeyProcessingRepository {

    /**
     * Runs in two phases. First, device keys are loaded, checked with a test PIN and saved. Only
     * then are transaction DUKPT, PIN DUKPT and the ephemeral key set up in parallel. Throws
     * NonCryptographicException if phase one gives null or any phase-two task gives null.
     */
    override suspend fun loadKeys() {
        val loadDeviceKeys = suspend suspend@{
            // Device registration and key loading
            val keysResult = loadInitialKeys()

            // Generate test-pin
            val randomBytes = Random.Default.nextBytes(11)

            val encryptedPinBlock = cryptoHelper.createEncryptedPinBlock(
                pin = randomBytes,
                forKernel = false
            ).onFailure {
                logger.e(TAG, "generateTestPin: error $it")
            }.getOrElse { return@suspend null }

            // Trailing 0x00 bytes are stripped before the hex string is turned into a key.
            val pinCryptoResult = keysResult.encryptedKangarooKcvBase64.fromBase64ToByteArray()
                .trimEnd(0x00)
                .toHexString()
                .asCryptoKey()
                .decryptPinBlock(
                    encryptedPinBlock = encryptedPinBlock,
                    forKernel = false
                )
                .onFailure {
                    logger.e(TAG, "generateTestPin: error $it")
                }.getOrElse { return@suspend null }

            // A failed validation is logged and ends phase one with null, so nothing is saved.
            cryptoHelper.validateTestPin(
                decryptedPin = pinCryptoResult,
                originalPin = randomBytes
            ).onFailure {
                logger.e(TAG, "generateTestPin: error $it", NonCryptographicException(it))
            }.getOrElse { return@suspend null }

            keysResult
        }

        val loadDukpt = suspend suspend@{
            // DUKPT setup for transaction
            // isPinLoad: Boolean
            cryptoHelper.startNewTransaction(isPinLoad = false).onFailure {
                logger.e(TAG, "startDukptNewTransaction: error $it")
            }.getOrElse { return@suspend null }

        }

        val loadDukptPin = suspend suspend@{
            // DUKPT setup for PIN
            // isPinLoad: Boolean
            cryptoHelper.startNewTransaction(isPinLoad = true).onFailure {
                logger.e(TAG, "startDukptPinNewTransaction: error $it")
            }.getOrElse { return@suspend null }

        }

        val loadEph = suspend suspend@{
            // Create ephemeral key for PIN
            cryptoHelper.createEphemeralKey()
                .onFailure {
                    logger.e(TAG, "createEphemeral: error $it")
                }.getOrElse { return@suspend null }
        }

        // Awaiting here enforces order: the three setup tasks start only after phase one finishes.
        // A null result throws before anything is saved, and a failed save throws as well.
        coroutineScope {
            async {
                loadDeviceKeys()
            }.await()?.apply {
                saveKeysResult(this).onFailure { throw NonCryptographicException(it) }
            } ?: throw NonCryptographicException(RuntimeException("Loading keys failed"))

            // The three tasks run concurrently in this scope; an exception thrown in one cancels
            // the others.
            awaitAll(
                async {
                    loadDukpt()
                },
                async {
                    loadDukptPin()
                },
                async {
                    loadEph()
                }
            ).apply {
                // These run after all three tasks complete. A failed crypto module initialization
                // throws; otherwise only the nulls from the three tasks decide the throw.
                getPinDukptStateAndPrivateKey()
                getDukptStateAndPrivateKey()
                initializeCryptoModule().onFailure { throw NonCryptographicException(it) }
            }.all {
                it != null
            }.not().runIf {
                throw NonCryptographicException(RuntimeException("Loading keys failed"))
            }
        }
    }

    /**
     * Decodes the base64 KSNs and passes all key material to the crypto helper. A failure is
     * logged and returned rather than thrown.
     */
    suspend fun saveKeysResult(
        keysResult: LoadInitialKeysResult,
    ): Completable {
        logger.d(TAG, "saveKeysResult: saving key loading result")

        return cryptoHelper.initializeByteArrays(
            keyKsn = keysResult.dukptKsnBase64.fromBase64ToByteArray(),
            pinKeyKsn = keysResult.dukptPinKsnBase64.fromBase64ToByteArray(),
            testPrivateKey = keysResult.testPrivateKey,
            dukptKeyBase64 = keysResult.dukptKeyBase64,
            encryptedPinKeyBase64 = keysResult.encryptedKangarooKcvBase64,
            ekcvBase64 = keysResult.ekcvBase64
        ).onFailure {
            logger.e(TAG, "saveKeysResult: unable to save loaded keys", NonCryptographicException(it))
        }
    }

    suspend fun loadInitialKeys() = cryptoHelper.loadInitialKeys(keyLoadingDataSource)

    /**
     * Only logs the PIN DUKPT state or its error; nothing is returned to the caller.
     */
    suspend fun getPinDukptStateAndPrivateKey(
    ) {
        dukptPinDataSource.getPinKsn().onSuccess {
            logger
                .v(TAG, "getPinDukptStateAndPrivateKey: pin dukpt state: ${it.first.toHexString()}")
        }.onFailure {
            logger.e(TAG,
                "getPinDukptStateAndPrivateKey: unable to get dukpt state", NonCryptographicException(it))
        }
    }

    suspend fun getDukptStateAndPrivateKey(
    ) {
        dukptDataSource.getKsn().onSuccess {
            logger.v(TAG, "getDukptStateAndPrivateKey: dukpt state: ${it.first.toHexString()}")
        }.onFailure {
            logger.e(TAG,
                "getDukptStateAndPrivateKey: unable to get dukpt state", NonCryptographicException(it))
        }
    }


    suspend fun initializeCryptoModule() = cryptoHelper.initializeCryptoModule()

    private companion object {
        private const val TAG = "TAP-TO-PAY KEY LOAD REPO"
    }

}
