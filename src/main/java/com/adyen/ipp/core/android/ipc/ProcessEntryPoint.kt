package com.adyen.ipp.core.android.ipc

import android.app.Application
import android.content.Context

/**
 * Marks a component that the host starts in the SDK's process (services, activities).
 */
interface ProcessEntryPoint

/**
 * Referenced by each [ProcessEntryPoint] before its dependencies are read.
 */
object ProcessEntryPointInitializer

/**
 * Checks that the SDK runs inside a process of its host app.
 */
fun Context.verifyProcess() {
    check(Application.getProcessName().startsWith(packageName)) { "Not a process of $packageName" }
}
