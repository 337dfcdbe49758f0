/*
 * Chooses one PIN pad layout from four inputs: tablet size, orientation, dark mode, and kiosk mode
 * with its PIN alignment. getLayoutConfig first suspends until the tablet-size stream gives a
 * known value, then reads the other inputs directly. Phones get a light or dark phone layout
 * whatever the orientation and kiosk settings. Tablets get a full-width layout outside kiosk mode,
 * or a left- or right-aligned one inside it.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfig
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.core.android.system.SystemPropertiesManager
import com.adyen.ipp.core.android.system.SystemSizeManager

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Resolves PIN pad layout configuration.
 *
 * Based on kiosk mode, tablet/phone, and theme the appropriate layout is returned:
 *
 * Phone: Full screen always, no kiosk modes.
 *
 * Tablet Non-Kiosk modes:
 *   - Light : LIGHT_TABLET_[Orientation]_FULL
 *   - Dark : DARK_TABLET_[Orientation]_FULL
 *
 * Tablet Kiosk modes:
 *   - Light & Left: LIGHT_TABLET_[Orientation]_LEFT
 *   - Light & Right: LIGHT_TABLET_[Orientation]_RIGHT
 *   - Dark & Left: DARK_TABLET_[Orientation]_LEFT
 *   - Dark & Right: DARK_TABLET_[Orientation]_RIGHT
 */
internal class PinLayoutConfigResolver(
    private val kioskModeManager: KioskModeManager,
    private val systemSizeManager: SystemSizeManager,
    private val systemPropertiesManager: SystemPropertiesManager,
) : PinLayoutConfigProvider {

    override suspend fun getLayoutConfig(): PinLayoutConfig {
        // A null value means the size is not known yet; filterNotNull with first waits for the
        // first known answer, so this call suspends until the stream provides one.
        val isTablet: Boolean = systemSizeManager
            .getDeviceIsTabletSizedStream()
            .filterNotNull()
            .first()
        
        // All four inputs are read before the phone check, even though the phone path uses only
        // isDark.
        val isLandscape = systemPropertiesManager.getDeviceIsLandscape()
        val isDark = systemPropertiesManager.getDeviceIsInDarkMode()
        val isKioskMode = kioskModeManager.isKioskModeEnabled()
        val alignment = kioskModeManager.getKioskPinInputAlignment()

        // Phone
        if (!isTablet) {
            return if (isDark) {
                PinLayoutConfig.DARK_PHONE
            } else {
                PinLayoutConfig.LIGHT_PHONE
            }
        }

        // Kiosk mode changes the layout only on tablets, because phones have already returned
        // above.
        return if (isKioskMode) {
            // Kiosk modes
            val isLeft = (alignment ?: MerchantUiParameters.KioskModeUiParameters.PinInputAlignment.Right) == 
                    MerchantUiParameters.KioskModeUiParameters.PinInputAlignment.Left
            // The eight branches cover every combination of the three flags, so the else branch is
            // reached only for light, portrait and right-aligned.
            when {
                isDark && isLandscape && isLeft -> PinLayoutConfig.DARK_TABLET_LANDSCAPE_LEFT
                isDark && isLandscape && !isLeft -> PinLayoutConfig.DARK_TABLET_LANDSCAPE_RIGHT
                isDark && !isLandscape && isLeft -> PinLayoutConfig.DARK_TABLET_PORTRAIT_LEFT
                isDark && !isLandscape && !isLeft -> PinLayoutConfig.DARK_TABLET_PORTRAIT_RIGHT
                !isDark && isLandscape && isLeft -> PinLayoutConfig.LIGHT_TABLET_LANDSCAPE_LEFT
                !isDark && isLandscape && !isLeft -> PinLayoutConfig.LIGHT_TABLET_LANDSCAPE_RIGHT
                !isDark && !isLandscape && isLeft -> PinLayoutConfig.LIGHT_TABLET_PORTRAIT_LEFT
                else /* !isDark && !isLandscape && !isLeft */ -> PinLayoutConfig.LIGHT_TABLET_PORTRAIT_RIGHT
            }
        } else {
            // Non kiosk modes
            when {
                // Outside kiosk mode the alignment is ignored, so only theme and orientation
                // choose among the four full layouts.
                isDark && isLandscape -> PinLayoutConfig.DARK_TABLET_LANDSCAPE_FULL
                isDark && !isLandscape -> PinLayoutConfig.DARK_TABLET_PORTRAIT_FULL
                !isDark && isLandscape -> PinLayoutConfig.LIGHT_TABLET_LANDSCAPE_FULL
                else /* !isDark && !isLandscape */ -> PinLayoutConfig.LIGHT_TABLET_PORTRAIT_FULL
            }
        }
    }
}
