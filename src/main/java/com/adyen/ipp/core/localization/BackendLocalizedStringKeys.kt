package com.adyen.ipp.core.localization

// Holds the backend-provided localized strings; each field is assigned at runtime.
object BackendLocalizedStringKeys {
    // ========== ACCESSIBILITY INJECTED STRINGS ========== //
    lateinit var ACCESSIBILITY_ACCESSIBILITY_BUTTON_ALT_TEXT: String
    /**
     * Every field in this object is a non-null lateinit String. Reading one before it has been
     * assigned throws UninitializedPropertyAccessException; it never yields null or an empty
     * string. Code that can run before the strings are supplied should test ::NAME.isInitialized
     * first. Touching the object itself never throws. Only reading a field that is still
     * unassigned does.
     */
    lateinit var ACCESSIBILITY_ANNOUNCEMENT_PROMPT: String
    lateinit var ACCESSIBILITY_CANCEL_TRANSACTION_BUTTON_ALT_TEXT: String
    lateinit var ACCESSIBILITY_CARD_OPTIONS_PROMPT: String
    lateinit var ACCESSIBILITY_CONFIRMATION_SCREEN_ADDITIONAL_PROMPT: String
    lateinit var ACCESSIBILITY_CVM_PIN_DIGITAL_KEYPAD_PROMPT: String
    lateinit var ACCESSIBILITY_CV_PIN_PHYSICAL_KEYPAD_PIN_ENTRY_PROMPT: String
    lateinit var ACCESSIBILITY_DCC_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_CANCEL_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_CLEAR_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_CONFIRM_PROMPT: String
    /**
     * The per-digit keypad prompts cover positions one through twelve, with one field per
     * position. They are declared in alphabetical order, not digit order, so map a digit index to
     * its field by the ordinal in the name and never by declaration order. The eighth position is
     * spelled EIGHT_DIGIT, so field names cannot be built by appending one fixed suffix to an
     * ordinal word.
     */
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_EIGHT_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_ELEVENTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_FIFTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_FIRST_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_FOURTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_MOVE_DOWN_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_NINTH_DIGIT_PROMPT: String
    /**
     * NO_DIGITS_ENTERED and NO_DIGIT are separate properties. Assigning one leaves the other
     * unassigned, and reading that other one throws.
     */
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_NO_DIGITS_ENTERED_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_NO_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_SECOND_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_SEVENTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_SIXTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_TENTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_THIRD_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_TWELFTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_CONFIRMATION_BUTTON: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD: String
    /**
     * The KEYPAD_CLOSED and KEYPAD_EXPANDED variants are separate properties from the plain
     * EMPTY_INPUT_FIELD one. Each must be assigned on its own before it is read.
     */
    lateinit var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD_KEYPAD_CLOSED: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD_KEYPAD_EXPANDED: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_COMPACT_DIGITAL_SCREEN_PROMPT: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_DIGITAL_KEYPAD_PROMPT: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_ENTRY_PAYMENT_CODE_PHYSICAL_KEYPAD_PROMPT: String
    lateinit var ACCESSIBILITY_DIGIT_CODE_LOGO: String
    lateinit var ACCESSIBILITY_FINAL_RESULT_ANIMATION_ALT_TEXT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ICC_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_MSR_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_NFC_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_OPTIONS_ACTIVE: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_DOWN_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_LEFT_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_RIGHT_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_ORIENTATION_UP_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_BOTTOM_LEFT_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_BOTTOM_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_CENTER_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_LEFT_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_RIGHT_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_CARD_READER_POSITION_TOP_PROMPT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_NFC_CTLS_IMAGE_ALT_TEXT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_NFC_READ_INDICATOR_ALT_TEXT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE_BUTTON_ALT_TEXT: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_QR_CODE_BUTTON_EXTRA: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_SEPARATOR: String
    lateinit var ACCESSIBILITY_INSTRUMENT_SELECTION_TAP_UP_HERE_LABEL_ALT_TEXT: String
    lateinit var ACCESSIBILITY_LANGUAGE_BUTTON_ALT_TEXT: String
    lateinit var ACCESSIBILITY_QR_CODE_SELECTION_PROMPT: String
    lateinit var ACCESSIBILITY_REFUND_AMOUNT_PROMPT: String
    lateinit var ACCESSIBILITY_SWITCH_DISABLED_ALT_TEXT: String
    lateinit var ACCESSIBILITY_SWITCH_ENABLED_ALT_TEXT: String
    lateinit var ACCESSIBILITY_TIPPING_CONFIRMATION_BUTTON: String
    lateinit var ACCESSIBILITY_TIPPING_CORRECTION_BUTTON: String
    lateinit var ACCESSIBILITY_TIPPING_DIGITAL_KEYPAD_ENTER_TIP_PROMPT: String
    lateinit var ACCESSIBILITY_TIPPING_PHYSICAL_KEYPAD_ENTER_TIP_PROMPT: String
    lateinit var ACCESSIBILITY_TIPPING_PREDEFINED_SELECTION_PROMPT: String
    lateinit var ACCESSIBILITY_TOTAL_AMOUNT_PROMPT: String

