/*
 * Wires the monitoring module into the dependency container, which builds on SdkContainer and
 * CoreContainer so their bindings can fill the provide() calls here.
 */
package com.adyen.ipp.maa.api.di

import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.di.container.CoreContainer
import com.adyen.ipp.core.di.provide
import com.adyen.ipp.core.di.provideApplicationScope
import com.adyen.ipp.core.startup.registerAsStartupAgent
import com.adyen.ipp.maa.MonitoringStartupAgent
import com.adyen.ipp.maa.SdkContainer
import com.adyen.ipp.maa.ThreatMonitorImpl
import com.adyen.ipp.maa.api.ThreatMonitor

object MonitoringAndAttestationContainer : Container(setOf(SdkContainer, CoreContainer)) {

    init {
        // Bound under the ThreatMonitor interface, so callers depend on it rather than the
        // implementation; the first argument is the application scope.
        singleton<ThreatMonitor> {
            ThreatMonitorImpl(
                provideApplicationScope(),
                provide(),
                provide(),
                provide()
            )
        }

        // registerAsStartupAgent hooks this singleton into application startup.
        singleton {
            MonitoringStartupAgent(
                provide(),
                provide(),
                provide(),
                provide(),
            )
        }.registerAsStartupAgent()
    }
}
