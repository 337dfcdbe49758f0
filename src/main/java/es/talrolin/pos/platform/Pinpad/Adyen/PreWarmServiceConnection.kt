/*
 * Turns Android service-binding callbacks into one CompletableFuture result for binding the Adyen
 * remote service. A connection completes the future normally, while a null binding, a dead binding
 * or a disconnect completes it exceptionally with an IllegalStateException.
 */
package es.talrolin.pos.platform.Pinpad.Adyen

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CompletableFuture

private class PreWarmServiceConnection(val future: CompletableFuture<Void>) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        AdyenSDKBridge.logger.debug("Servicio remoto de Adyen conectado")
        future.complete(null)
    }

    override fun onNullBinding(name: ComponentName) {
        AdyenSDKBridge.logger.warn("Servicio remoto de Adyen devolvió un binding nulo")
        future.completeExceptionally(IllegalStateException("El servicio remoto de Adyen devolvió un binding nulo"))
    }

    override fun onBindingDied(name: ComponentName) {
        AdyenSDKBridge.logger.warn("El binding del servicio remoto de Adyen ha muerto")
        future.completeExceptionally(IllegalStateException("El binding del servicio remoto de Adyen ha muerto"))
    }

    /**
     * A CompletableFuture ignores completion once it is done, so a disconnect after a successful
     * connect only logs and leaves the result as success.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        AdyenSDKBridge.logger.warn("Servicio remoto de Adyen desconectado")
        future.completeExceptionally(IllegalStateException("El servicio remoto de Adyen se desconectó antes de completar el prewarm"))
    }
}
