package com.adyen.ipp.core.android.ipc

/**
 * Loaded together with each [ProcessEntryPoint]; holds the process-wide start-up of the SDK.
 */
object ProcessEntryPointInitializer
