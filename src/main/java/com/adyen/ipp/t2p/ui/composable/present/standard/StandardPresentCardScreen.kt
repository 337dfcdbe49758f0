package com.adyen.ipp.t2p.ui.composable.present.standard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction

/**
 * The present-card screen outside kiosk mode. The default present card is the only standard
 * animation there is, so every [animation] shows it inside the scaffold's padding; its card-result
 * indicator asks nothing of the model.
 */
@Composable
internal fun StandardPresentCardScreen(
    animation: TapToPayAnimationType?,
    padding: PaddingValues,
    state: TapToPayUiState,
    merchantLogo: () -> Int,
    onUserAction: (TapToPayUserAction) -> Unit,
) {
    StandardDefaultPresentCard(
        state = state,
        cardResultDotsIndicatorCallback = {},
        modifier = Modifier.padding(padding),
    )
}
