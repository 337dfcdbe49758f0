package com.adyen.ipp.api.internal.ui.viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * Makes the [ViewModelProvider.Factory] of one screen's ViewModel; the screens hand it to
 * viewModel(factory = ...).
 */
fun interface ViewModelFactoryProducer {
    fun factory(): ViewModelProvider.Factory
}
