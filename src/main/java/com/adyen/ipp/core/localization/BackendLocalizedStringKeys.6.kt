package com.adyen.ipp.core.localization

// Localization keys for terminal administration, startup and status screens,
// totals, and the transaction flows.
object BackendLocalizedStringKeys {
    /**
     * Every property here is a lateinit String. It holds no value until something assigns it.
     * Reading it before that throws UninitializedPropertyAccessException; it never returns null or
     * an empty string. Code outside this object cannot call isInitialized on these properties,
     * because Kotlin allows that check only where the property is lexically accessible. External
     * readers must therefore run after the values have been set.
     */
    lateinit var TERMINAL_ADMIN_PAYMENT: String
    /**
     * Each property is a var on a single object, so it works as process-wide mutable state. An
     * assignment replaces the value for every later reader, and nothing in this object copies or
     * snapshots it. The type is non-null String, so Kotlin code cannot store null here.
     */
    lateinit var TERMINAL_ADMIN_WAITING_TITLE: String
    lateinit var TERMINAL_ADMIN_SKIP_AID: String
    lateinit var TERMINAL_ADYEN_TITLE: String
    lateinit var TERMINAL_ADYEN_CUSTOM_MENU1_TITLE: String
    lateinit var TERMINAL_ADMIN_MOTO_REFUND: String
    lateinit var TERMINAL_ADMIN_PASSCODE_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_INVALID_MESSAGE: String
    lateinit var TERMINAL_ADYEN_MENU_HELP: String
    /**
     * The first, second, third and final cooldown messages are separate properties, and nothing
     * here derives one from another. Each one must be assigned on its own, or reading it will
     * throw.
     */
    lateinit var TERMINAL_ADYEN_PASSCODE_FIRST_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_SECOND_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_THIRD_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_FINAL_COOLDOWN_MESSAGE: String
    /**
     * This dynamic cooldown message is a separate property from the four fixed ones above. Setting
     * those does not set this one.
     */
    lateinit var TERMINAL_ADYEN_PASSCODE_DYNAMIC_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_REFUND_PASSCODE_MESSAGE: String
    lateinit var TERMINAL_ADMIN_MOTO: String
    lateinit var TERMINAL_PAYMENT_TITLE: String
    lateinit var TERMINAL_ADMIN_REFUND: String
    lateinit var TERMINAL_ADMIN_PASSCODE_CONFIRM_INSTRUCTIONS: String
    lateinit var TERMINAL_ADMIN_TITLE: String
    /**
     * The startup title, error dialog and retry button strings are lateinit like the rest. Any
     * screen that reads them must not run before they are assigned.
     */
    lateinit var TERMINAL_STARTUP_TITLE: String
    lateinit var TERMINAL_SETUP_CTA: String
    lateinit var TERMINAL_SETUP_CONFIRMATION_MESSAGE_SUCCESS: String
    lateinit var TERMINAL_STARTUP_STARTUP_ERROR_DIALOG_TITLE: String
    lateinit var TERMINAL_STARTUP_STARTUP_ERROR_DIALOG_MESSAGE: String
    lateinit var TERMINAL_STARTUP_RETRY_DIALOG_BUTTON: String
    lateinit var TERMINAL_STATUS_MAINTENANCE: String
    lateinit var TERMINAL_STATUS_NOT_BOARDED_INFO: String
    lateinit var TERMINAL_STATUS_NETWORK_DISCONNECTED: String
    lateinit var TERMINAL_STATUS_NETWORK_DISCONNECTED_NOT_BOARDED: String
    lateinit var TERMINAL_STATUS_STANDALONE: String
    lateinit var TERMINAL_STATUS_MAINTENANCE_CALL: String
    lateinit var TERMINAL_STATUS_COMMUNICATION_FAILURE: String
    lateinit var TERMINAL_STARTUP_HELP: String
    lateinit var TERMINAL_SETUP_CTA_LANG_SELECTOR: String
    lateinit var TERMINAL_SETUP_CTA_SETTINGS_MENU: String
    lateinit var TERMINAL_PAYMENT_MENU_TITLE: String
    /**
     * The totals strings start here. The empty-state title, subtitle and last-report entries are
     * independent properties, each needing its own assignment.
     */
    lateinit var TOTALS_EMPTY_STATE_TITLE: String
    lateinit var TOTALS_EMPTY_STATE_VIEW_LAST_REPORT: String
    lateinit var TOTALS_EMPTY_STATE_SUB_TITLE: String
    lateinit var TOTALS_LAST_REPORT_TITLE: String
    lateinit var TOTALS_PRINT_LAST_REPORT_CONFIRM: String
    /**
     * The transaction-flow strings start here and run to the end of the object. Their names are
     * grouped by prefix, but the prefix has no effect on behaviour. Each property stands alone.
     */
    lateinit var TRANSACTION_ABORTED_REMOVE_CARD_MESSAGE: String
    lateinit var TRANSACTION_ALTERNATIVE_PAYMENT_METHODS_SELECT_OPTION: String
    lateinit var TRANSACTION_AMOUNT_LABEL_GIFT_CARD_CASH_OUT: String
    lateinit var TRANSACTION_AMOUNT_LABEL_GIFT_CARD_LOAD: String
    lateinit var TRANSACTION_AMOUNT_LABEL_NEW_TOTAL: String
    lateinit var TRANSACTION_AMOUNT_LABEL_REFUND: String
    lateinit var TRANSACTION_AMOUNT_LABEL_TOTAL: String
    lateinit var TRANSACTION_APPLICATION_SELECTION_EMERGENCY_PROCESSING_WARNING_AUTO: String
    lateinit var TRANSACTION_APPLICATION_SELECTION_PROCESSING_FAILED_SELECT_ANOTHER: String
    lateinit var TRANSACTION_BANKING_CASH_DEPOSIT_INSTRUCTION_INSERT_CARD: String
    lateinit var TRANSACTION_BANKING_CASH_DEPOSIT_LABEL_AMOUNT: String
    lateinit var TRANSACTION_BANKING_CASH_DEPOSIT_RESULT_APPROVED_DETAILS: String
    lateinit var TRANSACTION_BANKING_CASH_DEPOSIT_RESULT_ERROR_DETAILS: String
    lateinit var TRANSACTION_BANKING_CASH_WITHDRAWAL_INSTRUCTION_INSERT_CARD: String
    lateinit var TRANSACTION_BANKING_CASH_WITHDRAWAL_LABEL_AMOUNT: String
    lateinit var TRANSACTION_BANKING_CASH_WITHDRAWAL_RESULT_APPROVED_DETAILS: String
    lateinit var TRANSACTION_BANKING_CASH_WITHDRAWAL_RESULT_ERROR_DETAILS: String
    lateinit var TRANSACTION_CANCEL_CONFIRM_MESSAGE: String
    lateinit var TRANSACTION_CARD_BLOCKED: String
    lateinit var TRANSACTION_CARD_BLOCKED_REMOVE_CARD_MESSAGE: String
    lateinit var TRANSACTION_CARD_IX_FEEDBACK_TAKE_YOUR_CARD: String
    /**
     * Each validation failure message is a separate property. A missing assignment for one of them
     * surfaces only when that particular validation message is read.
     */
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_DATE_OF_BIRTH: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_EMPTY_VALUE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MAX_DIGITS: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MIN_DIGITS: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN_4: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_ANNUAL_INCOME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_DATE_OF_BIRTH: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_MONTHLY_INCOME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_PHONE_NUMBER: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_REVIEW_INFO: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_SSN: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_SSN_4: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_INSTRUCTION_ZIP_CODE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_ANNUAL_INCOME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_CARD: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_CITY: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_DATE_OF_BIRTH: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_FIRST_NAME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_HOUSE_NUMBER: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_LAST_NAME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBERSHIP_ID: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBERSHIP_TYPE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MEMBER_SINCE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_MONTHLY_INCOME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_PHONE_NUMBER: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_PHONE_TYPE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_SSN: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_SSN_4: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_STATE_OR_PROVINCE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_STREET_NAME: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_LABEL_ZIP_CODE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_PROGRESS_RETRIEVING_CARD: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_PROGRESS_SUBMIT_APPLICATION: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_APPROVED: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_APPROVED_DETAILS: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_APPLICATION_DENIED: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_RESULT_LOOK_UP_FAILED_DETAILS: String
    lateinit var TRANSACTION_CARD_SWIPED: String
    /**
     * The cashback result strings are separate properties, one per outcome named. Adding an
     * outcome means adding a property, and a new one throws on read until assigned.
     */
    lateinit var TRANSACTION_CASHBACK_APPROVED_WITH_CASHBACK: String
    lateinit var TRANSACTION_CASHBACK_DECLINED: String
    lateinit var TRANSACTION_CASHBACK_DECLINED_CASHBACK_AMOUNT_TOO_HIGH: String
    lateinit var TRANSACTION_CASHBACK_DECLINED_CASHBACK_AMOUNT_TOO_LOW: String
    lateinit var TRANSACTION_CASHBACK_DECLINED_CURRENCY_COUNTRY_MISMATCH: String
    lateinit var TRANSACTION_CASHBACK_DECLINED_NOT_ALLOWED_IN_COUNTRY: String
    lateinit var TRANSACTION_CASHBACK_DECLINED_PURCHASE_REQUIRED: String
    lateinit var TRANSACTION_CASHBACK_ENTER_PIN_LABEL: String
    lateinit var TRANSACTION_CHECK_SIGNATURE_MESSAGE: String
    lateinit var TRANSACTION_CHECK_SIGNATURE_SIGNATURE_ON_RECEIPT_CORRECT: String
    lateinit var TRANSACTION_CHECK_SIGNATURE_TITLE: String
    lateinit var TRANSACTION_CHIP_FAILED_TRY_AGAIN: String
    lateinit var TRANSACTION_CHIP_FAILED_USE_SWIPE: String
    lateinit var TRANSACTION_CVM_PIN_BYPASS_MESSAGE: String
    lateinit var TRANSACTION_CVM_PIN_BYPASS_PIN_REQUIRED: String
    lateinit var TRANSACTION_DIALOG_DRAW_SIGNATURE_MESSAGE: String
    lateinit var TRANSACTION_DIALOG_ENTER_PIN_APPLICATION_LABEL_TEXT: String
    lateinit var TRANSACTION_DIALOG_ENTER_PIN_MESSAGE: String
    lateinit var TRANSACTION_DIALOG_ENTER_PIN_ORIGINAL_AMOUNT: String
    lateinit var TRANSACTION_DIALOG_SPECIFY_GRATUITY_MESSAGE: String
    lateinit var TRANSACTION_DIALOG_SPECIFY_GRATUITY_NO: String
    lateinit var TRANSACTION_DIALOG_SPECIFY_GRATUITY_ORIGINAL_AMOUNT_TITLE: String
    lateinit var TRANSACTION_DIALOG_SPECIFY_GRATUITY_TITLE: String
    lateinit var TRANSACTION_DIALOG_SPECIFY_GRATUITY_TOTAL_ERROR_MESSAGE: String
    lateinit var TRANSACTION_DIALOG_SPECIFY_GRATUITY_TOTAL_INSTRUCTIONS: String
    lateinit var TRANSACTION_DIALOG_TIPPING_CONFIRM_TIP: String
    lateinit var TRANSACTION_DIGIT_CODE_DECLINED_CHECK_APP: String
    lateinit var TRANSACTION_DIGIT_CODE_DECLINED_EXPIRED_CODE: String
    lateinit var TRANSACTION_DIGIT_CODE_DECLINED_INVALID_CODE: String
    lateinit var TRANSACTION_DIGIT_CODE_DECLINED_INVALID_PHONE_NUMBER: String
    lateinit var TRANSACTION_DIGIT_CODE_DECLINED_REJECTED_IN_APP: String
    lateinit var TRANSACTION_DIGIT_CODE_ENTRY_INSTRUCTIONS_KEYPAD_HELP: String
    lateinit var TRANSACTION_DIGIT_CODE_ENTRY_PAYMENT_CODE_INSTRUCTIONS: String
    lateinit var TRANSACTION_DIGIT_CODE_ENTRY_PHONE_NUMBER_INSTRUCTIONS: String
    lateinit var TRANSACTION_DIGIT_CODE_ENTRY_VALIDATION_FAILED_RANGE: String
    lateinit var TRANSACTION_DIGIT_CODE_ENTRY_VALIDATION_FAILED_SINGLE_DIGIT: String
    lateinit var TRANSACTION_DIGIT_CODE_PROGRESS_NO_IN_APP_CONFIRMATION: String
    lateinit var TRANSACTION_DIGIT_CODE_PROGRESS_PAYMENT_CODE: String
    lateinit var TRANSACTION_DIGIT_CODE_PROGRESS_PENDING_CONFIRMATION: String
    lateinit var TRANSACTION_DIGIT_CODE_PROGRESS_PHONE_NUMBER: String
    lateinit var TRANSACTION_DONATION_AMOUNT_DONATED: String
    lateinit var TRANSACTION_DONATION_CUSTOM: String
    lateinit var TRANSACTION_DONATION_CUSTOM_INSTRUCTIONS: String
    lateinit var TRANSACTION_DONATION_DISCLAIMER: String
    lateinit var TRANSACTION_DONATION_MESSAGE: String
    lateinit var TRANSACTION_DONATION_MESSAGE_DYNAMIC: String
    lateinit var TRANSACTION_DONATION_NAME: String
    lateinit var TRANSACTION_DONATION_NO: String
    lateinit var TRANSACTION_DONATION_NOT_NOW: String
    lateinit var TRANSACTION_DONATION_RESULT: String
    lateinit var TRANSACTION_DONATION_ROUND_UP_CTA: String
    lateinit var TRANSACTION_DONATION_ROUND_UP_MESSAGE: String
    lateinit var TRANSACTION_DONATION_ROUND_UP_OPTION_SEPARATOR: String
    lateinit var TRANSACTION_DONATION_TAKE_CARD: String
    lateinit var TRANSACTION_DONATION_THANK_YOU: String
    lateinit var TRANSACTION_DONATION_TIMEOUT: String
    lateinit var TRANSACTION_EBT_PROGRAM_SELECTION_CTA: String
    lateinit var TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_SNAP: String
    lateinit var TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_TANF: String
    lateinit var TRANSACTION_EMONEY_CTA_TAP_CARD: String
    lateinit var TRANSACTION_EMONEY_CTA_TAP_CARD_AGAIN: String
    lateinit var TRANSACTION_EMONEY_CTA_TOUCH_MARK_AT_TOP: String
    lateinit var TRANSACTION_EMONEY_CTA_WRONG_CARD: String
    lateinit var TRANSACTION_EMONEY_ERROR_CARD_READ: String
    lateinit var TRANSACTION_EMONEY_ERROR_CARD_WRITE: String
    lateinit var TRANSACTION_EMONEY_ERROR_GENERIC: String
    lateinit var TRANSACTION_EMONEY_PROGRESS_PROCESSING: String
    lateinit var TRANSACTION_EMONEY_RESULT_PAYMENT_CANCELLED: String
    lateinit var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_AMOUNT_LIMIT_EXCEEDED: String
    lateinit var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_BALANCE_TOO_LOW: String
    lateinit var TRANSACTION_EMONEY_RESULT_PAYMENT_FAILURE_CARD_EXPIRED: String
    lateinit var TRANSACTION_EMONEY_RESULT_PAYMENT_SUCCESS: String
    lateinit var TRANSACTION_EMONEY_RESULT_REFUND_SUCCESS: String
    lateinit var TRANSACTION_EMONEY_TOTAL_AMOUNT: String
    lateinit var TRANSACTION_EMONEY_TRANSACTION_TYPE_PAYMENT: String
    lateinit var TRANSACTION_EMONEY_TRANSACTION_TYPE_REFUND: String
    /**
     * This label and the PIN dialog labels above are distinct properties. Setting one does not
     * fill in another with a similar name.
     */
    lateinit var TRANSACTION_ENTER_PIN_SECONDARY_HEADER_LABEL_CARD_APPLICATION: String
    lateinit var TRANSACTION_ERROR_EMPTY_CANDIDATE_LIST: String
    lateinit var TRANSACTION_ERROR_REMOVE_CARD_MESSAGE: String
    lateinit var TRANSACTION_GIFTCARD_FALLBACK_MSR_TO_MKE_CTA: String
    lateinit var TRANSACTION_GIFTCARD_FALLBACK_MSR_TO_MKE_INSTRUCTIONS: String
    lateinit var TRANSACTION_GIFTCARD_SELECT_BRAND_TITLE: String
    lateinit var TRANSACTION_INFORM_CHOOSE_YOUR_PAYMENT_METHOD: String
    lateinit var TRANSACTION_INFORM_DIGIT_CODE_UI_FRIENDLY_NAME_FOR_BLIK_POS: String
    lateinit var TRANSACTION_INFORM_DIGIT_CODE_UI_FRIENDLY_NAME_FOR_MBWAY_POS: String
    lateinit var TRANSACTION_INFORM_DO_NOT_REMOVE_CARD: String
    lateinit var TRANSACTION_INFORM_HANDOVER_TERMINAL_MESSAGE: String
    lateinit var TRANSACTION_INFORM_HANDOVER_TERMINAL_TITLE: String
    lateinit var TRANSACTION_INFORM_INSERT_CARD: String
    lateinit var TRANSACTION_INFORM_INSERT_OR_SWIPE_CARD: String
    lateinit var TRANSACTION_INFORM_NEW_TOTAL_AMOUNT: String
    lateinit var TRANSACTION_INFORM_PAYMENT_TOTAL: String
    lateinit var TRANSACTION_INFORM_PRESENT_CARD: String
    lateinit var TRANSACTION_INFORM_PURCHASE_AMOUNT: String
    lateinit var TRANSACTION_INFORM_REFUND_TOTAL: String
    lateinit var TRANSACTION_INFORM_SCAN_QR_CODE: String
    lateinit var TRANSACTION_INFORM_SCAN_TO_PAY: String
    lateinit var TRANSACTION_INFORM_SCAN_TO_PAY_ONLINE: String
    /**
     * There is one friendly-name property per payment method listed here. Adding a method means
     * adding a property, and a new lateinit property throws on first read until it is assigned.
     */
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_AFFIRM_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_AFTERPAYTOUCH_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY_CONNECT: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY_HK: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ALIPAY_PLUS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ATOME_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_DUITNOW_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_GRABPAY_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_IRIS_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_KLARNA: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_KLARNA_ACCOUNT: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYBYLINK: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYME_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYNOW_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYPAL_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PAYPAY_POS: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_PIX: String
    lateinit var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_RAKUTENPAY_POS: String
}
