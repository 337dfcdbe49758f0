package com.adyen.ipp.common

import kotlinx.serialization.MissingFieldException

/** An attestation issue that can be resolved, by its name and message ([ResolvableIssueSerializer]). */
class ResolvableIssue(val name: String, val message: String) {
    /** As its serializer builds it: [seen] has bit 0 when the name was read, bit 1 when the message was. */
    internal constructor(seen: Int, name: String?, message: String?) : this(
        if (seen and 1 != 0 && name != null) name else throw MissingFieldException("name", SERIAL_NAME),
        if (seen and 2 != 0 && message != null) message else throw MissingFieldException("message", SERIAL_NAME),
    )

    private companion object {
        const val SERIAL_NAME = "com.adyen.ipp.diagnosis.attestation.ResolvableIssue"
    }
}
