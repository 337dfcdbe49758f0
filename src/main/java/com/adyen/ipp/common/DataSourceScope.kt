package com.adyen.ipp.common

import com.adyen.ipp.core.di.Container

/**
 * The container of the transaction data sources; the diagnosis and secure PIN containers are
 * built on it.
 */
object DataSourceScope : Container() {
    val container: Container
        get() = this
}
