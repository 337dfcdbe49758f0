package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.cardreader.scrp.domain.RefreshEnablementTokenUseCase
import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceMutualAuthUseCase
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map

/**
 * Card reader-specific device security use case for performing device authentication.
 *
 * This implementation focuses solely on authentication (enablement token refresh,
 * SCRP handler authentication and mutual auth).
 *
 * @see CardReaderCheckDeviceSecurityUseCase
 * @see SCRPHandler
 * @see com.github.michaelbull.result.Result
 */
internal class CardReaderCheckDeviceSecurityUseCaseImpl(
    private val refreshEnablementToken: RefreshEnablementTokenUseCase,
    private val deviceMutualAuthUseCase: DeviceMutualAuthUseCase,
    private val logger: Logger
) : CardReaderCheckDeviceSecurityUseCase {

    /**
     * Performs device security authentication.
     *
     * Orchestrates:
     * - Device verification via reader
     * - Security status checking and token refresh if needed
     * - SCRP handler authentication
     * - Device mutual auth
     *
     * @param cardReader The device reader instance to verify
     * @param deviceConfigurationType Type of configuration to use
     * @return Result indicating success or failure with structured error handling
     */
    override suspend fun checkDeviceSecurity(
        cardReader: MirivoCardReader,
        deviceConfigurationType: DevicePrepConfigType
    ): Result<Unit, IppCallbackError> {
        // The steps below run in order and andThen stops at the first Err: device state, token
        // refresh, handler authentication with that token, then mutual auth, not forced.
        logger.methodInfo(
            source = this::class.simpleName,
            methodName = "checkDeviceSecurity",
            message = "Starting device security check",
            p1 = deviceConfigurationType
        )

        // Verify device
        return verifyDevice(cardReader)
            .andThen { checkSecurityStatus(cardReader, false) }
            .andThen { authenticateHandler(runCatching { cardReader.getScrpHandler() }.getOrNull(), it) }
            .andThen { performMutualAuth(cardReader, false) }
    }

    /**
     * Verifies the device is operational.
     *
     * @param cardReader Device reader
     * @return Result with success or failure
     */
    private suspend fun verifyDevice(
        cardReader: MirivoCardReader
    ): Result<Unit, IppCallbackError> {
        logger.methodInfo(
            source = this::class.simpleName,
            methodName = "verifyDevice"
        )
        // Only the error of getDeviceState matters; its success value is dropped and replaced by
        // Unit.
        return cardReader.getDeviceState()
            .flatMap {
                logger.methodDebug(
                source = this::class.simpleName,
                methodName = "setupDryConfiguration",
                message = "Device verified"
            )
                Ok(Unit)
            }
    }

    /**
     * Checks the security status and refreshes token if needed.
     *
     * @param cardReader Device reader
     * @param tokenOverride Whether the token is refreshed regardless of the security configuration
     * @return Result with optional token
     */
    private suspend fun checkSecurityStatus(
        cardReader: MirivoCardReader,
        tokenOverride: Boolean
    ): Result<String?, IppCallbackError> {
        logger.methodInfo(
            source = this::class.simpleName,
            methodName = "checkSecurityStatus",
            message = "Checking security status"
        )

        // A token is fetched only when security is enabled or the override is set;
        // checkDeviceSecurity always passes false.
        val token = if (cardReader.isScrpAvailable().get() == true || tokenOverride) {
            // get() turns a failed refresh into null, so this step always returns Ok and a failed
            // refresh only means the handler is not authenticated.
            refreshEnablementToken(cardReader)
                .get()
        } else null

        return Ok(token)
    }

    /**
     * Authenticates the security handler if enabled.
     *
     * @param securityHandler Device security handler
     * @param token Enablement token
     * @return Result indicating success or failure
     */
    private suspend fun authenticateHandler(
        securityHandler: SCRPHandler?,
        token: String?
    ): Result<Unit, IppCallbackError> {
        logger.methodInfo(
            source = this::class.simpleName,
            methodName = "authenticateHandler"
        )

        // With no token or no handler, authentication is skipped and the step still succeeds.
        return if (token != null && securityHandler != null) {
            val state = securityHandler.authenticate(token)
            // Any state other than Authenticated fails the chain; the state's error gives message
            // and cause when present, otherwise a fixed message is used.
            if (state !is BaseSCRPHandlerState.Authenticated) {
                return Err(
                    ippCallbackError(
                        message = state.error?.message ?: "Handler authentication failed",
                        causeThrowable = state.error
                    )
                )
            }
            Ok(Unit)
        } else {
            Ok(Unit)
        }
    }

    /**
     * Performs a device mutual auth.
     *
     * @param cardReader Device reader
     * @param force Whether the mutual auth is forced
     * @return Result indicating success or failure
     */
    private suspend fun performMutualAuth(
        cardReader: MirivoCardReader,
        force: Boolean
    ): Result<Unit, IppCallbackError> {
        logger.methodInfo(
            source = this::class.simpleName,
            methodName = "performMutualAuth",
            message = "*Starting Mutual Auth..."
        )

        // The mutual auth value is only logged and then replaced by Unit; errors pass through
        // unchanged.
        return deviceMutualAuthUseCase.invoke(cardReader, force)
            .map { result ->
                logger.methodDebug(
                    source = this::class.simpleName,
                    methodName = "performMutualAuth",
                    message = "Mutual Auth completed",
                    p1 = result
                )
            }
    }
}
