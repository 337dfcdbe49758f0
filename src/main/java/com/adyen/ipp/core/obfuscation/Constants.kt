/*
 * Exposes the build configuration's FUNCTION_GROUP_SPEED value as a top-level property.
 */
package com.adyen.ipp.core.obfuscation

import com.adyen.ipp.core.BuildConfig

val FUNCTION_GROUP_SPEED = BuildConfig.FUNCTION_GROUP_SPEED
