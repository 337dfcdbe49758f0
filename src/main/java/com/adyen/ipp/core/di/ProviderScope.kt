package com.adyen.ipp.core.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a provider's factory runs in: lookups start at [container].
 */
@JvmInline
value class ProviderScope(val container: Container)

/**
 * Provides the dependency [T] with the provided [name], searching the containers
 * in the given [direction].
 *
 * @throws IllegalStateException If the requested dependency is not found.
 *
 * @see provideNullable
 */
inline fun <reified T : Any> ProviderScope.provide(
    name: String = "",
    direction: Container.Direction = Container.Direction.Downwards,
): T {
    // T::class and name together form the lookup key, and the search starts at this scope's own
    // container. The default empty name matches providers registered with "".
    return provideDependency(container, T::class, name, direction)
        ?: throw IllegalStateException(
            "No provider found for `${T::class.simpleName}` and name `$name`!\n" +
                "Double check that requested type is the same type which is provided in the DI container or " +
                "child containers.\nIf nothing helps, it could mean that the requested dependency is provided in the " +
                "parent containers, consider using `provideNullable()` instead.",
        )
}

/**
 * Provides [Application]'s [Context].
 * The [Context] is looked up upwards from [Container.origin].
 *
 * @throws IllegalStateException If [Context] is not found.
 */
fun ProviderScope.provideApplicationContext(): Context {
    // The search starts from Container.origin, whatever this scope's container is. The name must
    // match the key AppContainer uses when it registers the context.
    return provideDependency(Container.origin, Context::class, "application_context", Container.Direction.Upwards)
        ?: throw IllegalStateException("No provider found for the Application's `Context`.")
}

/**
 * Provides [Application]'s [CoroutineScope].
 * The [CoroutineScope] is provided by [CoreContainer].
 *
 * @throws IllegalStateException If [CoroutineScope] is not found.
 * It should be provided by [CoreContainer].
 */
fun ProviderScope.provideApplicationScope(): CoroutineScope {
    // The name must match the key CoreContainer uses to register its CoroutineScope.
    return provideDependency(Container.origin, CoroutineScope::class, "application_scope", Container.Direction.Upwards)
        ?: throw IllegalStateException("No provider found for the Application's `CoroutineScope`.")
}

/**
 * Provides the dependency [T] with the provided [name], searching the containers
 * in the given [direction]. It returns `null` if the requested dependency is not found.
 *
 * @see provide
 */
inline fun <reified T : Any> ProviderScope.provideNullable(
    name: String = "",
    direction: Container.Direction = Container.Direction.Downwards,
): T? {
    // This does the same lookup as provide() but returns null instead of throwing. Use it for
    // dependencies that may legitimately be absent.
    return provideDependency(container, T::class, name, direction)
}

/**
 * Provides the dependency [T] tagged [tag] from [container], searching downwards.
 */
inline fun <reified T : Any> ProviderScope.provide(container: Container, tag: String = ""): T =
    ProviderScope(container).provide(tag)

/**
 * Provides the dependency [T] named [name] from this container, searching downwards.
 */
inline fun <reified T : Any> Container.provide(name: String = ""): T = ProviderScope(this).provide(name)

/**
 * Provides [Application]'s [CoroutineScope], as [provideApplicationScope] does, for [container]'s providers.
 */
fun ProviderScope.provideApplicationScope(container: Container): CoroutineScope = ProviderScope(container).provideApplicationScope()