    // ========== ADMIN MENU INJECTED STRINGS ========== //
    lateinit var ADMIN_MENU_INSTALLER: String
    /**
     * Each property is a var on a single object, so a later assignment replaces the value for
     * every reader in the process. This object holds no per-screen or per-locale copy.
     */
    lateinit var ADMIN_MENU_MERCHANT: String
    lateinit var ADMIN_MENU_NETWORK: String
    lateinit var ADMIN_MENU_POWER: String
    lateinit var ADMIN_MENU_SETTINGS: String
    lateinit var ADMIN_MENU_TOTALS: String
    lateinit var ADMIN_MENU_TRANSACTIONS: String
    lateinit var ADMIN_PRINTTOTALS: String
    lateinit var ADMIN_PRINTTOTALS_CONFIRM: String
    lateinit var ADMIN_PRINTTOTALS_CONFIRMED: String
    lateinit var ADMIN_PRINTTOTALS_ERROR: String
    lateinit var ADMIN_PRINTTOTALS_TITLE: String
    lateinit var ADMIN_RESETTOTALS: String
    lateinit var ADMIN_RESETTOTALS_CONFIRM: String
    lateinit var ADMIN_RESETTOTALS_CONFIRMED: String
    lateinit var ADMIN_SETTINGS_CRASH: String
    lateinit var ADMIN_SETTINGS_ENABLE_EMV_TRACE: String
    lateinit var ADMIN_SETTINGS_FACTORY_DEFAULT: String
    lateinit var ADMIN_SETTINGS_LOGGER_AUTOSUBMIT: String
    lateinit var ADMIN_SETTINGS_LOGGER_MAINTENANCE_CALL: String
    lateinit var ADMIN_SETTINGS_LOGGER_OPTIONS: String
    lateinit var ADMIN_SETTINGS_MAINTENANCE_CALL: String
    lateinit var ADMIN_SETTINGS_MAINTENANCE_CALL_CONFIRM: String
    lateinit var ADMIN_SETTINGS_MAINTENANCE_CALL_CONFIRMED: String
    lateinit var ADMIN_SETTINGS_MAINTENANCE_CALL_NOACTIONS_MESSAGE: String
    lateinit var ADMIN_SETTINGS_MAINTENANCE_CALL_SUCCESS_MESSAGE: String
    lateinit var ADMIN_SETTINGS_SIMULATOR: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_START_RECORDING: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_START_REPLAYING: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_START_SIMULATOR_CONFIRM: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_START_SIMULATOR_CONFIRMED: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_STOP_RECORDING: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_STOP_REPLAYING: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_STOP_SIMULATOR_CONFIRM: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_STOP_SIMULATOR_CONFIRMED: String
    lateinit var ADMIN_SETTINGS_SIMULATOR_TITLE: String
    lateinit var ADMIN_SETTINGS_SUBMIT_LOGS: String
    lateinit var ADMIN_SETTINGS_SUBMIT_LOGS_CONFIRM: String
    lateinit var ADMIN_SETTINGS_SUBMIT_LOGS_CONFIRMED: String
    lateinit var ADMIN_SETTINGS_SUBMIT_LOGS_SUCCESS_TITLE: String
    lateinit var ADMIN_SETTINGS_TITLE: String
    lateinit var ADMIN_SYSMODE_CONFIRM: String
    lateinit var ADMIN_SYSMODE_CTA: String
    lateinit var ADMIN_SYSMODE_PROGRESS: String
    lateinit var ADMIN_TOTALSTITLE: String
    lateinit var ADMIN_TRANSACTIONS_OVERVIEW_RETRIEVING: String
    lateinit var ADMIN_VIEWTOTALS: String

