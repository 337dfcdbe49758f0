package com.adyen.ipp.core.di

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * A set of providers keyed by type and name. A container searches its [Direction.Downwards]
 * containers (the ones it was built on) or its [Direction.Upwards] ones (those built on it); among
 * several containers that hold the key, the one with the highest priority wins, this one first.
 */
abstract class Container(
    parentContainers: Set<Container?> = emptySet(),
    val priority: Int = 0,
    val order: Int = 0,
) {
    sealed class Direction {
        object Downwards : Direction()
        object Upwards : Direction()
    }

    private val parents: Set<Container> = parentContainers.filterNotNull().toSet()
    private val children = CopyOnWriteArraySet<Container>()
    private val providers = ConcurrentHashMap<Pair<KClass<*>, String>, Provider<*>>()

    init {
        parents.forEach { it.children.add(this) }
    }

    fun <T : Any> putProvider(klass: KClass<T>, name: String, provider: Provider<out T>) {
        providers[klass to name] = provider
    }

    protected inline fun <reified T : Any> provideSingleton(noinline block: ProviderScope.() -> T): SingletonProvider<T> =
        provideNamedSingleton("", block)

    protected inline fun <reified T : Any> singleton(noinline block: ProviderScope.() -> T): SingletonProvider<T> =
        provideNamedSingleton("", block)

    /** Registers [block] under [T]: each lookup builds a new instance. */
    protected inline fun <reified T : Any> provider(noinline block: ProviderScope.() -> T): Provider<T> {
        val scope = ProviderScope(this)
        return Provider { scope.block() }.also { putProvider(T::class, "", it) }
    }

    /** Provides the dependency [T] tagged [tag] from [container], searching downwards. */
    protected inline fun <reified T : Any> provide(container: Container = this, tag: String = ""): T =
        ProviderScope(container).provide(tag)

    /** As [provide], or `null` when no container holds [T] under [name]. */
    protected inline fun <reified T : Any> provideNullable(container: Container, name: String = ""): T? =
        ProviderScope(container).provideNullable(name)

    protected inline fun <reified T : Any> provideNamedSingleton(
        name: String,
        noinline block: ProviderScope.() -> T,
    ): SingletonProvider<T> {
        val scope = ProviderScope(this)
        return SingletonProvider { scope.block() }.also { putProvider(T::class, name, it) }
    }

    internal fun findProvider(key: Pair<KClass<*>, String>, direction: Direction): Provider<*>? {
        providers[key]?.let { return it }
        val seen = linkedSetOf<Container>(this)
        val queue = ArrayDeque(listOf(this))
        while (queue.isNotEmpty()) {
            val next = queue.removeFirst().let { if (direction == Direction.Downwards) it.parents else it.children }
            next.filter { seen.add(it) }.forEach { queue.addLast(it) }
        }
        return seen.drop(1).filter { it.providers.containsKey(key) }.maxByOrNull { it.priority }?.providers?.get(key)
    }

    companion object {
        /** The root that every container is built on, directly or not. */
        val origin: Container = object : Container() {}
    }
}

/**
 * Finds the provider of [klass] under [name] from [container] in [direction] and returns what it
 * provides, or null when no container there holds one.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> provideDependency(container: Container, klass: KClass<T>, name: String, direction: Container.Direction): T? =
    container.findProvider(klass to name, direction)?.provide() as T?

/**
 * A property delegate that resolves [klass] under [name] from [container] on first read.
 */
fun <T : Any> propertyDelegateProvider(
    container: Container,
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
): ReadOnlyProperty<Any?, T> {
    val value by lazy {
        provideDependency(container, klass, name, direction)
            ?: throw IllegalStateException("No provider found for `${klass.simpleName}` and name `$name`!")
    }
    return ReadOnlyProperty { _, _ -> value }
}

@JvmName("containerPropertyDelegateProvider")
fun <T : Any> Container.propertyDelegateProvider(
    klass: KClass<T>,
    name: String,
    direction: Container.Direction,
): ReadOnlyProperty<Any?, T> = propertyDelegateProvider(this, klass, name, direction)
