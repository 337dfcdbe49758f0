package com.adyen.ipp.maa.api.model

import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.networking.api.model.ApiError

/**
 * Errors related to retrieving the monitoring info.
 */
public sealed class MonitoringError(public override val message: String?) : Exception(message) {

    /**
     * Error when the attestation token is of none/invalid format or does not contain expected data
     */
    public class InvalidAttestationTokenError : MonitoringError("Invalid attestation token")

    /**
     * Received an API error.
     *
     * @param apiError the failure cause
     */
    public data class MonitoringApiError(
        public val apiError: ApiError
    ) : MonitoringError("The API error occurred: ${apiError.description}")

    /**
     * Error when the attestation token has expired.
     */
    public class AttestationTokenExpiredError :
        MonitoringError("Attestation token has expired")

    /**
     * Error to indicate the failure to retrieve the monotonic timestamp from the local storage.
     *
     * @param localDataError the failure cause
     */
    public class MonotonicTimestampLocalStorageError(
        localDataError: LocalDataSource.LocalDataError
    ) : MonitoringError("Failed to retrieve locally stored monotonic timestamp: $localDataError")

    /**
     * Error to indicate a local storage issue when storing the attestation data.
     */
    public class AttestationLocalStorageError :
        MonitoringError("Local storage attestation issue")

    /**
     * Error to indicate a no data retrieved from the local storage issue when storing the attestation.
     */
    public class AttestationStorageNoDataError :
        MonitoringError("Local storage attestation not present")

    /**
     * Error to indicate a  local storage issue when storing the current count for device data entries.
     */
    public class DeviceDataCountLocalStorageError :
        MonitoringError("Local storage device data count storage issue")

    /**
     * Error to indicate a no data retrieved from the local storage issue for device data entries.
     */
    public class DeviceDataCountStorageNoDataError :
        MonitoringError("Local storage device data count not present")

    /**
     * Received an error attempting to serialize the attestation for local storage.
     */
    public class AttestationSerializationError :
        MonitoringError("Attestation serialization issue")

    /**
     * Received an error attempting to serialize the device data for local storage.
     */
    public class DeviceDataCountSerializationError :
        MonitoringError("Local storage device data count serialization issue")

    /**
     * Error to indicate an attestation failure.
     * @param details the details of the failure
     */
    public data class AttestationFailure(val details: String) :
        MonitoringError("Attestation Failure: $details")
}
