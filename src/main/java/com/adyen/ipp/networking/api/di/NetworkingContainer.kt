package com.adyen.ipp.networking.api.di

import com.adyen.ipp.core.di.Container

/**
 * The networking bindings the SDK's network container is built on.
 */
object NetworkingContainer : Container()
