/*
 * Implements PinPadContract by forwarding each call to one vendor Pinpad instance, so the vendor
 * method names and fixed arguments stay in one place. Most methods pass their parameters straight
 * through. A few supply constant arguments or wrap the result, as getEmv2Info does by turning the
 * raw emv2Transmit reply into MirivoEmv2InfoEx. The @Throws annotations expose IOException as a
 * checked exception to Java callers.
 */
package com.adyen.ipp.cardreader.device.mirivo.pinpad

import com.adyen.ipp.cardreader.device.mirivo.Emv2Listener
import com.adyen.ipp.cardreader.device.mirivo.model.MirivoEmv2InfoEx
import com.mirivo.pinpad.DeviceInfo
import com.mirivo.pinpad.HardwareInfo
import com.mirivo.pinpad.Pinpad
import java.io.IOException

internal class DefaultPinPad(private val pinpad: Pinpad) : PinPadContract {

    override fun release() {
        pinpad.release()
    }

    @Throws(IOException::class)
    override fun emv2SelectApplication(applicationIndex: Int) {
        pinpad.emv2SelectApplication(applicationIndex)
    }

    @Throws(IOException::class)
    override fun startEmv2Transaction(
        transactionType: Int,
        option: Int,
        initData: ByteArray,
        timeout: Int
    ) {
        pinpad.emv2StartTransaction(transactionType, option, initData, timeout)
    }

    override fun loadEmv2Configuration(index: Int, configuration: ByteArray) {
        pinpad.emv2LoadConfiguration(index, configuration)
    }

    override fun setEmv2Listener(listener: Emv2Listener?) {
        pinpad.setEmv2Listener(listener)
    }

    override fun setPinpadListener(listener: Pinpad.PinpadListener?) {
        pinpad.setPinpadListener(listener)
    }

    override fun setReadRecordDecisionListener(listener: Pinpad.ReadRecordDecisionListener?) {
        pinpad.setReadRecordDecisionListener(listener)
    }

    /**
     * Takes a non-null listener, so unlike the other listener setters this one cannot be cleared
     * through the contract.
     */
    override fun setPogListener(listener: (Int, Int, ByteArray) -> Unit) {
        pinpad.setPOGListener(listener)
    }

    @Throws(IOException::class)
    override fun setGpoResult(result: ByteArray) {
        pinpad.emv2SetGpoResult(result)

    }

    override fun writeFirmwarePage(firmware: ByteArray, offset: Int, length: Int) {
        pinpad.sysFirmwareUpdateWritePage(firmware, offset, length)
    }

    override fun cancelEmv2Transaction() {
        pinpad.emv2CancelTransaction()
    }

    @Throws(IOException::class)
    override fun setOnlineResult(result: ByteArray) {
        pinpad.emv2SetOnlineResult(result)
    }

    /**
     * Uses the four-argument transmit, passing the caller's group, code and length;
     * transmitCommand below uses the two-argument form with a fixed first argument.
     */
    override fun transmit2(group: Int, code: Int, data: ByteArray, length: Int): ByteArray {
        return pinpad.transmit(group, code, data, length)
    }

    @Throws(IOException::class)
    override fun emv2Transmit2(command: Int, input: ByteArray): ByteArray {
        return pinpad.emv2Transmit(command, input)
    }

    @Throws(IOException::class)
    override fun initializeEmv2() {
        pinpad.emv2Initialize()
    }

    override fun loadContactlessCapk(capk: ByteArray) {
        pinpad.emv2LoadContactlessCAPK(capk)
    }

    /**
     * Always passes null, so this class can remove a smart-card listener but never set one.
     */
    override fun clearSmartCardListener() {
        pinpad.setSmartCardListener(null)
    }

    @Throws(IOException::class)
    override fun verifyPinOnline(variant: ByteArray): ByteArray {
        // Every argument except variant is a fixed constant; the caller supplies only the variant
        // bytes and gets back the pinpad's raw reply.
        return pinpad.uiVerifyPINOnline(4, 14, variant, 99, null)
    }

    override fun finishFirmwareUpdate() {
        pinpad.sysFirmwareUpdateFinish(null)
    }

    @Throws(IOException::class)
    override fun completeReadRecord(result: ByteArray) {
        pinpad.emv2ReadRecordComplete(result)
    }

    @Throws(IOException::class)
    override fun getEmv2Info(): MirivoEmv2InfoEx {
        // Sends command 2 with an empty payload over the EMV2 channel and parses the reply as TLV;
        // tags missing from the reply read as 0.
        return MirivoEmv2InfoEx(pinpad.emv2Transmit(2, byteArrayOf()))
    }

    override fun loadContactCapk(capk: ByteArray) {
        pinpad.emv2LoadContactCAPK(capk)
    }

    override fun getEmptyList(): List<*> {
        // Returns a new empty list without any pinpad call.
        return emptyList<Any>()
    }

    @Throws(IOException::class)
    override fun transmitCommand(data: ByteArray): ByteArray {
        return pinpad.transmit(0x35, data)
    }

    override fun deinitialiseEmv2() {
        pinpad.emv2Deinitialise()
    }

    @Throws(IOException::class)
    override fun getHardwareInfo(): HardwareInfo {
        return pinpad.sysGetHardwareInfo()
    }

    @Throws(IOException::class)
    override fun generateDukptKey(): ByteArray {
        // The argument is fixed here, so callers pass nothing and receive the pinpad's raw bytes.
        return pinpad.dukptGenerateKeyOnline(2)
    }

    override fun restart() {
        pinpad.sysRestart()
    }

    @Throws(IOException::class)
    override fun getDeviceInfo(): DeviceInfo {
        // Maps to the pinpad's getIdentification call.
        return pinpad.getIdentification()
    }

    @Throws(IOException::class)
    override fun copyDukptKey() {
        // Both arguments are fixed constants; callers cannot choose them.
        pinpad.dukptCopyKey(99, 0x21)
    }

    @Throws(IOException::class)
    override fun getBluetoothControl(): String {
        // The argument is fixed; the pinpad's string reply is returned unchanged.
        return pinpad.sysGetBluetoothControl(11)
    }

    override fun startFirmwareUpdate() {
        pinpad.sysFirmwareUpdateStart()
    }
}
