/*
 * Declares the pinpad operations used by the card reader code, covering EMV2 transactions, key and
 * configuration loading, firmware page writing, listeners and device queries. Callers depend on
 * this interface rather than on the vendor Pinpad class. Methods marked @Throws(IOException)
 * declare that checked exception for Java callers, while Kotlin callers compile the same either
 * way.
 */
package com.adyen.ipp.cardreader.device.mirivo.pinpad

import com.adyen.ipp.cardreader.device.mirivo.Emv2Listener
import com.adyen.ipp.cardreader.device.mirivo.model.MirivoEmv2InfoEx
import com.mirivo.pinpad.DeviceInfo
import com.mirivo.pinpad.HardwareInfo
import com.mirivo.pinpad.Pinpad
import java.io.IOException

internal interface PinPadContract {
    fun release()
    @Throws(IOException::class)
    fun emv2SelectApplication(applicationIndex: Int)
    @Throws(IOException::class)
    fun startEmv2Transaction(transactionType: Int, option: Int, initData: ByteArray, timeout: Int)
    fun loadEmv2Configuration(index: Int, configuration: ByteArray)
    /**
     * These listener setters take nullable values, so passing null removes a listener;
     * setPogListener below takes a non-null function and offers no such option.
     */
    fun setEmv2Listener(listener: Emv2Listener?)
    fun setPinpadListener(listener: Pinpad.PinpadListener?)
    fun setReadRecordDecisionListener(listener: Pinpad.ReadRecordDecisionListener?)
    fun setPogListener(listener: (Int, Int, ByteArray) -> Unit)
    @Throws(IOException::class)
    fun setGpoResult(result: ByteArray)
    fun writeFirmwarePage(firmware: ByteArray, offset: Int, length: Int)
    fun cancelEmv2Transaction()
    @Throws(IOException::class)
    fun setOnlineResult(result: ByteArray)
    /**
     * Unlike transmitCommand, the caller chooses the group, code and length sent with the data.
     */
    fun transmit2(group: Int, code: Int, data: ByteArray, length: Int): ByteArray
    @Throws(IOException::class)
    fun emv2Transmit2(command: Int, input: ByteArray): ByteArray
    @Throws(IOException::class)
    fun initializeEmv2()
    fun loadContactlessCapk(capk: ByteArray)
    fun clearSmartCardListener()
    @Throws(IOException::class)
    fun verifyPinOnline(variant: ByteArray): ByteArray
    fun finishFirmwareUpdate()
    @Throws(IOException::class)
    fun completeReadRecord(result: ByteArray)
    @Throws(IOException::class)
    fun getEmv2Info(): MirivoEmv2InfoEx
    fun loadContactCapk(capk: ByteArray)
    /**
     * Returns a value without any device I/O in DefaultPinPad.
     */
    fun getEmptyList(): List<*>
    @Throws(IOException::class)
    fun transmitCommand(data: ByteArray): ByteArray
    fun deinitialiseEmv2()
    @Throws(IOException::class)
    fun getHardwareInfo(): HardwareInfo
    @Throws(IOException::class)
    fun generateDukptKey(): ByteArray
    fun restart()
    @Throws(IOException::class)
    fun getDeviceInfo(): DeviceInfo
    @Throws(IOException::class)
    fun copyDukptKey()
    @Throws(IOException::class)
    fun getBluetoothControl(): String
    fun startFirmwareUpdate()

}
