package com.adyen.ipp.core.ext

/** True when this value is not null. */
fun Any?.isNotNull(): Boolean = this != null