    // ========== ATTESTPOS INJECTED STRINGS ========== //
    lateinit var ATTESTPOS_ANDROID_APP_INTEGRITY: String
    lateinit var ATTESTPOS_APPLE_DEVICE_CHECK_FAILED: String
    lateinit var ATTESTPOS_CAMERA_IN_USE: String
    lateinit var ATTESTPOS_DEBUGGER_ENABLED: String
    lateinit var ATTESTPOS_DEFAULT_THREAT_MESSAGE: String
    lateinit var ATTESTPOS_DEVELOPER_OPTIONS_ON: String
    lateinit var ATTESTPOS_INVALID_NYC1_FIRMWARE_VERSION: String
    lateinit var ATTESTPOS_LOCAL_TIME_TAMPERING: String
    lateinit var ATTESTPOS_OFFLINE_DATA_TAMPERING: String
    lateinit var ATTESTPOS_PASSCODE_NOT_ENABLED: String
    lateinit var ATTESTPOS_SCREENSHARE_ACTIVE: String
    lateinit var ATTESTPOS_SCREEN_CAPTURED: String
    lateinit var ATTESTPOS_SCREEN_OVERLAY: String
    lateinit var ATTESTPOS_SCREEN_RECORDING: String
    lateinit var ATTESTPOS_SCREEN_TAMPERING: String
    lateinit var ATTESTPOS_SECURITY_PATCH_LEVEL_OUTDATED: String
    lateinit var ATTESTPOS_SYSTEM_CHANGE: String
    lateinit var ATTESTPOS_UNSECURED_WIFI_NETWORK: String

    // ========== BARCODE INJECTED STRINGS ========== //
    lateinit var BARCODE_ERROR_TECHNICAL: String
    lateinit var BARCODE_ERROR_USER: String

    // ========== CANCEL TRANSACTION STRINGS ========== //
    lateinit var CANCEL_TRANSACTION_HEADER: String
    lateinit var CANCEL_TRANSACTION_MESSAGE: String

    // ========== CHECKOUTPOS INJECTED STRINGS ========== //
    lateinit var CHECKOUTPOS_APPLICATION_SELECTION_CREDIT: String
    lateinit var CHECKOUTPOS_APPLICATION_SELECTION_DEBIT: String
    lateinit var CHECKOUTPOS_ERROR_DALRERIX_PIN_FLOW_NOT_SUPPORTED: String
    lateinit var CHECKOUTPOS_ERROR_APPLICATION_SELECTION_EMPTY_LIST: String
    lateinit var CHECKOUTPOS_ERROR_MISSING_AMOUNT_IN_TRANSACTION: String
    lateinit var CHECKOUTPOS_ERROR_POS_REQUEST_DATA_WAS_NULL: String
    lateinit var CHECKOUTPOS_ERROR_TRANSACTION_ENGINE: String
    lateinit var CHECKOUTPOS_ERROR_UNABLE_TO_PARSE_TLVS: String
    lateinit var CHECKOUTPOS_INCORRECT_PIN_RETRY: String
    lateinit var CHECKOUTPOS_MERCHANT_NOT_ALLOWED_TO_USE_TERMINAL: String
    lateinit var CHECKOUTPOS_NYC1_DEVICE_DISCONNECTED_MESSAGE: String
    lateinit var CHECKOUTPOS_NYC1_DEVICE_DISCONNECTED_TITLE: String
    lateinit var CHECKOUTPOS_PIN_ENTRY_PROMPT: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CANCELED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CARD_NOT_ALLOWED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED: String
    /**
     * DECLINED2 is separate from DECLINED for both the message and the title. Assigning one pair
     * leaves the other pair unassigned.
     */
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED2: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_ERROR: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_CANCELED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_CARD_NOT_ALLOWED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_DECLINED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_DECLINED2: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_ERROR: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_FAILURE: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_PARTIAL: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_TITLE_SUCCESS: String

