package com.adyen.ipp.core.di.container

import com.adyen.ipp.core.automation.di.AutomationInternalContainer
import com.adyen.ipp.core.di.Container

/**
 * [Container] for internal automation API.
 */
internal object AutomationContainer : Container(
    parentContainers = setOf(AutomationInternalContainer),
)
