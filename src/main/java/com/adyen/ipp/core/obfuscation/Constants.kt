package com.adyen.ipp.core.obfuscation

/**
 * Being const, the value can be used in annotation arguments.
 */
const val FUNCTION_GROUP_SPEED = BuildConfig.FUNCTION_GROUP_SPEED
