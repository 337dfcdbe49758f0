package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

/**
 * Top level class wrapper for the model's [KnownDevicesListScreenViewModel.handleStartEvent] function reference.
 */
internal class HandleStartEventRef(
    pairedDevicesListScreenViewModel: KnownDevicesListScreenViewModel
) : () -> Unit by pairedDevicesListScreenViewModel::onScreenStart
