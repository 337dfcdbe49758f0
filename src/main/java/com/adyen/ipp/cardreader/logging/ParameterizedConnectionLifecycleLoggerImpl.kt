package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.cardreader.api.device.CardReader
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.serialization.json.Json

internal class ParameterizedConnectionLifecycleLoggerImpl(
  json: Json,
  logger: Logger
) : ParameterizedConnectionLifecycleLogger {

  /**
   * Returns without using initiator or cardReader, so a connection attempt never produces a log
   * entry.
   */
  override fun logConnectionAttempt(
    initiator: ConnectionAttemptInitiator,
    cardReader: CardReader
  ) {
    // Parameterized connection lifecycle logging is disabled, so nothing is logged here.
  }
}
