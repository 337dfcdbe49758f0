/*
 * Receives EMV callbacks from the Mirivo pin pad SDK and turns the ones that need a host decision
 * into MirivoCallback messages on the producer channel. Binary payloads are Base64-encoded before
 * sending. Every forwarding callback except the UI update first calls stopTimers on the reader,
 * cancelling the pending timeout jobs. The online authorisation request is the only callback that
 * reshapes its data: it may prefix PIN data taken from the reader's SCRP handler. Contactless
 * selection, DCC and PIN requests are only logged.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.cardreader.engine.MirivoCallback
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.api.performance
import com.adyen.ipp.core.logging.api.v
import com.mirivo.pinpad.Pinpad
import com.mirivo.tlv.BerTlv

import java.io.IOException

import kotlin.collections.plus
import kotlin.text.toHexString

import kotlinx.coroutines.channels.ProducerScope

/**
 * Shares the reader's tag, so listener logs appear under the same name as MirivoCardReaderImpl.
 */
private const val TAG = "MirivoCardReaderImpl"

@Suppress("TooManyFunctions")
internal class Emv2Listener(
    private val impl: MirivoCardReaderImpl,
    private val scope: ProducerScope<MirivoCallback>
) : Pinpad.Emv2Listener {

    override fun onApplicationSelection(data: ByteArray) {
        impl.stopTimers()
        impl.logger.v(TAG, "pinpad_callback onApplicationSelection")
        impl.logger.v(TAG, "@Tag: " + data.toHexString())

        impl.logger.performance("ON_APPLICATION_SELECTION")
        // trySend never suspends the SDK callback thread. Its result is not checked, so a message
        // is dropped if the channel is full or closed.
        scope.trySend(MirivoCallback.Emv2OnApplicationSelection((data.encodeToBase64()).asString()))
    }

    /**
     * Logged only: no message reaches the channel and the running timers are not stopped.
     */
    override fun onContactlessApplicationSelection(bytes: ByteArray?) {
        impl.logger.v(TAG, "pinpad_callback onContactlessApplicationSelection")
    }

    override fun onDCCRequest(data: ByteArray) {
        impl.logger.v(TAG, "pinpad_callback onDCCRequest")
    }

    override fun onGpoDecision(data: ByteArray) {
        impl.stopTimers()
        impl.logger.v(TAG, "pinpad_callback onGpoDecision")
        impl.logger.v(TAG, "@Tag: " + data.toHexString())

        impl.logger.performance("GPO_DECISION")
        scope.trySend(MirivoCallback.Emv2OnGpoDecision((data.encodeToBase64()).asString()))
    }

    override fun onOnlineAuthorisationRequest(data: ByteArray) {
        impl.stopTimers()

        impl.logger.v(TAG, "onOnlineAuthorisationRequest data: ${data.toHexString()}")
        // Reads one tag from the request as an integer. Only the value 1 makes the listener fetch
        // SCRP PIN data.
        val pinRequired = BerTlv.find(data, 194).valueInt

        // PIN data stays null when no SCRP handler exists, when PIN is not required, or when
        // reading it throws IOException; the request then goes out with the SDK data alone.
        val scrpPinData: ByteArray? = if (pinRequired == 1) {
            try {
                impl.scrpHandler?.pinData
            } catch (e: IOException) {
                impl.logger.e(TAG, "Exception occurred during getPINData", e)
                null
            }
        } else {
            null
        }

        val onlineResponse = if (scrpPinData != null) {
            // PIN bytes come first. For example, 8 PIN bytes and 40 request bytes give a 48-byte
            // payload.
            scrpPinData + data
        } else {
            data
        }

        impl.logger.v(TAG, "pinpad_callback Process ONLINE request")
        impl.logger.v(TAG, "@Tag: " + onlineResponse.toHexString())
        scope.trySend(MirivoCallback.Emv2OnOnlineProcessing((onlineResponse.encodeToBase64()).asString()))
    }

    override fun onPinRequest(data: ByteArray) {
        impl.logger.v(TAG, "onPinRequest data: ${data.toHexString()}")
    }

    /**
     * Ends the flow of host decisions for this transaction; the raw result is forwarded after the
     * timers are cancelled.
     */
    override fun onTransactionFinish(data: ByteArray) {
        impl.stopTimers()

        impl.logger.v(TAG, "pinpad_callback Finish transaction with data: ${data.toHexString()}")
        scope.trySend(MirivoCallback.Emv2OnTransactionFinished((data.encodeToBase64()).asString()))
    }

    override fun onUpdateUserInterface(code: Int, message: Int, timeout: Int) {
        impl.logger.i(TAG, "pinpad_callback update UI $code")
        // Codes not in MirivoReaderUICode become UNKNOWN. UI updates do not stop the timers.
        val uiCode = MirivoReaderUICode.entries.firstOrNull { it.code == code } ?: MirivoReaderUICode.UNKNOWN
        scope.trySend(MirivoCallback.Emv2OnUserInterfaceCode(uiCode, message, timeout))
    }
}
