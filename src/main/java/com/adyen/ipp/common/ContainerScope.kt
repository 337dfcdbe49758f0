package com.adyen.ipp.common

import com.adyen.ipp.core.di.Container

/**
 * The container the payment API's providers resolve from; the payment API and diagnosis
 * containers are built on it.
 */
object ContainerScope : Container() {
    val container: Container
        get() = this
}
