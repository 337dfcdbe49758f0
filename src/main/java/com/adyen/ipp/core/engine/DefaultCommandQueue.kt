/*
 * A command queue whose operations, including the commands flow, are all external methods in the
 * ipp_c native library; the Kotlin side declares them and holds the queue field. Construction runs
 * in two steps: a native call builds a state array from the log callback, then a second native
 * call receives the new instance together with that array.
 */
package com.adyen.ipp.core.engine

import com.adyen.ipp.core.coroutine.ChannelSingleConsumerQueue
import valneren.Loader
import kotlinx.coroutines.flow.SharedFlow

internal class DefaultCommandQueue<CommandT : Command>(log: (String) -> Unit) : CommandQueue<CommandT> {

    // Assigned by the native constructor part.
    private lateinit var queue: ChannelSingleConsumerQueue<CommandT>

    override val commands: SharedFlow<CommandT>
        external get

    override external suspend fun queueCommand(command: CommandT)

    override external suspend fun queueCommands(commands: List<CommandT>)

    override external suspend fun clear()

    override external suspend fun stashCurrentQueue(): List<CommandT>

    init {
        // The state array is built before the instance is passed to native code, so these two
        // calls must stay in this order.
        val state = `$ipp_c$Bb26cd320`(log)
        `$ipp_c$Eb26cd320`(this, state)
    }

    companion object {
        init {
            // The companion runs during class initialization, so the library is loaded before the
            // init block calls any external method.
            System.loadLibrary("ipp_c")
            Loader.l(1345896014)
        }

        @JvmStatic
        private external fun `$ipp_c$Bb26cd320`(log: (String) -> Unit): Array<Any?>

        @JvmStatic
        private external fun `$ipp_c$Eb26cd320`(target: Any?, state: Any?)
    }
}
