/*
 * Runs DevicePreparationManagerImpl.prepareDevice for one MirivoCardReader and config type inside
 * a coroutine, and returns its Result<Unit> unchanged so the caller decides how to handle failure.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReader
import com.adyen.ipp.cardreader.device.prepare.DevicePrepConfigType
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManagerImpl
import kotlinx.coroutines.CoroutineScope

internal class DevicePreparationContinuation2(
    val preparationManager: DevicePreparationManagerImpl,
    val cardReader: MirivoCardReader,
    val configType: DevicePrepConfigType,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        return preparationManager.prepareDevice(cardReader, configType)
    }
}
