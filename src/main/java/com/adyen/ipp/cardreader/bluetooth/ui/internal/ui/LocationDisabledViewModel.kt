package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import androidx.lifecycle.ViewModel
import com.adyen.ipp.api.internal.ui.viewmodel.ViewModelFactoryProducer
import com.adyen.ipp.cardreader.device.bluetooth.LocationRepository

/**
 * The location disabled screen: it checks on each resume whether the location service is on.
 */
internal class LocationDisabledViewModel(val locationStatusChecker: LocationRepository) : ViewModel() {

    fun interface LocationDisabledViewModelFactoryProducer : ViewModelFactoryProducer
}
