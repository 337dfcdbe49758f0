package com.adyen.ipp.core.android

import android.os.Bundle
import android.os.Parcelable
import com.github.michaelbull.result.Result
import java.io.Serializable

private const val RESULT_VALUE = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE"
private const val RESULT_ERROR = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR"

fun bundleBuilder(): Bundle = Bundle()

/**
 * Packs a result: its error (Serializable) or its value (Parcelable, Serializable, or Unit as a
 * flag) under the result keys.
 */
fun <V, E : Throwable> Result<V, E>.toBundle(): Bundle = bundleBuilder().apply {
    if (isErr) {
        putSerializable(RESULT_ERROR, error)
    } else {
        when (val v = value) {
            is Unit -> putBoolean(RESULT_VALUE, true)
            is Parcelable -> putParcelable(RESULT_VALUE, v)
            is Serializable -> putSerializable(RESULT_VALUE, v)
            else -> throw IllegalArgumentException("Cannot put ${v?.let { it::class.simpleName }} in a Bundle")
        }
    }
}

/**
 * Sets the class loader of [owner]'s class on this bundle, so its parcelables can be read.
 */
fun Bundle.withClassLoaderOf(owner: Any): Bundle = apply { classLoader = owner.javaClass.classLoader }

/**
 * Unit when [key] is present in [bundle], else null.
 */
fun unitExtractor(bundle: Bundle, key: String): Unit? = if (bundle.containsKey(key)) Unit else null
