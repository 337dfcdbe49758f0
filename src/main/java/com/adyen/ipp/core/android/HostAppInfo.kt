package com.adyen.ipp.core.android

import android.content.Context

/**
 * The app that hosts the SDK: its package name and version name.
 */
data class HostAppInfo(val packageName: String, val versionName: String?) {
    companion object {
        fun createFromContext(context: Context): HostAppInfo =
            HostAppInfo(context.packageName, context.packageManager.getPackageInfo(context.packageName, 0).versionName)
    }
}
