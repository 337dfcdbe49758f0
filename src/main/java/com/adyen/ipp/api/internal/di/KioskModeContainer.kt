/*
 * Declares a container with no providers, linked only to KioskSupportContainer.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.common.KioskSupportContainer
import com.adyen.ipp.core.di.Container

public object KioskModeContainer : Container(
    setOf(KioskSupportContainer),
)
