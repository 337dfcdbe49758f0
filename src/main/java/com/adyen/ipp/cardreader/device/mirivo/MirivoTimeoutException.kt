package com.adyen.ipp.cardreader.device.mirivo

import java.io.IOException

/**
 * The reader did not call back in time.
 */
class MirivoTimeoutException : IOException("Device callback waiting timed out.")
