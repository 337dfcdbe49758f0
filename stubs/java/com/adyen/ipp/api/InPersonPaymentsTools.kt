package com.adyen.ipp.api

import android.content.Context
import com.adyen.ipp.api.initialization.InitializationState

/**
 * STAND-IN for the SDK's manual initialization, whose work goes to the SDK's hidden native core.
 */
object InPersonPaymentsTools {
    suspend fun initializeManually(context: Context): InitializationState = TODO()
}
