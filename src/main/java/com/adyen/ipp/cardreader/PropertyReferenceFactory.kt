/*
 * Wraps Reflection.property0 so that a KProperty0 can be built from raw owner and name metadata.
 */
package com.adyen.ipp.cardreader

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty0

/**
 * Property reference factory used for reflective kotlin metadata.
 */
object PropertyReferenceFactory {
    /**
     * The four arguments go unchanged to PropertyReference0Impl as owner class, property name,
     * signature string and flags.
     */
    @JvmStatic
    fun createPropertyReference(entryData: Class<*>, propertyName: String, typeName: String, reified: Int): KProperty0<*> {
        return Reflection.property0(PropertyReference0Impl(entryData, propertyName, typeName, reified))
    }
}
