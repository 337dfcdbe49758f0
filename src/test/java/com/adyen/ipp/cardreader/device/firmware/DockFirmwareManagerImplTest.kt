package com.adyen.ipp.cardreader.device.firmware

import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.api.device.dock.DockType
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.mirivo.firmware.DeviceFirmwareVersions
import com.adyen.ipp.cardreader.device.mirivo.firmware.FirmwareRepository
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.DockFirmwareUpdateUseCase
import com.adyen.ipp.cardreader.device.mirivo.firmware.domain.FirmwareDownloadUseCase
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.file.FileHelper
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import io.ktor.client.content.ProgressListener
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The dock's firmware update, as the dock manager hands it on: a failed download ends in DownloadFailed. */
class DockFirmwareManagerImplTest {

    @Test
    fun aFailedDownloadGivesDownloadFailed() = runBlocking {
        // Id 7 is the value fetchFirmwareById matches below; any other id gets null.
        val dockFirmware = Firmware(7, "2.0.0", "https://firmware/dock", FirmwareType.DOCK, checksum = "00",
            forcedFrom = null, deviceType = GenericFirmwareType.FIRMWARE)
        val repository = object : FirmwareRepository {
            override suspend fun calculateAvailableUpdates(
                deviceVersions: DeviceFirmwareVersions,
                connectionType: DeviceConnectionType,
            ) = TODO()
            override suspend fun fetchFirmwareById(id: Int) = dockFirmware.takeIf { it.id == id }
            // Answers Ok with the same firmware, whatever dock type and version are asked for.
            override suspend fun fetchFirmwareForDock(dockType: DockType, firmwareVersion: String) = Ok(dockFirmware)
            override suspend fun downloadFirmware(url: String, progressListener: ProgressListener) = TODO()
        }
        val manager = DockFirmwareManagerImpl(
            repository,
            object : FirmwareDownloadUseCase {
                // Every download fails as an Err holding an IOException, not as a thrown
                // exception.
                override suspend fun download(firmware: Firmware, listener: ProgressListener) = Err(IOException("offline"))
            },
            object : DockFirmwareUpdateUseCase { override fun updateFirmware(firmwareBytes: ByteArray) = TODO() },
            object : CoroutineDispatcherProvider {
                override val defaultDispatcher = Dispatchers.Unconfined
                override val ioDispatcher = Dispatchers.Unconfined
            },
            object : Logger { override fun log(log: LogType) {} },
            object : FileHelper {
                override fun provideStream(file: File) = TODO()
                override fun mergeFiles(file1: File?, file2: File?) = TODO()
                override fun readBytesFromFile(file: File) = TODO()
            },
            object : DockFirmwareVerifyUseCase { override suspend fun verify(firmware: Firmware) = TODO() },
        )
        val state = withTimeout(5_000) {
            // The connected dock reports version 1.0.0, while the repository offers 2.0.0.
            manager.observeDockUpdates(DockState.Connected(DockType.Dock, "D-1", "1.0.0"))
                .filterIsInstance<FirmwareUpdatingState>().first()
        }
        // The first FirmwareUpdatingState emitted must already be DownloadFailed; filterIsInstance
        // skips states of other types, but any other updating state before it would fail this
        // assertion.
        assertEquals(FirmwareUpdatingState.DownloadFailed, state)
    }
}
