/*
 * Holds Bluetooth and NFC permission names and a required-permission list, all starting as null. A
 * native setup routine runs when the object initializes, and a native check takes a Context.
 */
package com.adyen.ipp.cardreader.utils

import android.content.Context
import valneren.Loader

object PermissionsHelper {

    @JvmField
    var bluetoothPermission: String? = null

    @JvmField
    var nfcPermission: String? = null

    @JvmField
    var requiredPermissions: List<String>? = null

    init {
        Loader.l(559620666)
        `$ipp_pcr$COI`()
    }

    @JvmStatic
    private external fun `$ipp_pcr$COI`()

    @JvmStatic
    external fun a(context: Context): Boolean
}
