/*
 * Builds a user action log entry from a card reader user action: the user-action log tag, a space,
 * then the action's string form.
 */
package com.adyen.ipp.cardreader.domain.ext

import com.adyen.ipp.api.internal.logging.UserActionLog
import com.adyen.ipp.cardreader.mvi.CardReaderUserAction
import com.whitecryption.annotation.FunctionGroup

@FunctionGroup(name = "speed")
internal fun CardReaderUserAction.toUserActionLog(): UserActionLog =
    UserActionLog("${LogTag(CardReaderLogCategory.CR_USER_ACTION)} $this")
