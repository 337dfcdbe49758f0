package com.adyen.ipp.cardreader.domain

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader.MirivoCardReaderState
import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.cardreader.scrp.domain.RefreshEnablementTokenUseCase
import com.adyen.ipp.cardreader.scrp.mutualauth.CerticateInfoForDeviceAndKey
import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceMutualAuthUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Where the authentication of an SCRP handler with an enablement token ended; error is what made
 * it fail.
 */
internal sealed class BaseSCRPHandlerState(val error: Throwable? = null) {
    /** The reader took the token. */
    object Authenticated : BaseSCRPHandlerState()

    /** The reader refused the token or could not be reached. */
    class AuthenticationFailed(error: Throwable) : BaseSCRPHandlerState(error)
}

/** Authenticates the handler with the enablement token (it sets the token on the reader). */
internal fun SCRPHandler.authenticate(token: String): BaseSCRPHandlerState =
    try {
        setToken(token)
        BaseSCRPHandlerState.Authenticated
    } catch (e: Exception) {
        BaseSCRPHandlerState.AuthenticationFailed(e)
    }

/** The reader's state: Ok while it is connected, otherwise the error that says it is not. */
internal fun MirivoCardReader.getDeviceState(): Result<MirivoCardReaderState, IppCallbackError> =
    when (val state = state.value) {
        is MirivoCardReaderState.Connected -> Ok(state)
        else -> Err(ippCallbackError("Device not connected: $state", null))
    }

/** Refreshes the enablement token with the reader's attestation data: the token, or the error. */
internal suspend operator fun RefreshEnablementTokenUseCase.invoke(
    cardReader: MirivoCardReader
): Result<String, CardReaderErrorCode> =
    runCatching { cardReader.getScrpHandler().b() }.getOrNull()
        ?.let { refreshEnablementToken(it) }
        ?.fold(onSuccess = { Ok(it.token) }, onFailure = { Err(it.errorType) })
        ?: Err(CardReaderErrorCode.FETCH_ENABLEMENT_TOKEN_FAILED)

/** Runs the mutual authentication on the reader's SCRP handler, for the reader's serial number. */
internal suspend operator fun DeviceMutualAuthUseCase.invoke(
    cardReader: MirivoCardReader,
    force: Boolean
): Result<CerticateInfoForDeviceAndKey, IppCallbackError> =
    execute(cardReader.getScrpHandler(), cardReader.getSerialNumber()).fold(
        onSuccess = { Ok(it) },
        onFailure = { Err(ippCallbackError(it.debugInfo ?: it.errorType.toString(), it.throwable)) }
    )
