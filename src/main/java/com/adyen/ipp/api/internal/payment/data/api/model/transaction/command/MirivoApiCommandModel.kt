package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype.AccountTypeApiModel
import com.adyen.ipp.api.internal.payment.model.PaymentApplication
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Mirivo command data representations.
 *
 * Subtypes are told apart by the `name` discriminator when serialized.
 */
@JsonClassDiscriminator("name")
@Serializable
internal sealed interface MirivoApiCommandModel : ApiCommandModel {

  /** Start payment command. */
  @Serializable
  @SerialName("emv2StartTransaction")
  data class Emv2StartTransaction(
    @SerialName("interface")
    val interfaceValue: Int,
    val flags: Int,
    val initData: String,
    val timeout: Int,
    @SerialName("configurationIndex")
    val index: Int? = null,
  ) : MirivoApiCommandModel

  /** Emv2SetGpoResult command. */
  @Serializable
  @SerialName("emv2SetGpoResult")
  data class Emv2GpoDecision(val data: String) : MirivoApiCommandModel

  /** Cancel transaction command. */
  @Serializable
  @SerialName("emv2CancelTransaction")
  data object Emv2CancelTransaction : MirivoApiCommandModel

  /** Emv2Initialize command. */
  @Serializable
  @SerialName("emv2Initialize")
  data object Emv2Initialize : MirivoApiCommandModel

  /** Mirivo CapturePIN command. */
  @Serializable
  @SerialName("mirivoCapturePIN")
  data object MirivoCapturePin : MirivoApiCommandModel

  /** Mirivo read record complete command. */
  @Serializable
  @SerialName("emv2ReadRecordComplete")
  data class OnReadRecordComplete(val data: String) : MirivoApiCommandModel

  /** Mirivo Emv2SetOnlineResult command. */
  @Serializable
  @SerialName("emv2SetOnlineResult")
  data class Emv2SetOnlineResult(val result: String) : MirivoApiCommandModel

  /** Set transaction type Mirivo command. */
  @Serializable
  @SerialName("emv2SetTransactionType")
  data class Emv2SetTransactionType(
    val type: Int,
    val amount: Int,
    val currencyCode: Int,
  ) : MirivoApiCommandModel

  /** Mirivo Emv2SelectApplication command. */
  @Serializable
  @SerialName("emv2SelectApplication")
  data class Emv2SelectApplication(val application: Int) : MirivoApiCommandModel

  /** Payment applications to present for selection. */
  @Serializable
  @SerialName("presentApplications")
  data class PresentApplications(val applications: List<PaymentApplication>) :
    MirivoApiCommandModel

  /** Mirivo Emv2Deinitialize command. */
  @Serializable
  @SerialName("emv2Deinitialize")
  data object Emv2Deinitialize : MirivoApiCommandModel

  /** Account types to present for selection. */
  @Serializable
  @SerialName("presentAccountTypes")
  data class PresentAccountTypes(
    val accountTypes: List<AccountTypeApiModel>,
  ) : MirivoApiCommandModel

  /** Update firmware file. */
  @Serializable
  @SerialName("updateFirmwareData")
  data class UpdateFirmwareData(val data: String) : MirivoApiCommandModel
}
