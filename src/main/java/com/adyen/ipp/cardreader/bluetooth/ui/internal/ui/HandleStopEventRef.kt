package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

/**
 * Top level class wrapper for the model's [KnownDevicesListScreenViewModel.handleStopEvent] function reference.
 */
internal class HandleStopEventRef(
    pairedDevicesListScreenViewModel: KnownDevicesListScreenViewModel
) : () -> Unit by pairedDevicesListScreenViewModel::onScreenStop
