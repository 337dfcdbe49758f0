package com.adyen.ipp.cardreader.device.mirivo

import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import com.adyen.ipp.cardreader.api.device.CardReaderType
import java.util.UUID

/**
 * The Bluetooth LE services the readers advertise, by which a scan tells them apart: each
 * service's UUID and the reader type it stands for.
 */
internal enum class MirivoService(val uuid: UUID) {
    NYC1(UUID.nameUUIDFromBytes("NYC1".toByteArray()));

    companion object {
        val mirivoIdentifiers: Map<MirivoService, CardReaderType> = mapOf(NYC1 to CardReaderType.NYC_1)

        fun getByUuid(uuid: UUID): MirivoService? = entries.firstOrNull { it.uuid == uuid }

        /** Scans for every reader service. */
        fun defaultScanFilter(): ScanFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid(NYC1.uuid)).build()
    }
}
