package com.adyen.ipp.core.android.ipc

/**
 * Marks a component (service, activity) through which the SDK's process is entered.
 */
interface ProcessEntryPoint
