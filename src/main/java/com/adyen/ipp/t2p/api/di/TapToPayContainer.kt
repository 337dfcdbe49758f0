package com.adyen.ipp.t2p.api.di

import com.adyen.ipp.core.di.Container

/**
 * The dependency injection container for Tap to Pay; TapToPayScreen takes its view model factory
 * from it under "tap-to-pay".
 */
object TapToPayContainer : Container()
