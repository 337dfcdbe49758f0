package com.adyen.ipp.cardreader.device.mirivo.firmware.domain

/**
 * A downloaded firmware file whose SHA-256 does not match the checksum the configuration gives.
 */
class FileIntegrityException : Exception()
