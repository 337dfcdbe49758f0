/*
 * Extension functions on AutomationEventManager, each wrapping one kind of outgoing automation
 * event in its OutgoingEvent type and passing it to sendAutomationEvent. They add no checks, state
 * or ordering of their own, so delivery and timing depend entirely on the manager implementation
 * they are called on.
 */
package com.adyen.ipp.core.automation

public fun AutomationEventManager.sendAttestationTokenClearedEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.AttestationTokenClearedEvent())
}

/**
 * The four reader strings are forwarded positionally without validation, so swapping two arguments
 * would still compile but would put the wrong value in each field.
 */
public fun AutomationEventManager.sendCardReaderConnectedEvent(
    serialName: String,
    applicationVersion: String,
    firmwareVersion: String,
    bluetoothVersion: String
) {
    sendAutomationEvent(
        AutomationEvent.OutgoingEvent.CardReaderConnectedEvent(serialName, applicationVersion, firmwareVersion, bluetoothVersion)
    )
}

/**
 * The firmware update outcome is carried as a Boolean inside one event type, whereas threat sync
 * reports success and failure as two separate event types.
 */
public fun AutomationEventManager.sendCardReaderFirmwareUpdatedEvent(success: Boolean) {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.CardReaderFirmwareUpdatedEvent(success))
}

/**
 * Takes the same four reader fields as the connected event but sends a distinct event type, so
 * listeners can tell a finished warm-up apart from a plain connection.
 */
public fun AutomationEventManager.sendCardReaderWarmUpCompletedEvent(
    serialName: String,
    applicationVersion: String,
    firmwareVersion: String,
    bluetoothVersion: String
) {
    sendAutomationEvent(
        AutomationEvent.OutgoingEvent.CardReaderWarmUpCompletedEvent(serialName, applicationVersion, firmwareVersion, bluetoothVersion)
    )
}

public fun AutomationEventManager.sendCurrencyCodeUpdatedEvent(currencyCode: String) {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.CurrencyCodeUpdatedEvent(currencyCode))
}

public fun AutomationEventManager.sendInitializedEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.InitializedEvent())
}

public fun AutomationEventManager.sendInstallationIdEvent(installationId: String) {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.InstallationIdEvent(installationId))
}

/**
 * The response string is forwarded unchanged with no encoding done here, so callers must already
 * supply it in Base64 form alongside the success flag.
 */
public fun AutomationEventManager.sendPaymentResponseGeneratedEvent(paymentResponseBase64: String, isSuccess: Boolean) {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.PaymentResponseGeneratedEvent(paymentResponseBase64, isSuccess))
}

public fun AutomationEventManager.sendSdkWarmUpCompletedEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.SdkWarmUpCompletedEvent())
}

public fun AutomationEventManager.sendSensitiveDataClearedEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.SensitiveDataClearedEvent())
}

public fun AutomationEventManager.sendSessionClearedEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.SessionClearedEvent())
}

public fun AutomationEventManager.sendThreatInjectedEvent(threatType: String) {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatInjectedEvent(threatType))
}

public fun AutomationEventManager.sendThreatSyncEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatSyncEvent())
}

/**
 * Counterpart to sendThreatSyncEvent; a failed sync is signalled by this separate event type
 * rather than by a flag on the sync event.
 */
public fun AutomationEventManager.sendThreatSyncFailureEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatSyncFailureEvent())
}

public fun AutomationEventManager.sendThreatsMitigatedEvent() {
    sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatsMitigatedEvent())
}
