/*
 * Wires the PIN entry flow. It binds a layout config resolver, a shared show-PIN helper and a PIN
 * screen factory, with DataSourceScope.container and KioskModeContainer as parents. The layout
 * provider and the screen factory use provider bindings, while the helper uses a singleton. The
 * helper takes both of them, plus the application scope and the static DefaultEventsProducer
 * instance.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.ui.PinScreenFactory
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.api.robots.DefaultEventsProducer
import com.adyen.ipp.api.ui.DefaultPinScreenFactory
import com.adyen.ipp.common.DataSourceScope
import com.adyen.ipp.common.DefaultShowPinHelper
import com.adyen.ipp.common.PinLayoutConfigResolver
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.provideApplicationScope

internal object SecurePinContainer : Container(
    parentContainers = setOf(DataSourceScope.container, KioskModeContainer),
) {
    init {
        val container = this

        provider<PinLayoutConfigProvider> {
            PinLayoutConfigResolver(
                kioskModeManager = provide(container),
                systemSizeManager = provide(container),
                systemPropertiesManager = provide(container),
            )
        }

        // The events dependency comes from DefaultEventsProducer.instance directly, not from any
        // container lookup.
        singleton<ShowPinHelper> {
            DefaultShowPinHelper(
                pinLayoutConfigProvider = provide(container),
                applicationScope = provideApplicationScope(container),
                eventWaitForRegistrator = DefaultEventsProducer.instance,
                pinScreenFactory = provide(container),
                logger = provide(container),
            )
        }

        // Each PaymentType key maps to the PinScreen bound under the tag with the same name.
        // provideNullable is used, so a type with no screen bound gets a null map value.
        provider<PinScreenFactory> {
            DefaultPinScreenFactory(
                pinScreen = mapOf(
                    PaymentType.TAP_TO_PAY to provideNullable<PinScreen>(container, "TAP_TO_PAY"),
                    PaymentType.CARD_READER to provideNullable<PinScreen>(container, "CARD_READER"),
                ),
            )
        }
    }
}
