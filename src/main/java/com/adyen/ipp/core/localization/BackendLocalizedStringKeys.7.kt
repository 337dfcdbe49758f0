package com.adyen.ipp.core.localization

import valneren.Loader

// String keys that the native initializer fills in when the object is loaded.
object BackendLocalizedStringKeys {

    @JvmField var TRANSACTION_INFORM_TAP_TO_PAY: String? = null
    @JvmField var TRANSACTION_INFORM_TAP_CARD: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_CANCEL_IN_PROGRESS: String? = null
    @JvmField var TRANSACTION_INFORM_TAP_INSERT_SWIPE_CARD: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_AUTHORIZING: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_AUTHORIZING_REMOVE: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_AUTHORIZING_NO_REMOVE: String? = null
    @JvmField var TRANSACTION_INFORM_SWIPE_CARD: String? = null
    @JvmField var TRANSACTION_INFORM_TAP_AGAIN_TO_CONFIRM: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_PAY_ON_DEVICE: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_BALANCE_INQUIRY: String? = null
    @JvmField var TRANSACTION_INFORM_WAIT_PROCESSING_WALLET_TRANSACTION: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_SWISH: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_WECHATPAY_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_TWINT_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ZIP_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_VENMO_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENT_METHODS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_CHOICE_YES: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_CHOICE_NO: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_INSTRUCTION_PAY_IN_INSTALLMENTS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_OPTION_NO: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_OPTION_X_MONTHS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_PLAN_DETAILS_DEFAULT: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_PLAN_DETAILS_ISSUER: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_PLAN_TITLE: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_ASK_TITLE: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_ASK_MESSAGE: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_ASK_CREDIT_TYPE_TITLE: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REGULAR: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_BONUS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_ONE_TIME: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REVOLVING: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_CTA: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_LABEL: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_REGULAR_CTA: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_REGULAR_OPTION: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REGULAR_DETAILS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_BONUS_DETAILS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_ONE_TIME_DETAILS: String? = null
    @JvmField var TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_REVOLVING_DETAILS: String? = null
    @JvmField var TRANSACTION_PIN_TRIES_EXCEEDED: String? = null
    @JvmField var TRANSACTION_PIN_EMERGENCY_PROCESSING_WARNING: String? = null
    @JvmField var TRANSACTION_MKE_TITLE: String? = null
    @JvmField var TRANSACTION_MKE_CARD_NUMBER: String? = null
    @JvmField var TRANSACTION_MKE_ENTER_CARD_NUMBER: String? = null
    @JvmField var TRANSACTION_MKE_ENTER_EXPIRY_DATE: String? = null
    @JvmField var TRANSACTION_MKE_ENTER_CARD_SECURITY_CODE: String? = null
    @JvmField var TRANSACTION_MKE_EXP_DATE: String? = null
    @JvmField var TRANSACTION_MKE_MOTO_CVC: String? = null
    @JvmField var TRANSACTION_MKE_AVS_ZIP: String? = null
    @JvmField var TRANSACTION_MKE_AVS_HOUSE_NUMBER: String? = null
    @JvmField var TRANSACTION_MKE_AVS_ZIP_HELP: String? = null
    @JvmField var TRANSACTION_MKE_AVS_HOUSE_NUMBER_HELP: String? = null
    @JvmField var TRANSACTION_MKE_INCORRECT_EXP_DATE: String? = null
    @JvmField var TRANSACTION_MKE_INCORRECT_MOTO_CVC: String? = null
    @JvmField var TRANSACTION_MKE_INCORRECT_AVS: String? = null
    @JvmField var TRANSACTION_MKE_INCORRECT_AVS_ZIP: String? = null
    @JvmField var TRANSACTION_MKE_INCORRECT_AVS_HOUSE_NUMBER: String? = null
    @JvmField var TRANSACTION_MKE_AVS_RESULT_TITLE: String? = null
    @JvmField var TRANSACTION_MKE_AVS_RESULT_MESSAGE: String? = null
    @JvmField var TRANSACTION_MKE_WRONG_CARD: String? = null
    @JvmField var TRANSACTION_SMART_PREAUTH_INSTRUCTIONS_USE_SUPPORTED_CARDS: String? = null
    @JvmField var TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC: String? = null
    @JvmField var TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED: String? = null
    @JvmField var TRANSACTION_WITHDRAWAL_AMOUNT_EXCEEDED: String? = null
    @JvmField var TRANSACTION_WITHDRAWAL_COUNT_EXCEEDED: String? = null
    @JvmField var TRANSACTION_NOT_ENOUGH_BALANCE: String? = null
    @JvmField var TRANSACTION_WRONG_PIN: String? = null
    @JvmField var TRANSACTION_WRONG_PIN_FINAL_ATTEMPT: String? = null
    @JvmField var TRANSACTION_TOO_MANY_TAPS: String? = null
    @JvmField var TRANSACTION_RECEIPT_OUT_OF_PAPER_HEADER: String? = null
    @JvmField var TRANSACTION_RECEIPT_OUT_OF_PAPER: String? = null
    @JvmField var TRANSACTION_RECEIPT_CANCEL_TRANSACTION: String? = null
    @JvmField var TRANSACTION_RECEIPT_LOW_BATTERY: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTING: String? = null
    @JvmField var TRANSACTION_RECEIPT_RETRIEVING: String? = null
    @JvmField var TRANSACTION_RECEIPT_NO_RECEIPTS: String? = null
    @JvmField var TRANSACTION_RECEIPT_OVERHEATED_HEADER: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTER_FAILED: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTER_ERROR: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTER_BUSY_TITLE: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTER_BUSY: String? = null
    @JvmField var TRANSACTION_RECEIPT_ERROR_INTERNAL_PRINTER: String? = null
    @JvmField var TRANSACTION_RECEIPT_TAKE_RECEIPT: String? = null
    @JvmField var TRANSACTION_RECEIPT_TAKE_RECEIPT_TITLE: String? = null
    @JvmField var TRANSACTION_TOTALS_PRINTING: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTING_PROMPT: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTING_CARDHOLDER_RECEIPT: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTING_MERCHANT_RECEIPT: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTING_SALE_RECEIPT: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINTING_TOTALS: String? = null
    @JvmField var TRANSACTION_RECEIPT_PRINT_LATER_LABEL: String? = null
    @JvmField var TRANSACTION_WARNING_LOW_POWER: String? = null
    @JvmField var TRANSACTION_WARNING_LOW_POWER_TITLE: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_AMOUNT: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_MERCHANT_REFERENCE: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_STATUS: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_TENDER_REFERENCE: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_TIME: String? = null
    @JvmField var TRANSACTION_PROMPT_APP_EXCLUDED: String? = null
    @JvmField var TRANSACTION_TIPPING_OPTIONS_INSTRUCTIONS: String? = null
    @JvmField var TRANSACTION_TIPPING_OPTIONS_CUSTOM: String? = null
    @JvmField var TRANSACTION_TIPPING_OPTIONS_NO_TIP: String? = null
    @JvmField var TRANSACTION_TIPPING_TIP_AMOUNT_WARNING: String? = null
    @JvmField var TRANSACTION_TIPPING_TOTAL_AMOUNT_WARNING: String? = null
    @JvmField var TRANSACTION_TIPPING_AMOUNT_TO_TIP_ON_LABEL: String? = null
    @JvmField var TRANSACTION_SPLIT_CANCEL_MESSAGE: String? = null
    @JvmField var TRANSACTION_SPLIT_TOTAL_LABEL: String? = null
    @JvmField var TRANSACTION_SPLIT_SUMMARY_TITLE: String? = null
    @JvmField var TRANSACTION_SPLIT_PAYMENT_LABEL: String? = null
    @JvmField var TRANSACTION_SPLIT_PAYMENT_MESSAGE: String? = null
    @JvmField var TRANSACTION_SPLIT_REMAINING_LABEL: String? = null
    @JvmField var TRANSACTION_TAX_FREE_SHOPPING_TITLE: String? = null
    @JvmField var TRANSACTION_TAX_FREE_SHOPPING_SHOPPER_CONSENT: String? = null
    @JvmField var TRANSACTION_PLEASE_CALL_ISSUER: String? = null
    @JvmField var TRANSACTION_ISSUER_RESPONSE_CODE_52: String? = null
    @JvmField var TRANSACTION_ISSUER_RESPONSE_CODE_53: String? = null
    @JvmField var TRANSACTION_ISSUER_RESPONSE_SELECT_OTHER_APPL: String? = null
    @JvmField var TRANSACTION_SWIPE_FAILED_TRY_AGAIN: String? = null
    @JvmField var TRANSACTION_SWIPE_FAILED_USE_CHIP: String? = null
    @JvmField var TRANSACTION_SWIPE_REMOVE: String? = null
    @JvmField var TRANSACTION_SWIPE_NOT_SUPPORTED: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_ICC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_MSR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_QR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_ICC_QR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_MSR_QR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR_QR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_QR_CODE_CTA: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_QR_CODE_OR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_SECOND_TAP_CONFIRM: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_SECOND_TAP_NEW_AMOUNT: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_NFC_EXTERNAL_ON_TOP_HINT: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_CTA: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_CTA_SHORT: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_NFC_ICC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_ICC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_CARD_OPTIONS_NFC_CONFIRM: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_ICC_FALLBACK_TO_MSR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_ICC_AGAIN: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_FALLBACK_TO_ICC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_AGAIN: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_LIMIT_EXCEEDED: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_AGAIN: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_CD_CVM_REQUIRED: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_1_CARD_ONLY: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC_MSR: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_NFC_FALLBACK_TO_ICC_MSR_ANOTHER_CARD: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_MSR_NOT_SUPPORTED: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_FEEDBACK_CARD_NOT_SUPPORTED: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_ALTERNATIVE_PAYMENT_METHODS_CTA: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_LOAD: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_GENERIC: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_ACTIVATE: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_BALANCE_INQUIRY: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_FEEDBACK_MSR_AGAIN: String? = null
    @JvmField var TRANSACTION_INSTRUMENT_SELECTION_GIFT_CARD_MSR_DEACTIVATE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_TITLE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_CHEQUE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_SAVINGS: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_CREDIT: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_TITLE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_OPTION_DEBIT: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_OPTION_CREDIT: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_OPTION_VOUCHER: String? = null
    @JvmField var TRANSACTION_SELECT_BRAND_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_APPROVED_REMOVE_CARD_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_APPROVED_NO_BALANCE_DATA_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_REFUSED_REMOVE_CARD_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_CARD_NOT_SUPPORTED_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_CARD_NOT_ACCEPTED: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_CARD_NOT_ACCEPTED: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_HELP: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_HELP: String? = null
    @JvmField var VIEW_CONFIG_LABEL_SERIAL_PORT: String? = null
    @JvmField var VIEW_CONFIG_LABEL_ICC_ENABLED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_MSR_ENABLED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CTLS_ENABLED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_SIGNATURE_ON_SCREEN: String? = null
    @JvmField var VIEW_CONFIG_LABEL_EXTERNAL_PRINTER: String? = null
    @JvmField var VIEW_CONFIG_LABEL_MIN_AMOUNT: String? = null
    @JvmField var VIEW_CONFIG_LABEL_MAX_AMOUNT: String? = null
    @JvmField var VIEW_CONFIG_LABEL_BYPASS_PIN_ALLOWED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_MKE_ALLOWED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_REFUND_ALLOWED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_PAL_URL: String? = null
    @JvmField var VIEW_CONFIG_LABEL_PAL_URL_FALLBACK: String? = null
    @JvmField var VIEW_CONFIG_LABEL_SYNC_URL: String? = null
    @JvmField var VIEW_CONFIG_LABEL_SYNC_URL_FALLBACK: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CONFIG_URL: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CONFIG_URL_FALLBACK: String? = null
    @JvmField var VIEW_CONFIG_LABEL_FIRMWARE_URL: String? = null
    @JvmField var VIEW_CONFIG_LABEL_TERMINAL_ID: String? = null
    @JvmField var VIEW_CONFIG_LABEL_STANDALONE_MERCHANT: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CONFIGURED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_NAME: String? = null
    @JvmField var VIEW_CONFIG_LABEL_PACKAGE: String? = null
    @JvmField var VIEW_CONFIG_LABEL_TERMINAL_LANGUAGE: String? = null
    @JvmField var VIEW_CONFIG_LABEL_TIMEZONE: String? = null
    @JvmField var VIEW_CONFIG_LABEL_BASESTATION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_RELEASE_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_BOOTSTRAP_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CFG_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_APP_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_INSTALLER_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_VOS_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_OS_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_VSS_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CARDSLOT_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CTLS_MODULE: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CONTACT_KERNEL_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_EOS_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CIB_VERSION: String? = null
    @JvmField var VIEW_CONFIG_LABEL_VSS_KEYS_LOADED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_IPP_KEYS_LOADED: String? = null
    @JvmField var VIEW_CONFIG_LABEL_DISABLE_MAGSTRIPE_FALLBACK: String? = null
    @JvmField var VIEW_CONFIG_LABEL_DELETE: String? = null
    @JvmField var VIEW_CONFIG_LABEL_PRINT_RECEIPT_OPTIONS: String? = null
    @JvmField var VIEW_CONFIG_LABEL_INTERNAL_PRINTER_PRESENT: String? = null
    @JvmField var VIEW_CONFIG_LABEL_CDA_MODE: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_MSR_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR: String? = null
    @JvmField var UX300_TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var UX300_TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE: String? = null

    /**
     * This block must stay below all the field declarations. Kotlin runs property initializers and
     * init blocks in source order. If this block moved above the fields, their "= null"
     * initializers would run after the native call and erase every value it set. The block runs
     * once, on the first access to any member of the object from Kotlin or Java. The JVM makes
     * other threads wait until it finishes, so no thread sees a half-filled set of keys.
     */
    init {
        // This must come before the native call, because the external function has no
        // implementation until the library is loaded. If the library cannot be found, this throws
        // UnsatisfiedLinkError and initialization of the object fails. After that, every access to
        // the object throws NoClassDefFoundError rather than returning null keys.
        System.loadLibrary("ipp_c")
        // This call sits between the library load and the native call, and it runs in that
        // position on every class load.
        Loader.l(-827151504)
        // This fills in the fields above. The function is private and is called only here, so the
        // keys are set once per class load and never refreshed from this object afterwards.
        `$ipp_c$COI`()
    }

    @JvmStatic
    private external fun `$ipp_c$COI`()

}
