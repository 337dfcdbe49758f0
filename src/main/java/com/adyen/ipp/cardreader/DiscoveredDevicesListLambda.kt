/*
 * Suspend callback that emits the device list of a successful Result into the view model's
 * discoveredDevices, and drops a failed Result without emitting or rethrowing.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DiscoveredDevicesListScreenViewModel

internal class DiscoveredDevicesListLambda(
  @JvmField public val viewModel: DiscoveredDevicesListScreenViewModel
) : suspend (Result<List<Any>>) -> Unit {
  public override suspend fun invoke(result: Result<List<Any>>) {
    if (result.isSuccess) {
      val v: List<Any> = result.getOrThrow();
      viewModel.discoveredDevices.emit(v);
    }
  }
}
