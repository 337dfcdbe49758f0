/*
 * Builds a PaymentViewModel from lifecycle CreationExtras. It takes a SavedStateHandle from the
 * extras and the six other dependencies from the DI container. As a (CreationExtras) ->
 * PaymentViewModel function it can be passed wherever such a factory is expected, and each call
 * constructs a new view model.
 */
package com.adyen.ipp.common

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.adyen.ipp.api.internal.kiosk.GetKioskModeScaleFactorUseCase
import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper

internal class PaymentViewModelInitializer(
    private val container: Container,
) : (CreationExtras) -> PaymentViewModel {

    override fun invoke(extras: CreationExtras): PaymentViewModel {
        // createSavedStateHandle throws unless the extras carry both a saved-state registry owner
        // and a view model store owner.
        val savedStateHandle = extras.createSavedStateHandle()
        val kioskModeManager = container.provide<KioskModeManager>()
        val getKioskModeScaleFactorUseCase = container.provide<GetKioskModeScaleFactorUseCase>()
        val traceParentPspReferenceRepositoryHelper = container.provide<TraceParentPspReferenceRepositoryHelper>()
        val logger = container.provide<Logger>()
        val showPinHelper = container.provide<ShowPinHelper>()
        val coroutineDispatcherProvider = container.provide<CoroutineDispatcherProvider>()
        // The arguments are positional, and showPinHelper goes before logger here, unlike the
        // order in which they were fetched, so keep this order in line with the constructor.
        return PaymentViewModel(
            savedStateHandle,
            kioskModeManager,
            getKioskModeScaleFactorUseCase,
            traceParentPspReferenceRepositoryHelper,
            showPinHelper,
            logger,
            coroutineDispatcherProvider,
        )
    }
}
