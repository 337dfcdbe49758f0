package com.adyen.ipp.common

import com.adyen.ipp.core.di.Container

/**
 * The container of the kiosk mode support; the kiosk mode container is built on it.
 */
object KioskSupportContainer : Container()
