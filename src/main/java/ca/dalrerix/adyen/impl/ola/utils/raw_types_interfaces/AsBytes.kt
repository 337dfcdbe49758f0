package ca.dalrerix.adyen.impl.ola.utils.raw_types_interfaces

/** A value that gives its raw bytes. */
interface AsBytes {
    fun asBytes(): ByteArray
}
