/*
 * Appends clazz's Kotlin simple name and then suffix to sb, and returns all of sb's contents; sb
 * itself is changed in place.
 */
package com.adyen.ipp.networking;

import kotlin.jvm.internal.Reflection;

public abstract class ClassNameFormatter {
    public static String appendSimpleName(Class clazz, StringBuilder sb, String suffix) {
        return sb.append(Reflection.getOrCreateKotlinClass(clazz).getSimpleName()).append(suffix).toString();
    }
}
