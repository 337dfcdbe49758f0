package com.adyen.ipp.core.android.ipc

import android.app.Application
import android.content.Context

/**
 * Checks that the SDK runs inside one of the host app's own processes.
 */
fun Context.verifyProcess() {
    val processName = Application.getProcessName()
    check(processName == null || processName.startsWith(packageName)) {
        "The SDK runs in process $processName, outside the app $packageName"
    }
}
