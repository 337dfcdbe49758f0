/*
 * Collects numeric progress values and sends each one into the producer scope as
 * FirmwareUpdatingState.UpdatingDevice. When a value equals 1.0, it also logs success and then
 * sends Applying.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState
import com.adyen.ipp.cardreader.device.firmware.DockFirmwareManagerImpl
import com.adyen.ipp.core.logging.api.v
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareUpdateProgressCollector<T>(
  @JvmField public val producerScope: ProducerScope<Any>,
  @JvmField public val firmwareManager: DockFirmwareManagerImpl
) : FlowCollector<Any?> {
  public final suspend fun emitProgress(progress: Double): Unit {
    producerScope.send(FirmwareUpdatingState.UpdatingDevice(progress));
    // Exact comparison: 0.999 sends only UpdatingDevice, while 1.0 sends UpdatingDevice(1.0)
    // followed by Applying.
    if (progress == 1.0) {
      firmwareManager.logger.v("DockFirmwareManagerImpl", "updateDockDevice success!");
      producerScope.send(FirmwareUpdatingState.Applying);
    }
  }

  public override suspend fun emit(value: Any?) {
    return emitProgress((value as Number).toDouble())
  }
}
