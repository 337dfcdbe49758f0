package com.adyen.ipp.core.android.ipc

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import kotlinx.coroutines.runBlocking

/**
 * A bound service that takes requests as [Message]s: `what` is the request type, `arg1` the
 * caller's id for the request, `data` its arguments; the answer goes back to `replyTo` with the
 * same `what` and `arg1`.
 */
abstract class MessengerService : Service() {

    private val messenger by lazy {
        Messenger(Handler(Looper.getMainLooper()) { message ->
            val replyTo = message.replyTo
            val uniqueId = message.arg1
            val typeId = message.what
            runBlocking {
                handleMessageRequest(uniqueId, typeId, message.data) { response ->
                    try {
                        replyTo?.send(Message.obtain(null, typeId, uniqueId, 0).apply { data = response })
                    } catch (_: RemoteException) {
                    }
                }
            }
            true
        })
    }

    abstract suspend fun handleMessageRequest(uniqueId: Int, typeId: Int, data: Bundle, reply: (Bundle) -> Unit)

    override fun onBind(intent: Intent): IBinder? = messenger.binder

    protected fun notifyResponse(reply: (Bundle) -> Unit, response: Bundle) = reply(response)

    protected fun notifyResponse(reply: (Bundle) -> Unit, error: Throwable) =
        reply(Bundle().apply { putSerializable("com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR", error) })
}