    // ========== COMPLETE INJECTED STRINGS ========== //
    lateinit var COMPLETE_APPROVED: String
    lateinit var COMPLETE_APPROVED_AUTHORIZATION_DONE: String
    lateinit var COMPLETE_BALANCE_INQUIRY: String
    lateinit var COMPLETE_CANCELED: String
    lateinit var COMPLETE_CARD_BLOCKED: String
    lateinit var COMPLETE_CARD_EXPIRED: String
    lateinit var COMPLETE_CARD_NOT_ALLOWED: String
    lateinit var COMPLETE_CONNECTION_LOST: String
    lateinit var COMPLETE_DECLINED: String
    lateinit var COMPLETE_DECLINED_AUTHENTICATION_REQUIRED: String
    lateinit var COMPLETE_DECLINED_NOT_AUTHORIZED: String
    lateinit var COMPLETE_DECLINED_PROCESS_DECLINED: String
    /**
     * The DOMESTIC_ reason fields are keyed by a code suffix, and the declared suffixes have gaps
     * between them. Only the suffixes declared here have a field, so a code outside this list has
     * no string of its own. Adding a code means declaring a new field and assigning it before any
     * read.
     */
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_DEFAULT: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_E90: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G12: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G14: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G15: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G16: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G17: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G18: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G30: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G42: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G44: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G45: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G54: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G55: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G56: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G60: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G61: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G66: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G67: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G68: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G69: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G70: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G74: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G77: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G78: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G80: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G81: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G83: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G84: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G94: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G97: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G98: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_G99: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P01: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P30: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P31: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P50: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P65: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P68: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P69: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P70: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P71: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P72: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P73: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P74: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P75: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P76: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P78: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P80: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P81: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P83: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P84: String
    lateinit var COMPLETE_DECLINED_REASON_DOMESTIC_P90: String
    lateinit var COMPLETE_ERROR: String
    lateinit var COMPLETE_ERROR_CARD_ERROR: String
    lateinit var COMPLETE_ERROR_CARD_NOT_READABLE: String
    lateinit var COMPLETE_ERROR_CHIP_FAILED: String
    lateinit var COMPLETE_ERROR_INVALID_FUNCTION: String
    lateinit var COMPLETE_ERROR_MESSAGE: String
    lateinit var COMPLETE_ERROR_PROCESS_ERROR: String
    lateinit var COMPLETE_ERROR_SYSTEM_ERROR: String
    lateinit var COMPLETE_INTERRUPTED: String
    lateinit var COMPLETE_INVALID_CARD: String
    lateinit var COMPLETE_INVALID_CARD_NUMBER: String
    lateinit var COMPLETE_INVALID_TRANSACTION: String
    lateinit var COMPLETE_NOT_ACCEPTED: String
    lateinit var COMPLETE_NO_CASHBACK: String
    lateinit var COMPLETE_ONLINE_PIN_INCORRECT: String
    lateinit var COMPLETE_ORIGINAL_AMOUNT_INCORRECT: String
    lateinit var COMPLETE_PIN_NOT_ACTIVATED: String
    lateinit var COMPLETE_SUCCESS: String
    lateinit var COMPLETE_TERMINAL_NOT_PERMITTED: String
    lateinit var COMPLETE_TIMEDOUT: String
    lateinit var COMPLETE_TRANSACTION_NOT_PERMITTED: String
    lateinit var COMPLETE_WRONG_CARD: String

    // ========== CTLS UI MESSAGES ========== //
    lateinit var CTLS_UI_08: String
    /**
     * The numeric suffixes in this group are not contiguous. Each number is its own field, and a
     * number with no declaration has no string here.
     */
    lateinit var CTLS_UI_10: String
    lateinit var CTLS_UI_15: String
    lateinit var CTLS_UI_16: String
    lateinit var CTLS_UI_19: String
    lateinit var CTLS_UI_21: String
    lateinit var CTLS_UI_23: String
    lateinit var CTLS_UI_36: String
    lateinit var CTLS_UI_37: String
    lateinit var CTLS_UI_INCORRECT_PIN: String

    // ========== DCC INJECTED STRINGS ========== //
    lateinit var DCC_EXCHANGE_RATE_PROVIDER: String
    /**
     * Any field added to this object is lateinit as well. Whatever assigns the other strings must
     * also assign it before its first read, or that read throws.
     */
    lateinit var DCC_EXPLANATION: String

}
