/*
 * Translates each firmware-update state from the card-reader SDK into a Spanish status line plus
 * two flags and hands it to one callback. As a FlowCollector it is given to a flow's collect, so
 * emit runs once per state in the order the flow emits them. Every message, failures included,
 * goes through callback.onSuccess, so a receiver can only tell a failure by the flags.
 */
package es.talrolin.pos.platform.Pinpad.Adyen

import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdatingState

import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareUpdateCollector(
    private val callback: AdyenSDKBridge.Nyc1Callback<AdyenSDKBridge.Nyc1FirmwareUpdateUiState>,
) : FlowCollector<FirmwareUpdatingState> {
    /**
     * Progress values go through AdyenSDKBridge.formatProgress and get a percent sign appended.
     * Finished and NotStarted put reconnectResult and reason into the text by their string form.
     */
    override suspend fun emit(state: FirmwareUpdatingState) {
        // Flag pattern: Downloading, Applying and UpdatingDevice set both flags false. Finished
        // sets the first flag true and the second false. DownloadFailed, UpdateFailed and
        // NotStarted set both true. So the first flag is true exactly for the four end states and
        // the second only for the three failure states.
        when (state) {
            is FirmwareUpdatingState.Downloading -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "Descargando firmware: ${AdyenSDKBridge.formatProgress(state.progress)}%",
                    false,
                    false,
                ),
            )

            is FirmwareUpdatingState.Applying -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "Aplicando firmware en el lector...",
                    false,
                    false,
                ),
            )

            is FirmwareUpdatingState.UpdatingDevice -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "Actualizando lector: ${AdyenSDKBridge.formatProgress(state.progress)}%",
                    false,
                    false,
                ),
            )

            is FirmwareUpdatingState.Finished -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "Actualización completada. Resultado de reconexión: ${state.reconnectResult}.",
                    true,
                    false,
                ),
            )

            is FirmwareUpdatingState.DownloadFailed -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "No se pudo descargar el firmware. Revise la conexión e inténtelo de nuevo.",
                    true,
                    true,
                ),
            )

            is FirmwareUpdatingState.UpdateFailed -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "La actualización de firmware se interrumpió o falló. Es posible que se perdiera la conexión. Vuelva a intentarlo si no se completó.",
                    true,
                    true,
                ),
            )

            is FirmwareUpdatingState.NotStarted -> callback.onSuccess(
                AdyenSDKBridge.Nyc1FirmwareUpdateUiState(
                    "No se pudo iniciar la actualización de firmware: ${state.reason}.",
                    true,
                    true,
                ),
            )
        }
    }
}
