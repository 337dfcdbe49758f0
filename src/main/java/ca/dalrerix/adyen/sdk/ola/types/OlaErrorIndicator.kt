/*
 * @JvmField makes its four read-only values plain fields without getters.
 */
package ca.dalrerix.adyen.sdk.ola.types

class OlaErrorIndicator(
    @JvmField val errorL2: OlaErrorL2,
    @JvmField val errorL3: OlaErrorL3,
    @JvmField val sw1sw2: Int,
    @JvmField val messageOnError: Int
)
