package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.ApiCommandModel
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.command.CommonApiCommandModel
import com.adyen.ipp.core.engine.Command

/**
 * Turns the backend's commands for one payment interface, its own and the common ones, into the
 * engine commands of that interface.
 */
internal interface PaymentInterfaceCommandMapper {
    fun map(apiCommand: ApiCommandModel): Command

    fun mapCommon(apiCommandModel: CommonApiCommandModel): Command
}
