package com.adyen.ipp.core.android

import android.os.Bundle
import android.os.Parcelable
import com.github.michaelbull.result.Result as KResult

private const val RESULT_VALUE = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE"
private const val RESULT_ERROR = "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR"

fun bundleBuilder(): Bundle = Bundle()

/**
 * Lets the bundle rebuild the classes that [owner]'s class loader knows.
 */
fun Bundle.withClassLoaderOf(owner: Any): Bundle = apply { classLoader = owner.javaClass.classLoader }

/**
 * A result as a bundle: the value under the value key (Unit as a flag), or the failure under the
 * error key.
 */
fun Result<*>.toBundle(): Bundle = bundleBuilder().apply {
    fold(
        onSuccess = { value ->
            when (value) {
                null -> Unit
                is Unit -> putBoolean(RESULT_VALUE, true)
                is Parcelable -> putParcelable(RESULT_VALUE, value)
                is List<*> -> putParcelableArrayList(RESULT_VALUE, ArrayList(value.map { it as Parcelable }))
                is String -> putString(RESULT_VALUE, value)
                else -> throw IllegalArgumentException("Cannot put ${value.javaClass.name} in a bundle")
            }
        },
        onFailure = { putSerializable(RESULT_ERROR, it) },
    )
}

fun Parcelable.toBundle(): Bundle = Result.success(this).toBundle()

/**
 * Unit when the bundle holds the Unit flag under [key], else null (typed as the caller expects, so
 * the caller's null check decides).
 */
@Suppress("UNCHECKED_CAST")
fun <T> unitExtractor(bundle: Bundle, key: String): T = (if (bundle.containsKey(key)) Unit else null) as T

/**
 * The same for a kotlin-result [KResult]: its value, or its error.
 */
fun <V, E : Throwable> KResult<V, E>.toBundle(): Bundle =
    if (isOk) Result.success(value).toBundle() else Result.failure<V>(error).toBundle()

