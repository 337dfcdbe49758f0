@file:JvmName("Updater")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package com.adyen.ipp.cardreader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/*
 * Compose's Updater members under the names the Java node updaters (LayoutNodeUpdater,
 * NodeUpdaterHelper) call them by: Updater is a value class, so their JVM names (set-impl,
 * init-impl, reconcile-impl) are ones Java cannot write.
 */

internal fun <T, V> set_impl_2(composer: Composer, value: V, block: T.(V) -> Unit) =
    Updater<T>(composer).set(value, block)

internal fun <T, V> init_impl_2(composer: Composer, value: V, block: T.(V) -> Unit) =
    Updater<T>(composer).init(value, block)

internal fun <T> reconcile_impl(composer: Composer, block: T.() -> Unit) =
    Updater<T>(composer).reconcile(block)
