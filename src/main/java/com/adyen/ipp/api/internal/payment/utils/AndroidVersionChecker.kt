package com.adyen.ipp.api.internal.payment.utils

import android.os.Build

/**
 * The SDK runs from Android 9 (API 28) on.
 */
object AndroidVersionChecker {
    fun isSupportedOSVersion(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
