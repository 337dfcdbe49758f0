/*
 * Defines the closed set of outgoing automation events. Because both classes are sealed, a when
 * over OutgoingEvent can list every case without an else.
 */
package com.adyen.ipp.core.automation

/**
 * An event for test automation that the SDK sends out through [AutomationEventManager].
 */
sealed class AutomationEvent {
    sealed class OutgoingEvent : AutomationEvent() {
        /**
         * Events without data are plain classes, so two instances never compare equal, while the
         * data classes compare by their fields.
         */
        class AttestationTokenClearedEvent : OutgoingEvent()
        /**
         * Carries the same four reader fields as CardReaderWarmUpCompletedEvent, yet the two
         * remain distinct types.
         */
        data class CardReaderConnectedEvent(
            val serialName: String,
            val applicationVersion: String,
            val firmwareVersion: String,
            val bluetoothVersion: String,
        ) : OutgoingEvent()
        data class CardReaderFirmwareUpdatedEvent(val success: Boolean) : OutgoingEvent()
        data class CardReaderWarmUpCompletedEvent(
            val serialName: String,
            val applicationVersion: String,
            val firmwareVersion: String,
            val bluetoothVersion: String,
        ) : OutgoingEvent()
        data class CurrencyCodeUpdatedEvent(val currencyCode: String) : OutgoingEvent()
        class InitializedEvent : OutgoingEvent()
        data class InstallationIdEvent(val installationId: String) : OutgoingEvent()
        /**
         * Carries the payment response as Base64 text together with whether it succeeded.
         */
        data class PaymentResponseGeneratedEvent(val paymentResponseBase64: String, val isSuccess: Boolean) : OutgoingEvent()
        class SdkWarmUpCompletedEvent : OutgoingEvent()
        class SensitiveDataClearedEvent : OutgoingEvent()
        class SessionClearedEvent : OutgoingEvent()
        data class ThreatInjectedEvent(val threatType: String) : OutgoingEvent()
        class ThreatSyncEvent : OutgoingEvent()
        class ThreatSyncFailureEvent : OutgoingEvent()
        class ThreatsMitigatedEvent : OutgoingEvent()
    }
}
