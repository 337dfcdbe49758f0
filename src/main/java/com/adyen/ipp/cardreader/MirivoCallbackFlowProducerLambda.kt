/*
 * Wires the pin pad's callbacks into a producer scope: an Emv2Listener, a read-record decision
 * listener, a display-PIN listener when an SCRP handler exists, and a child coroutine that
 * collects reader state into a DisconnectionCollector. It then suspends in awaitClose. Once the
 * channel closes or the scope is cancelled, closeCallbacks stops the timers and detaches those
 * listeners. The companion callbacks stop the timers first and send with trySend, which never
 * suspends the calling thread.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderImpl
import com.adyen.ipp.cardreader.device.mirivo.DisconnectionCollector
import com.adyen.ipp.cardreader.device.mirivo.Emv2Listener
import com.adyen.ipp.cardreader.engine.MirivoCallback
import com.adyen.ipp.core.ext.asString
import com.adyen.ipp.core.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.performance
import com.adyen.ipp.core.logging.api.v
import com.mirivo.pinpad.Pinpad
import kotlin.text.toHexString
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class MirivoCallbackFlowProducerLambda(
  @JvmField public val cardReader: MirivoCardReaderImpl
) : suspend (ProducerScope<Any>) -> Unit {
  public override suspend fun invoke(scope: ProducerScope<Any>) {
    cardReader.pinPad.setEmv2Listener(Emv2Listener(cardReader, scope));
    cardReader.pinPad.setReadRecordDecisionListener(Pinpad.ReadRecordDecisionListener { data -> onReadRecordDecision(cardReader, scope, data) });
    cardReader.scrpHandler?.displayPinListener = { hasAmount, hasPin -> onPayDisplayPin(cardReader, scope, hasAmount, hasPin) };
    scope.launch {
      cardReader.state.collect(DisconnectionCollector<Any>(scope));
    }
    // Keeps the producer running; the cleanup block runs only on close or cancellation.
    scope.awaitClose {
      closeCallbacks(cardReader);
    }
  }

  public companion object {
    @JvmStatic
    public fun closeCallbacks(cardReader: MirivoCardReaderImpl): Unit {
      cardReader.stopTimers();
      cardReader.pinPad.setEmv2Listener(null);
      cardReader.pinPad.setReadRecordDecisionListener(null);
      cardReader.scrpHandler?.displayPinListener = null;
      cardReader.pinPad.clearSmartCardListener();
    }

    @JvmStatic
    public fun onPayDisplayPin(
      cardReader: MirivoCardReaderImpl,
      scope: ProducerScope<Any>,
      hasAmount: Boolean,
      hasPin: Boolean
    ): Unit {
      cardReader.stopTimers();
      cardReader.logger.d("MirivoCardReaderImpl", "PayDisplayPin");
      // dfuMode is copied into the event before it is reset, so only the first PayDisplayPin after
      // it was set carries true.
      scope.trySend(MirivoCallback.PayDisplayPin(cardReader, hasAmount, hasPin, cardReader.dfuMode));
      cardReader.dfuMode = false;
    }

    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    public fun onReadRecordDecision(
      cardReader: MirivoCardReaderImpl,
      scope: ProducerScope<Any>,
      data: ByteArray?
    ): Unit {
      cardReader.stopTimers();
      // data!! throws NullPointerException on a null array before anything is logged or sent.
      cardReader.logger.v("MirivoCardReaderImpl", "pinpad_callback onReadRecordDecision " + "data: ${data!!.toHexString()}");
      cardReader.logger.performance("ON_READ_RECORD_DECISION");
      scope.trySend(MirivoCallback.Emv2OnReadRecordDecision(data.encodeToBase64().asString()));
    }
  }
}
