package com.adyen.ipp.cardreader.device.bluetooth

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Tells whether the phone's location service is on (Bluetooth scans need it up to Android 11).
 */
class LocationRepository(private val locationManager: LocationManager) {
    fun isLocationEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)
}
