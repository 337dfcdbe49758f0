/*
 * Checks toUserFacingError for six kinds of condition against strings resolved from the app's
 * resources, with Refusal tried both with and without threats.
 */
package com.adyen.ipp.api.internal.payment.ui

import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.core.android.resource.ResourceManagerImpl
import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.maa.api.model.ThreatModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The title and message the payment result screen shows for each kind of error condition. */
@RunWith(RobolectricTestRunner::class)
class UserFacingErrorTest {

    /**
     * Resolves string resources through the Robolectric application context, so the expected texts
     * are the values under the default configuration.
     */
    private val resources = ResourceManagerImpl(ApplicationProvider.getApplicationContext())

    @Test
    fun eachConditionGetsItsTitleAndMessage() {
        assertEquals(UserFacingError("Declined", "Try again"), ErrorCondition.Refusal().toUserFacingError(resources))
        // With threats, the message lists one threat per line, joined by a newline in the set's
        // order. A threat with only an id shows that id, and one with a UiString shows its text
        // instead.
        assertEquals(
            UserFacingError("Declined", "USB_DEBUGGING_ON\nCamera in use"),
            ErrorCondition.Refusal(threats = setOf(ThreatModel("USB_DEBUGGING_ON"), ThreatModel("CAMERA_IN_USE", UiString.Value("Camera in use"))))
                .toUserFacingError(resources),
        )
        assertEquals(UserFacingError("Canceled", "Transaction canceled"), ErrorCondition.Cancel.toUserFacingError(resources))
        assertEquals(UserFacingError("Connection none", "Transaction failed retry connection"), ErrorCondition.UnreachableHost.toUserFacingError(resources))
        // NoSCRPConnected and UnavailableService share the Generic title but carry different
        // messages.
        assertEquals(UserFacingError("Generic", "Internal"), ErrorCondition.NoSCRPConnected.toUserFacingError(resources))
        assertEquals(UserFacingError("Generic", "Internal error"), ErrorCondition.UnavailableService().toUserFacingError(resources))
        assertEquals(UserFacingError("Declined", "Card not supported"), ErrorCondition.InvalidCard.toUserFacingError(resources))
    }
}
