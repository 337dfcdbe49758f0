package com.adyen.ipp.core.di

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * A dependency container: providers keyed by type and name, joined to parent containers. A
 * container registers itself as a child of each parent, so a lookup can go down to the children
 * or up to the parents.
 */
open class Container(
    parentContainers: Set<Container?>,
    val priority: Int = 0,
    val order: Int = 0,
) {
    enum class Direction { Upwards, Downwards }

    private val parents: List<Container> = parentContainers.filterNotNull()
    private val children = mutableListOf<Container>()
    private val providers = mutableMapOf<Pair<KClass<*>, String>, Provider<*>>()

    init {
        parents.forEach { parent -> synchronized(parent.children) { parent.children.add(this) } }
    }

    fun <T : Any> putProvider(type: KClass<T>, name: String, provider: Provider<out T>) {
        synchronized(providers) { providers[type to name] = provider }
    }

    internal fun findProvider(type: KClass<*>, name: String, direction: Direction): Provider<*>? {
        synchronized(providers) { providers[type to name] }?.let { return it }
        val next = if (direction == Direction.Downwards) synchronized(children) { children.toList() } else parents
        return next.sortedByDescending { it.priority }.firstNotNullOfOrNull { it.findProvider(type, name, direction) }
    }

    companion object {
        /**
         * The root every container hangs from.
         */
        val origin: Container by lazy { Container(emptySet()) }
    }
}

/**
 * The dependency of [type] named [name], searched from [container] in [direction]; null if none.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> provideDependency(container: Container, type: KClass<T>, name: String, direction: Container.Direction): T? =
    container.findProvider(type, name, direction)?.provide() as T?

/**
 * A property delegate that looks the dependency up when the property is first read.
 */
fun <T : Any> Container.propertyDelegateProvider(type: KClass<T>, name: String, direction: Container.Direction): ReadOnlyProperty<Any?, T> {
    val value by lazy {
        provideDependency(this, type, name, direction)
            ?: throw IllegalStateException("No provider found for `${type.simpleName}` and name `$name`!")
    }
    return ReadOnlyProperty { _, _ -> value }
}
