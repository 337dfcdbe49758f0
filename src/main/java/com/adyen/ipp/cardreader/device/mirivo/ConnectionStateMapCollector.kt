/*
 * Translates each connection state into a reader state and forwards it to the downstream
 * collector. Every Connected value makes MirivoCardReaderImpl.retrieveConnectedDeviceInfo query
 * the reader again, so connect must already have assigned pinPad before the source reports
 * Connected. A PinpadException from that query is rethrown as a connection exception that wraps an
 * AdyenPinPadException mapped from the SDK error code. Because the throw happens inside emit, it
 * ends the source collection in ConnectionStateMap.collect and no state is emitted for that value.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.mirivo.pinpad.PinpadException

import kotlinx.coroutines.flow.FlowCollector

/**
 * @param collector we finally emit mapped value to it
 */
internal class ConnectionStateMapCollector(
    private val collector: FlowCollector<MirivoCardReader.MirivoCardReaderState>,
    private val impl: MirivoCardReaderImpl
) : FlowCollector<MirivoConnectionInterface.MirivoConnectionState> {

    /**
     * Called once per upstream state, in order. The mapped state is emitted only after the device
     * info query returns, so a slow reader delays the Connected state downstream.
     */
    override suspend fun emit(value: MirivoConnectionInterface.MirivoConnectionState) {
        val mapped = when (value) {
            is MirivoConnectionInterface.MirivoConnectionState.Connected -> {
                // Only this branch can fail. Disconnected and Connecting map directly with no
                // device access.
                try {
                    MirivoCardReader.MirivoCardReaderState.Connected(impl.retrieveConnectedDeviceInfo())
                } catch (e: PinpadException) {
                    // An UnknownDeviceException or IOException from retrieveConnectedDeviceInfo is
                    // not caught here and propagates unchanged.
                    throw CardReaderConnectionException.PinPadThrewException(mapError(e.errorCode))
                }
            }
            MirivoConnectionInterface.MirivoConnectionState.Disconnected -> MirivoCardReader.MirivoCardReaderState.Disconnected
            MirivoConnectionInterface.MirivoConnectionState.Connecting -> MirivoCardReader.MirivoCardReaderState.Connecting
        }
        // Suspends until the downstream collector has taken the value, so upstream states are
        // handled one at a time.
        collector.emit(mapped)
    }

    /**
     * Maps SDK error codes one-to-one onto named exceptions. For example, 0 gives None, 9 gives
     * Timeout and 50 gives NotConnected. Any other value, such as 51 or -1, becomes Unknown
     * carrying the raw code, so no code is lost.
     */
    private fun mapError(generalError: Int): AdyenPinPadException {
        return when (generalError) {
            0 -> AdyenPinPadException.None
            1 -> AdyenPinPadException.General
            2 -> AdyenPinPadException.InvalidCommand
            3 -> AdyenPinPadException.InvalidParam
            4 -> AdyenPinPadException.InvalidAddress
            5 -> AdyenPinPadException.InvalidValue
            6 -> AdyenPinPadException.InvalidLength
            7 -> AdyenPinPadException.NotPermit
            8 -> AdyenPinPadException.NoData
            9 -> AdyenPinPadException.Timeout
            10 -> AdyenPinPadException.InvalidKeyNumber
            11 -> AdyenPinPadException.InvalidKeyAttributes
            12 -> AdyenPinPadException.InvalidDevice
            13 -> AdyenPinPadException.NotSupport
            14 -> AdyenPinPadException.PinLimit
            15 -> AdyenPinPadException.Flash
            16 -> AdyenPinPadException.Hardware
            17 -> AdyenPinPadException.InvalidCrc
            18 -> AdyenPinPadException.Cancel
            19 -> AdyenPinPadException.InvalidSignature
            20 -> AdyenPinPadException.InvalidHeader
            21 -> AdyenPinPadException.InvalidPassword
            22 -> AdyenPinPadException.InvalidKeyFormat
            23 -> AdyenPinPadException.Scr
            24 -> AdyenPinPadException.Hal
            25 -> AdyenPinPadException.InvalidKey
            26 -> AdyenPinPadException.NoPinData
            27 -> AdyenPinPadException.InvalidReminder
            28 -> AdyenPinPadException.NotInit
            29 -> AdyenPinPadException.Limit
            30 -> AdyenPinPadException.InvalidSequence
            31 -> AdyenPinPadException.NoPermission
            32 -> AdyenPinPadException.NoTmk
            33 -> AdyenPinPadException.InvalidKek
            34 -> AdyenPinPadException.DuplicateKey
            35 -> AdyenPinPadException.Keyboard
            36 -> AdyenPinPadException.KeyboardNotCalibrated
            37 -> AdyenPinPadException.KeyboardFailed
            38 -> AdyenPinPadException.DeviceBusy
            39 -> AdyenPinPadException.Tampered
            40 -> AdyenPinPadException.Emsr
            41 -> AdyenPinPadException.Accept
            42 -> AdyenPinPadException.InvalidPan
            43 -> AdyenPinPadException.NotEnoughMemory
            44 -> AdyenPinPadException.Emv
            45 -> AdyenPinPadException.Cryptography
            46 -> AdyenPinPadException.Communication
            47 -> AdyenPinPadException.InvalidVersion
            48 -> AdyenPinPadException.Nopaper
            49 -> AdyenPinPadException.Overheated
            50 -> AdyenPinPadException.NotConnected
            else -> AdyenPinPadException.Unknown(generalError)
        }
    }
}
