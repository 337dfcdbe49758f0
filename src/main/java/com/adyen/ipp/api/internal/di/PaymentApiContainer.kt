/*
 * Declares a container with no bindings of its own, whose only parent is ContainerScope.container.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.common.ContainerScope
import com.adyen.ipp.core.di.Container

internal object PaymentApiContainer : Container(parentContainers = setOf(ContainerScope.container))
