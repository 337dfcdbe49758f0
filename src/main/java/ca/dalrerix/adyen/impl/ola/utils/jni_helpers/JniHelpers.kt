/*
 * Provides helpers for the OLA JNI layer. getSignatures turns a fixed list of SDK and
 * implementation classes into slash-separated JNI class names, each built by getSignature. Entries
 * marked as nested get a '$' before their simple name. enumValueAt maps an integer index to an
 * enum constant, so an index can be turned back into a Kotlin enum value.
 */
package ca.dalrerix.adyen.impl.ola.utils.jni_helpers

import ca.dalrerix.adyen.impl.ola.Ola
import ca.dalrerix.adyen.sdk.ola.OlaPublicKey
import ca.dalrerix.adyen.sdk.ola.types.AID
import ca.dalrerix.adyen.sdk.ola.types.BCD
import ca.dalrerix.adyen.sdk.ola.types.BCD_6B
import ca.dalrerix.adyen.sdk.ola.types.OlaErrorIndicator
import ca.dalrerix.adyen.sdk.ola.types.OlaErrorL2
import ca.dalrerix.adyen.sdk.ola.types.OlaErrorL3
import ca.dalrerix.adyen.sdk.ola.types.OlaOutcomeParameter
import ca.dalrerix.adyen.sdk.ola.types.OlaStatus
import ca.dalrerix.adyen.sdk.ola.types.OlaUiRequest
import ca.dalrerix.adyen.sdk.ola.types.OlaValueQualifier
import ca.dalrerix.adyen.sdk.ola.types.PublicKeyData
import ca.dalrerix.adyen.sdk.ola.utils.Holders

/**
 * OLA.JNI helpers
 */

typealias EClz = Class<out Enum<*>>

// An out-of-range index yields the exception object instead of throwing it
fun enumValueAt(clz: EClz, i: Int): Any
{
    // The index is the constant's ordinal, because enumConstants lists constants in declaration
    // order; for example, index 0 gives the first declared constant. The return type is Any, so
    // callers must check whether they got a constant or an exception.
    return try {
        clz.enumConstants[i]
    } catch (e: Exception) {
        java.lang.IllegalArgumentException("Undefined Enum ($clz)value for $i")
    }
}

/**
 * The array keeps a fixed order that mixes top-level and nested types. qualifiedName is nullable,
 * so toString() turns a missing name into the text "null" rather than failing.
 */
fun getSignatures(): Array<String> {
    return arrayOf(
        getSignature(OlaOutcomeParameter::class.qualifiedName.toString(), false),
        getSignature(OlaOutcomeParameter.Outcome::class.qualifiedName.toString(), true),
        getSignature(OlaOutcomeParameter.StartingPoint::class.qualifiedName.toString(), true),
        getSignature(OlaOutcomeParameter.OnlineResponseData::class.qualifiedName.toString(), true),
        getSignature(OlaOutcomeParameter.CVMethodContactless::class.qualifiedName.toString(), true),
        getSignature(OlaOutcomeParameter.AlternateInterfacePreference::class.qualifiedName.toString(), true),
        getSignature(OlaUiRequest::class.qualifiedName.toString(), false),
        getSignature(OlaErrorIndicator::class.qualifiedName.toString(), false),
        getSignature(OlaErrorL2::class.qualifiedName.toString(), false),
        getSignature(OlaValueQualifier::class.qualifiedName.toString(), false),
        getSignature(OlaStatus::class.qualifiedName.toString(), false),
        getSignature(BCD_6B::class.qualifiedName.toString(), false),
        getSignature(OlaPublicKey::class.qualifiedName.toString(), false),
        getSignature(PublicKeyData::class.qualifiedName.toString(), false),
        getSignature(BCD::class.qualifiedName.toString(), false),
        getSignature(AID::class.qualifiedName.toString(), false),

        getSignature(Holders.SingleObjectHolder::class.qualifiedName.toString(), true),

        getSignature(Ola::class.qualifiedName.toString(), false),
        getSignature(OlaErrorL3::class.qualifiedName.toString(), false)

    )
}

// Converts a qualified class name to its JNI form; nested classes are joined with '$'
private fun getSignature(classname: String, inner: Boolean) : String {
    // Example: ca.dalrerix.adyen.sdk.ola.types.OlaOutcomeParameter.Outcome becomes
    // ca/dalrerix/adyen/sdk/ola/types/OlaOutcomeParameter$Outcome.
    return classname.replace(".", "/").let {
        if (inner) {
            // Only the last separator is replaced. A class nested two levels deep keeps a '/'
            // before its outer class, so only one-level nesting gets a correct '$' name.
            val i = it.lastIndexOf("/")
            val head = it.substring(0, i)
            // tail is the nested class's simple name, placed after the '$'.
            val tail = it.substring(i + 1)
            "$head$${tail}"
        } else {
            it
        }
    }
}
