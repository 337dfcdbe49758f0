/*
 * Combines a card reader manager and a dock manager into one device manager by delegating each
 * interface's members to its instance.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.DockManager

internal class DeviceManagerRemote(
    private val cardReaderManager: CardReaderManager,
    private val dockManager: DockManager
) : DeviceManager, CardReaderManager by cardReaderManager, DockManager by dockManager
