package com.adyen.ipp.cardreader.api.device

/**
 * The card reader and dock manager that [com.adyen.ipp.cardreader.api.AdyenCardReaders] hands out.
 */
public interface DeviceManager : CardReaderManager, DockManager
