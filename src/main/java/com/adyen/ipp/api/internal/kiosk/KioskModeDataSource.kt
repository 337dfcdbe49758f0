package com.adyen.ipp.api.internal.kiosk

/** Where the kiosk mode settings are kept. */
interface KioskModeDataSource
