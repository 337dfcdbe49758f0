package com.adyen.ipp.common

import com.adyen.ipp.core.startup.StartupAgent

/**
 * Refreshes the SDK's configuration; it starts with the SDK.
 */
internal interface ConfigurationRefresher : StartupAgent
