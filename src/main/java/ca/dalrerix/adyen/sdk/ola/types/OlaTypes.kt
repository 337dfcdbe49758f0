package ca.dalrerix.adyen.sdk.ola.types

/*
 * The contactless kernel's value types as JniHelpers names them to the native kernel (by their JNI
 * class names); the kernel fills and reads them natively.
 */

/** The kernel's level-2 error. */
class OlaErrorL2

/** The kernel's level-3 error. */
class OlaErrorL3

/** The kernel's outcome parameter set and its parts. */
class OlaOutcomeParameter {
    class Outcome
    class StartingPoint
    class OnlineResponseData
    class CVMethodContactless
    class AlternateInterfacePreference
}

/** The kernel's status. */
class OlaStatus

/** A user-interface request of the kernel. */
class OlaUiRequest

/** The qualifier of a value the kernel shows. */
class OlaValueQualifier

/** The data of a public key. */
class PublicKeyData

/** An application identifier. */
class AID

/** A six-byte BCD value. */
class BCD_6B
