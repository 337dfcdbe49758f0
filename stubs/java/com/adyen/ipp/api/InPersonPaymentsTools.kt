package com.adyen.ipp.api

import android.content.Context
import com.adyen.ipp.api.initialization.InitializationState

/**
 * STAND-IN for the SDK's manual initialization, whose real work goes to the SDK's hidden native
 * core: it initializes the InPersonPayments stand-in (authentication through the app's
 * MerchantAuthenticationService).
 */
object InPersonPaymentsTools {
    suspend fun initializeManually(context: Context): InitializationState = InPersonPayments.initialize(context)
}
