package com.adyen.ipp.cardreader.api.device.dock.firmware

import android.os.Parcelable

/**
 * A firmware update available for the dock.
 */
public interface AvailableDockFirmwareUpdate : Parcelable
