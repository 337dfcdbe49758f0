/*
 * Answers permission queries against the application context. Two checks go through ContextCompat
 * with permission names from PermissionsHelper, and the location check goes to
 * PermissionsHelper.a.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.adyen.ipp.cardreader.utils.PermissionsHelper

class BluetoothPermissionManagerImpl(
    context: Context
) : BluetoothPermissionManager {

    /**
     * Holding the application context instead of the passed context keeps any Activity from being
     * retained.
     */
    val appContext = context.applicationContext

    override fun hasBluetoothPermission(): Boolean {
        // The !! throws NullPointerException if PermissionsHelper.bluetoothPermission is null.
        return ContextCompat.checkSelfPermission(
            appContext, PermissionsHelper.bluetoothPermission!!
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasLocationPermission(): Boolean {
        return PermissionsHelper.a(appContext)
    }

    override fun hasScanNearbyDevicesPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            appContext, PermissionsHelper.nfcPermission!!
        ) == PackageManager.PERMISSION_GRANTED
    }
}
