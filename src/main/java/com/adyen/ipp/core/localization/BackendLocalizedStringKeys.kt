/*
 * Declares one process-wide holder for user-facing text: more than a thousand String fields,
 * grouped by screen or feature through their name prefixes, which callers read by name. Two kinds
 * of field are interleaved in runs. Non-null lateinit properties throw
 * UninitializedPropertyAccessException from their Kotlin getter until a value is stored. Nullable
 * @JvmField properties start as null. No Kotlin statement in the object writes either kind, and
 * both compile to public static fields of the object class, so values can be stored by direct
 * field access. The first access to any field runs the object's one-time initialization, which
 * loads the ipp_c native library and calls the object's private native method; a failure there
 * leaves the whole object unusable.
 */
package com.adyen.ipp.core.localization

import valneren.Loader

// Holds the backend-provided localized strings; each field is assigned at runtime.
object BackendLocalizedStringKeys {
    // ========== ACCESSIBILITY INJECTED STRINGS ========== //
    lateinit var ACCESSIBILITY_ACCESSIBILITY_BUTTON_ALT_TEXT: String
    /**
     * lateinit exposes the backing field with the setter's visibility, and the backing fields of
     * an object's properties are static. This field and its lateinit siblings are therefore public
     * static String fields on the object class. Java code can read them directly and so skips the
     * getter's null check: where a Kotlin caller gets an exception for an unset value, a Java
     * caller gets null.
     */
    lateinit var ACCESSIBILITY_ANNOUNCEMENT_PROMPT: String
    /**
     * A ::NAME.isInitialized check is allowed only in code within the property's lexical scope. It
     * works inside this object but not in outside callers, which cannot test one of these fields
     * in advance; they can only catch the exception the getter throws.
     */
    lateinit var ACCESSIBILITY_CANCEL_TRANSACTION_BUTTON_ALT_TEXT: String
    /**
     * Touching any member of the object, even a read of a single field like this one, first runs
     * the object's static initialization if it has not run yet. The init block at the bottom
     * therefore executes before the first value is returned, and later reads skip that step.
     */
    lateinit var ACCESSIBILITY_CARD_OPTIONS_PROMPT: String
    lateinit var ACCESSIBILITY_CONFIRMATION_SCREEN_ADDITIONAL_PROMPT: String
    /**
     * Each lateinit field is checked on its own. Storing a value in one does not mark its
     * neighbours as set, so a read of this prompt can still throw when the other keypad prompts
     * around it are populated.
     */
    lateinit var ACCESSIBILITY_CVM_PIN_DIGITAL_KEYPAD_PROMPT: String
    /**
     * The setter is public, so any Kotlin code may replace the value at any time. There is one
     * field per class loader, not one per screen or instance, so the replacement is seen by every
     * reader in the process.
     */
    lateinit var ACCESSIBILITY_CV_PIN_PHYSICAL_KEYPAD_PIN_ENTRY_PROMPT: String
    /**
     * Renaming a field changes more than its Kotlin references: it also changes the JVM field name
     * that Java code, reflection or native field access would use. Any code that reaches a field
     * by its name as a string must be updated together with the rename.
     */
    lateinit var ACCESSIBILITY_DCC_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_CANCEL_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_CLEAR_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_CONFIRM_PROMPT: String
    /**
     * The per-position keypad prompts run from FIRST through TWELFTH, twelve fields in all, but
     * they are declared alphabetically rather than by position. For example, the position-three
     * prompt, THIRD, is declared after TENTH. Declaration order has no effect on reads of these
     * fields, because none of them has an initializer.
     */
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_EIGHT_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_ELEVENTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_FIFTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_FIRST_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_FOURTH_DIGIT_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_MOVE_DOWN_PROMPT: String
    lateinit var ACCESSIBILITY_DIGITAL_KEYPAD_NINTH_DIGIT_PROMPT: String
    /**
     * The empty cases use two separate fields, this one and NO_DIGIT_PROMPT just below it. Each
     * must be set on its own, and neither takes the other's place when unset.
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
    /**
     * The empty-input text comes in three separate fields: the base one, KEYPAD_CLOSED and
     * KEYPAD_EXPANDED. Setting the base field does not fill the two keypad-state variants.
     */
    lateinit var ACCESSIBILITY_DIGIT_CODE_EMPTY_INPUT_FIELD: String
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
    /**
     * There are four orientation prompts (DOWN, LEFT, RIGHT, UP) and, after them, six
     * reader-position prompts (BOTTOM_LEFT, BOTTOM, CENTER, LEFT, RIGHT, TOP). A value outside
     * these sets has no field here.
     */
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
    /**
     * Both NFC image strings are alt text and are separate fields. One being set says nothing
     * about the other.
     */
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
    /**
     * The switch states use two separate fields, DISABLED and ENABLED, so each state's text must
     * be stored independently.
     */
    lateinit var ACCESSIBILITY_SWITCH_DISABLED_ALT_TEXT: String
    lateinit var ACCESSIBILITY_SWITCH_ENABLED_ALT_TEXT: String
    lateinit var ACCESSIBILITY_TIPPING_CONFIRMATION_BUTTON: String
    lateinit var ACCESSIBILITY_TIPPING_CORRECTION_BUTTON: String
    /**
     * Keypad prompts appear in digital and physical forms as separate fields here, in the CVM PIN
     * prompts near the top and in the digit-code entry prompts. The digit-code prompts add a
     * third, compact digital-screen variant.
     */
    lateinit var ACCESSIBILITY_TIPPING_DIGITAL_KEYPAD_ENTER_TIP_PROMPT: String
    lateinit var ACCESSIBILITY_TIPPING_PHYSICAL_KEYPAD_ENTER_TIP_PROMPT: String
    lateinit var ACCESSIBILITY_TIPPING_PREDEFINED_SELECTION_PROMPT: String
    lateinit var ACCESSIBILITY_TOTAL_AMOUNT_PROMPT: String

    // ========== ADMIN MENU INJECTED STRINGS ========== //
    lateinit var ADMIN_MENU_INSTALLER: String
    lateinit var ADMIN_MENU_MERCHANT: String
    lateinit var ADMIN_MENU_NETWORK: String
    lateinit var ADMIN_MENU_POWER: String
    lateinit var ADMIN_MENU_SETTINGS: String
    lateinit var ADMIN_MENU_TOTALS: String
    lateinit var ADMIN_MENU_TRANSACTIONS: String
    /**
     * PRINTTOTALS has five fields (base, CONFIRM, CONFIRMED, ERROR, TITLE). RESETTOTALS below has
     * only three, with no ERROR or TITLE field, so the two actions do not share one set of
     * suffixes.
     */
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
    /**
     * The simulator strings pair START and STOP for both RECORDING and REPLAYING, and give CONFIRM
     * and CONFIRMED for both starting and stopping the simulator. That makes eight action strings
     * in addition to the base and TITLE fields.
     */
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
    /**
     * There are five PRESENT_RESULT messages (CANCELED, CARD_NOT_ALLOWED, DECLINED, DECLINED2,
     * ERROR) but eight titles. The FAILURE, PARTIAL and SUCCESS titles have no matching MESSAGE
     * field, so a title for those results cannot be paired with a message from this set.
     */
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CANCELED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_CARD_NOT_ALLOWED: String
    lateinit var CHECKOUTPOS_PRESENT_RESULT_MESSAGE_DECLINED: String
    /**
     * DECLINED2 is a field of its own, separate from DECLINED; the same split appears among the
     * titles below.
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
     * Each domestic decline code has its own field, named by the code exactly as it stands, next
     * to one DEFAULT field. The suffixes do not form a complete range: G13, for instance, has no
     * field between G12 and G14. A code string therefore cannot be assumed to have a field just
     * because others in its series do.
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
    /**
     * The P-series begins here with P01 and has twenty fields, through P90. Like the G-series, it
     * has gaps: P77, for example, is absent between P76 and P78.
     */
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
    /**
     * The generic COMPLETE_ERROR and COMPLETE_ERROR_MESSAGE sit beside six specific
     * COMPLETE_ERROR_* causes. All are separate fields.
     */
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
    lateinit var CTLS_UI_10: String
    lateinit var CTLS_UI_15: String
    lateinit var CTLS_UI_16: String
    lateinit var CTLS_UI_19: String
    lateinit var CTLS_UI_21: String
    lateinit var CTLS_UI_23: String
    lateinit var CTLS_UI_36: String
    lateinit var CTLS_UI_37: String
    /**
     * PIN-failure text is spread over several unrelated fields: this one,
     * CHECKOUTPOS_INCORRECT_PIN_RETRY, COMPLETE_ONLINE_PIN_INCORRECT and the nullable
     * TRANSACTION_WRONG_PIN pair. Setting one leaves the others untouched.
     */
    lateinit var CTLS_UI_INCORRECT_PIN: String

    // ========== DCC INJECTED STRINGS ========== //
    lateinit var DCC_EXCHANGE_RATE_PROVIDER: String
    lateinit var DCC_EXPLANATION: String


    /**
     * This run has no section marker but is still lateinit. Most errors here come as a pair of a
     * base field and a _MITIGATION field. TIME_LIMIT instead uses TITLE and MESSAGE, and
     * REGISTRATION_ERROR, just after the run, has no partner.
     */
    lateinit var DEVICE_SETUP_STORE_SELECTION_ERROR_SELECTION_DISABLED: String
    lateinit var DEVICE_SETUP_STORE_SELECTION_ERROR_SELECTION_DISABLED_MITIGATION: String
    lateinit var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_CONNECT: String
    lateinit var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_CONNECT_MITIGATION: String
    lateinit var DEVICE_SETUP_NETWORK_ERROR_SSL_HANDSHAKE_FAILED: String
    lateinit var DEVICE_SETUP_NETWORK_ERROR_SSL_HANDSHAKE_FAILED_MITIGATION: String
    lateinit var DEVICE_SETUP_CONFIG_ERROR_UNABLE_TO_SAVE_CONFIG: String
    lateinit var DEVICE_SETUP_CONFIG_ERROR_UNABLE_TO_SAVE_CONFIG_MITIGATION: String
    lateinit var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_VERIFY_DNS: String
    lateinit var DEVICE_SETUP_NETWORK_ERROR_UNABLE_TO_VERIFY_DNS_MITIGATION: String
    lateinit var DEVICE_SETUP_ERROR_TIME_LIMIT_TITLE: String
    lateinit var DEVICE_SETUP_ERROR_TIME_LIMIT_MESSAGE: String
    lateinit var DEVICE_SETUP_ERROR_UNKNOWN: String
    lateinit var DEVICE_SETUP_ERROR_UNKNOWN_MITIGATION: String

    lateinit var DEVICE_SETUP_REGISTRATION_ERROR: String

    /**
     * Home notification messages and their call-to-action labels are separate lists, and they only
     * partly pair up by name. LOW_BATTERY has a message but no CTA, while INSTALL_NOW and
     * FIRMWARE_COMPLETE have a CTA but no message. The DIAGNOSTICS_MENU field declared among these
     * messages is also lateinit.
     */
    lateinit var HOME_NOTICFICATION_SETUP_TERMINAL_MESSAGE: String
    lateinit var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_LOW_BATTERY_MESSAGE: String
    lateinit var HOME_NOTIFICATION_NETWORK_DISCONNECTED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_SETUP_NETWORK_MESSAGE: String
    lateinit var HOME_NOTIFICATION_LOW_STORAGE_MESSAGE: String
    lateinit var HOME_NOTIFICATION_LOW_STORAGE_CRITICAL_MESSAGE: String
    lateinit var DIAGNOSTICS_MENU_DIAGNOSTICS_NETWORK_STATUS_CHECKING: String
    lateinit var HOME_NOTIFICATION_CTLS_UNAVAILABLE_POWER_ADAPTER_MESSAGE: String
    lateinit var HOME_NOTIFICATION_CELLULAR_NO_SIM_MESSAGE: String
    lateinit var HOME_NOTIFICATION_NETWORK_DISCONNECTED_BLUETOOTH_BASE_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_MESSAGE: String

    /**
     * There are ten CTA fields. Three of them cover bluetooth base states, matching three of the
     * bluetooth message fields above; BLUETOOTH_BASE_CONNECTED has a message but no CTA.
     */
    lateinit var HOME_NOTIFICATION_SETUP_TERMINAL_CTA: String
    lateinit var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_CTA: String
    lateinit var HOME_NOTIFICATION_NETWORK_DISCONNECTED_CTA: String
    lateinit var HOME_NOTIFICATION_SETUP_NETWORK_CTA: String
    lateinit var HOME_NOTIFICATION_LOW_STORAGE_CTA: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_CTA: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_CTA: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_CTA: String
    lateinit var HOME_NOTIFICATION_INSTALL_NOW_CTA: String
    lateinit var HOME_NOTIFICATION_FIRMWARE_COMPLETE_CTA: String

    lateinit var HOME_NOTIFICATION_MESSAGE_SOFTWARE_UPDATE_AVAILABLE_: String

    /**
     * The shortcut strings split into five ACTION labels and four MENU labels, each its own field.
     */
    lateinit var HOME_SHORTCUT_ACTION_BLUETOOTH_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_DEFAULT_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_SALE_WAKE_UP_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_NEW_PAYMENT_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_PAY_TABLE_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_ADYEN_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_PAYMENTS_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_SETTINGS_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_TRANSACTIONS_LABEL: String

    lateinit var DEVICE_SETUP_ERROR_CTA_SETTINGS: String
    /**
     * GENERAL_* holds button and status words meant for reuse across screens. Because each is a
     * single static field, replacing one changes it everywhere it is read.
     */
    lateinit var GENERAL_OK: String
    lateinit var GENERAL_CANCEL: String
    lateinit var GENERAL_YES: String
    lateinit var GENERAL_NO: String
    lateinit var GENERAL_ENTER: String
    lateinit var GENERAL_DONE: String
    lateinit var GENERAL_NEXT: String
    lateinit var GENERAL_SKIP: String
    lateinit var GENERAL_SAVE: String
    lateinit var GENERAL_VALUE_ENABLED: String
    lateinit var GENERAL_VALUE_DISABLED: String
    lateinit var GENERAL_CONFIRM: String
    lateinit var GENERAL_CONFIRM_WITH_O: String
    lateinit var GENERAL_ERROR: String
    lateinit var GENERAL_TRY_AGAIN: String
    lateinit var GENERAL_ACCEPT: String
    lateinit var GENERAL_CLOSE: String
    lateinit var GENERAL_DECLINE: String
    lateinit var GENERAL_CORRECT: String
    lateinit var GENERAL_CONTINUE: String
    lateinit var GENERAL_RETRY: String
    lateinit var GENERAL_BACK: String
    lateinit var GENERAL_CLEAR: String
    lateinit var GENERAL_CHANGE: String
    lateinit var GENERAL_DISMISS: String
    lateinit var GENERAL_IP_ADDRESS: String
    lateinit var GENERAL_FAILED: String
    lateinit var GENERAL_SUCCESS: String
    lateinit var GENERAL_SUBMIT: String
    lateinit var GENERAL_APPLY: String
    lateinit var GENERAL_PROGRESS_ONE_MOMENT: String
    lateinit var GENERAL_PROGRESS_PRINTING_REQUEST: String

    /**
     * Three amount-entry prompts are kept apart here: generic, cash and sales.
     */
    lateinit var GENERAL_ENTER_AMOUNT: String
    lateinit var GENERAL_ENTER_CASH_AMOUNT: String
    lateinit var GENERAL_ENTER_SALES_AMOUNT: String

    lateinit var INPUT_CONFIRM_DISCARD: String

    lateinit var DCC_PRE_AUTH_DISCLAIMER: String
    lateinit var DCC_PRE_AUTH_DISCLAIMER_TITLE: String
    lateinit var DCC_MARKUP: String
    lateinit var DCC_MARKUP_ECB: String
    lateinit var DCC_NO_EXPLANATION: String

    /**
     * The installer-menu strings in this run mix subtitles, labels and state titles. The
     * ENTER_SPLITS field at its end is also lateinit, despite its different prefix.
     */
    lateinit var INSTALL_MENU_TITLE: String
    lateinit var INSTALL_MENU_SUBTITLE_INSTALLED_VERSION: String
    lateinit var INSTALL_MENU_SUBTITLE_AVAILABLE_VERSION: String
    lateinit var INSTALL_MENU_SUBTITLE_BASESTATION: String
    lateinit var INSTALL_MENU_NOT_AVAILABLE: String
    lateinit var INSTALL_MENU_NOT_AVAILABLE_SHORT: String
    lateinit var INSTALL_MENU_RELEASE: String
    lateinit var INSTALL_MENU_RELEASE_NAME: String
    lateinit var INSTALL_MENU_INFO_VERSION: String
    lateinit var INSTALL_MENU_INSTALLER_VERSION: String
    lateinit var INSTALL_MENU_INSTALLER_STATE: String
    lateinit var INSTALL_MENU_PACKAGE_STATE: String
    lateinit var INSTALL_MENU_PACKAGES: String
    lateinit var INSTALL_MENU_PACKAGE_SINGLE: String
    lateinit var INSTALL_MENU_LABEL_START_INSTALLER: String
    lateinit var INSTALL_MENU_LABEL_START_INSTALLER_EXPLAIN: String
    lateinit var INSTALL_MENU_LABEL_RELEASE: String
    lateinit var INSTALL_MENU_LABEL_PACKAGES: String
    lateinit var INSTALL_MENU_LABEL_UPDATE_BASESTATION: String
    lateinit var ENTER_SPLITS_ENTER_SPLITS: String

    /**
     * Release deletion and package deletion follow the same five-field pattern: START_TITLE,
     * START_MESSAGE, FAIL, SUCCESS and PROGRESS. The menu labels for these actions are separate
     * LABEL_* fields declared between the two sets.
     */
    lateinit var INSTALL_MENU_DELETE_RELEASE_START_TITLE: String
    lateinit var INSTALL_MENU_DELETE_RELEASE_START_MESSAGE: String
    lateinit var INSTALL_MENU_DELETE_RELEASE_FAIL: String
    lateinit var INSTALL_MENU_DELETE_RELEASE_SUCCESS: String
    lateinit var INSTALL_MENU_DELETE_RELEASE_PROGRESS: String
    lateinit var INSTALL_MENU_LABEL_DELETE_RELEASE: String
    lateinit var INSTALL_MENU_LABEL_DELETE_PACKAGES: String
    lateinit var INSTALL_MENU_LABEL_UPDATE_RELEASE: String
    lateinit var INSTALL_MENU_LABEL_DELETE_PACKAGE : String
    lateinit var INSTALL_MENU_DELETE_PACKAGES_START_TITLE: String
    lateinit var INSTALL_MENU_DELETE_PACKAGES_START_MESSAGE: String
    lateinit var INSTALL_MENU_DELETE_PACKAGES_FAIL: String
    lateinit var INSTALL_MENU_DELETE_PACKAGES_SUCCESS: String
    lateinit var INSTALL_MENU_DELETE_PACKAGES_PROGRESS: String

    /**
     * The installer progress strings give one field per stage or error. Errors have their own
     * fields, such as DOWNLOAD_ERROR and INSTALL_ERROR, instead of a shared one.
     */
    lateinit var INSTALLER_INSTALLER: String
    lateinit var INSTALLER_PROGRESS_DOWNLOADED: String
    lateinit var INSTALLER_PROGRESS_INSTALLED: String
    lateinit var INSTALLER_PROGRESS_END: String
    lateinit var INSTALLER_PROGRESS_TITLE: String
    lateinit var INSTALLER_PROGRESS_START: String
    lateinit var INSTALLER_PROGRESS_HTTP: String
    lateinit var INSTALLER_PROGRESS_DOWNLOADING: String
    lateinit var INSTALLER_PROGRESS_DOWNLOAD_ERROR: String
    lateinit var INSTALLER_PROGRESS_INSTALLING: String
    lateinit var INSTALLER_PROGRESS_INSTALL_ERROR: String
    lateinit var INSTALLER_PROGRESS_OPERATIONS: String
    lateinit var INSTALLER_PROGRESS_DELETING_PACKAGE: String
    lateinit var INSTALLER_PROGRESS_PROCESSING: String
    lateinit var INSTALLER_PROGRESS_REBOOTING: String
    lateinit var INSTALLER_PROGRESS_LOADING_RELEASE: String
    lateinit var INSTALLER_MESSAGE_UPTODATE: String
    lateinit var INSTALLER_DOWNLOADING: String
    lateinit var INSTALLER_MESSAGE_WAITING_FOR_INTERNET: String
    lateinit var INSTALLER_MESSAGE_ERROR: String

    /**
     * The base station strings hold status, prompt, YES/NO answers and seven ERROR_* causes. Each
     * cause is a separate field.
     */
    lateinit var INSTALLER_BASESTATION_SUCCESS: String
    lateinit var INSTALLER_BASESTATION_FAILED: String
    lateinit var INSTALLER_BASESTATION_UPDATING: String
    lateinit var INSTALLER_BASESTATION_UPDATING_PROMPT: String
    lateinit var INSTALLER_BASESTATION_UPDATING_NEW_INFO: String
    lateinit var INSTALLER_BASESTATION_UPDATE_YES: String
    lateinit var INSTALLER_BASESTATION_UPDATE_NO: String
    lateinit var INSTALLER_BASESTATION_ASK_UPDATE: String
    lateinit var INSTALLER_BASESTATION_ERROR_FAILED_TO_GET_IP : String
    lateinit var INSTALLER_BASESTATION_ERROR_NO_FOLDER : String
    lateinit var INSTALLER_BASESTATION_ERROR_NO_PACKAGE_AVAILABLE : String
    lateinit var INSTALLER_BASESTATION_ERROR_FILE_TRANSFER_FAILED : String
    lateinit var INSTALLER_BASESTATION_ERROR_INSTALL_CALL_FAILED : String
    lateinit var INSTALLER_BASESTATION_ERROR_START_NETLOADER_FAILED : String
    lateinit var INSTALLER_BASESTATION_ERROR_REBOOT_CALL_FAILED : String

    lateinit var INPUT_TEXT_PLACEHOLDER_TAP_TO_TYPE: String

    /**
     * The ITEM_*_NAME fields label receipt lines. Value fields that share a prefix, such as
     * ITEM_CVMRES_PIN or ITEM_POS_ENTRY_MODE_ICC, are kept alongside them in the same run.
     */
    lateinit var ITEM_TOTAL_NAME: String
    lateinit var ITEM_BUSINESSNAME_NAME: String
    lateinit var ITEM_RECEIPTID_NAME: String
    lateinit var ITEM_RECEIPTIDORIGINAL_NAME: String
    lateinit var ITEM_TXREF_NAME: String
    lateinit var ITEM_DISCOUNTAMOUNT_NAME: String
    lateinit var ITEM_SURCHARGEAMOUNT_NAME: String
    lateinit var ITEM_CASHBACKAMOUNT_NAME: String
    lateinit var ITEM_TOTALAMOUNT_NAME: String
    lateinit var ITEM_ORIGINALAMOUNT_NAME: String
    lateinit var ITEM_PTID_NAME: String
    lateinit var ITEM_MREF_NAME: String
    lateinit var ITEM_TID_NAME: String
    lateinit var ITEM_MID_NAME: String
    lateinit var ITEM_PAN_NAME: String
    lateinit var ITEM_MSR_NAME: String
    lateinit var ITEM_AID_NAME: String
    lateinit var ITEM_CID_NAME: String
    lateinit var ITEM_RETAIN_FOR_YOUR_RECORDS_NAME: String
    lateinit var ITEM_MERCHANT_COPY_NAME: String
    lateinit var ITEM_CARDHOLDER_COPY_NAME: String
    lateinit var ITEM_HEADER_CREDIT_CARD_SALES_NAME: String
    lateinit var ITEM_HEADER_QR_CODE_SALES_NAME: String
    lateinit var ITEM_HEADER_CREDIT_CARD_REFUND_NAME: String
    lateinit var ITEM_CARDHOLDERNAME_NAME: String
    lateinit var ITEM_SIGNATURE_NAME: String
    lateinit var ITEM_APPROVED_NAME: String
    lateinit var ITEM_CARDTYPE_NAME: String
    lateinit var ITEM_PANSEQ_NAME: String
    lateinit var ITEM_RRN_NAME: String
    lateinit var ITEM_TC_NAME: String
    lateinit var ITEM_EXPIRY_NAME: String
    lateinit var ITEM_AUTHCODE_NAME: String
    lateinit var ITEM_MERCHANTTITLE_NAME: String
    lateinit var ITEM_RETAIN_NAME: String
    lateinit var ITEM_THANKS_NAME: String
    lateinit var ITEM_PAYMENTMETHOD_NAME: String
    lateinit var ITEM_PAYMENTMETHODVARIANT_NAME : String
    lateinit var ITEM_EFFECTIVE_NAME : String
    /**
     * These four receipt payment types (ONETIME, BONUS, REGULAR, REVOLVING) are lateinit. The
     * matching TRANSACTION_INSTALLMENTS_JP_PAYMENT_TYPE_* set near the end is nullable and adds
     * _DETAILS variants.
     */
    lateinit var ITEM_JP_PMT_ONETIME: String
    lateinit var ITEM_JP_PMT_BONUS: String
    lateinit var ITEM_JP_PMT_REGULAR: String
    lateinit var ITEM_JP_PMT_REVOLVING: String
    lateinit var ITEM_JP_PROCESS_NUMBER_NAME : String
    lateinit var ITEM_AUTHORIZATION_TYPE_PRE_AUTHORIZATION: String
    lateinit var ITEM_MERCHANTSIGLINE_NAME: String
    lateinit var ITEM_CHARITYAMOUNT_NAME: String
    lateinit var ITEM_GRATUITYAMOUNT_NAME: String
    lateinit var ITEM_ORIGINALTITLE_NAME: String
    lateinit var ITEM_SIGLINE_NAME : String
    lateinit var ITEM_AAC_NAME: String
    lateinit var ITEM_ATC_NAME: String
    lateinit var ITEM_BAR_NAME: String
    lateinit var ITEM_TIPLINE_NAME: String
    lateinit var ITEM_AUTHORIZATIONTYPE_NAME: String
    lateinit var ITEM_JPPAYMENTCODE_NAME: String
    lateinit var ITEM_JPINSTALLMENT_NAME: String
    lateinit var ITEM_MEMBERSHIPNUMBER_NAME: String
    lateinit var ITEM_PREFERREDNAME_NAME: String
    lateinit var ITEM_CARDHOLDERHEADER_NAME: String
    lateinit var ITEM_CARDHOLDERNAMEEXTENDED_NAME: String
    lateinit var ITEM_JPPRODUCTTYPE_NAME: String
    lateinit var ITEM_CNPJID_NAME: String
    lateinit var ITEM_FACIALEXPIRYDATE_NAME: String
    lateinit var ITEM_BUYERID_NAME: String
    lateinit var ITEM_CHIPID_NAME: String
    lateinit var ITEM_PMTID_NAME: String
    lateinit var ITEM_ADDITIONALEMVDATACARDHOLDER_NAME: String
    lateinit var ITEM_ADDITIONALEMVDATAMERCHANT_NAME: String
    lateinit var ITEM_MKE_NAME: String
    lateinit var ITEM_SEPADIRECTDEBITGLVCREDITORID_NAME: String
    lateinit var ITEM_SEPADIRECTDEBITGLVIBAN_NAME: String
    lateinit var ITEM_SEPADIRECTDEBITGLVLOCATIONID_NAME: String
    lateinit var ITEM_SEPADIRECTDEBITGLVMANDATEID_NAME: String
    lateinit var ITEM_ICC_NAME: String
    /**
     * The CVMRES values here are NOCVM, PIN and MOBILE. The SIGNATURE value is declared separately
     * after the funding-source fields, so the full set spans two places.
     */
    lateinit var ITEM_CVMRES_NAME: String
    lateinit var ITEM_CVMRES_NOCVM: String
    lateinit var ITEM_CVMRES_PIN: String
    lateinit var ITEM_CVMRES_MOBILE: String
    lateinit var ITEM_REFUSED_NAME: String
    lateinit var ITEM_REFUNDED_NAME: String
    lateinit var ITEM_CANCELLED_NAME: String
    /**
     * ITEM_DCC* holds the receipt-side DCC strings: an explanation, two markup fields, and labels
     * for shopper amount, fee, rate, source and section title.
     */
    lateinit var ITEM_DCCEXPLANATION: String
    lateinit var ITEM_DCCMARKUP_NAME: String
    lateinit var ITEM_DCCMARKUP_ECB: String
    lateinit var ITEM_DCCSHOPPERAMOUNT_NAME: String
    lateinit var ITEM_DCCFEE_NAME: String
    lateinit var ITEM_DCCRATE_NAME: String
    lateinit var ITEM_DCCSOURCE_NAME: String
    lateinit var ITEM_DCCSOURCE_MERCHANT: String
    lateinit var ITEM_DCCSECTIONTITLE_NAME: String
    lateinit var ITEM_SEPADIRECTDEBITGLVVARIANT_ONLINE: String
    lateinit var ITEM_SEPADIRECTDEBITGLVVARIANT_OFFLINE: String
    lateinit var ITEM_TOKENTXVARIANT_NAME: String
    lateinit var ITEM_CURRENTBALANCEAMOUNT_NAME: String
    lateinit var ITEM_AVAILABLEBALANCEAMOUNT_NAME: String
    lateinit var ITEM_AUTHRESPONSECODE_NAME: String
    lateinit var ITEM_EBTCASHBALANCEAMOUNT_NAME: String
    lateinit var ITEM_EBTSNAPBALANCEAMOUNT_NAME: String
    lateinit var ITEM_SEPADIRECTDEBITGLVVARIANT_NAME: String
    lateinit var ITEM_ACQUIRERCODE_NAME : String
    lateinit var ITEM_CLERK_NAME : String
    lateinit var ITEM_CLESS_CHIP_NAME : String
    lateinit var ITEM_CLESS_SWIPE_NAME : String
    lateinit var ITEM_POSENTRYMODE_NAME : String
    /**
     * The six ITEM_POS_ENTRY_MODE_* values are separate from ITEM_CLESS_CHIP_NAME and
     * ITEM_CLESS_SWIPE_NAME just above. Setting one group does not fill the other.
     */
    lateinit var ITEM_POS_ENTRY_MODE_MSR : String
    lateinit var ITEM_POS_ENTRY_MODE_ICC : String
    lateinit var ITEM_POS_ENTRY_MODE_MKE : String
    lateinit var ITEM_POS_ENTRY_MODE_BARCODE : String
    lateinit var ITEM_POS_ENTRY_MODE_CONTACTLESS_CHIP : String
    lateinit var ITEM_POS_ENTRY_MODE_CONTACTLESS_SWIPE : String
    lateinit var ITEM_SALES_COUNTER_NAME : String
    lateinit var ITEM_TXDATETIME_NAME : String
    lateinit var ITEM_TXDATE_NAME : String
    lateinit var ITEM_TXTIME_NAME : String
    lateinit var ITEM_TXTYPE_NAME : String
    /**
     * Account type has a name label followed by six values, DEFAULT through VOUCHER. Product type
     * and funding source below follow the same label-then-values layout with their own value
     * lists.
     */
    lateinit var ITEM_ACCOUNTTYPE_NAME: String
    lateinit var ITEM_ACCOUNT_TYPE_DEFAULT: String
    lateinit var ITEM_ACCOUNT_TYPE_CREDIT: String
    lateinit var ITEM_ACCOUNT_TYPE_CREDIT_INSTALLMENTS: String
    lateinit var ITEM_ACCOUNT_TYPE_CHEQUE: String
    lateinit var ITEM_ACCOUNT_TYPE_SAVINGS: String
    lateinit var ITEM_ACCOUNT_TYPE_VOUCHER: String
    lateinit var ITEM_PRODUCTTYPE_NAME: String
    lateinit var ITEM_PRODUCTTYPE_CREDIT: String
    lateinit var ITEM_PRODUCTTYPE_DEBIT: String
    lateinit var ITEM_PRODUCTTYPE_VOUCHER: String
    lateinit var ITEM_PRODUCTTYPE_CREDIT_INSTALLMENTS: String
    /**
     * Funding source has five values (CREDIT, DEBIT, CHARGE, PREPAID, DEFERREDDEBIT), which differ
     * from the four product types above even where the words overlap.
     */
    lateinit var ITEM_FUNDINGSOURCE_NAME: String
    lateinit var ITEM_FUNDINGSOURCE_CREDIT: String
    lateinit var ITEM_FUNDINGSOURCE_DEBIT: String
    lateinit var ITEM_FUNDINGSOURCE_CHARGE: String
    lateinit var ITEM_FUNDINGSOURCE_PREPAID: String
    lateinit var ITEM_FUNDINGSOURCE_DEFERREDDEBIT : String

    lateinit var ITEM_CVMRES_SIGNATURE : String

    /**
     * There are eight transaction types, including UNKNOWN, and each is its own field.
     */
    lateinit var ITEM_TRANSACTION_TYPE_CASHOUT : String
    lateinit var ITEM_TRANSACTION_TYPE_GOODS_SERVICES : String
    lateinit var ITEM_TRANSACTION_TYPE_GOODS_SERVICES_WITH_CASHBACK : String
    lateinit var ITEM_TRANSACTION_TYPE_DONATION : String
    lateinit var ITEM_TRANSACTION_TYPE_DEPOSIT : String
    lateinit var ITEM_TRANSACTION_TYPE_SALES : String
    lateinit var ITEM_TRANSACTION_TYPE_REFUND : String
    lateinit var ITEM_TRANSACTION_TYPE_UNKNOWN : String

    lateinit var ITEM_INSTALLMENTS_PLAN_TITLE: String
    lateinit var ITEM_INSTALLMENTS_PLAN_DISCLOSURE_ISSUER: String

    lateinit var ITEM_ISSUER_NAME: String

    /**
     * The totals categories (TOTAL, SALES, REFUND, GRATUITY, CASHBACK, VOID, DONATIONS,
     * PENDING_CAPTURES) are separate from the header and period labels that follow.
     */
    lateinit var ITEM_TOTALS_TOTAL: String
    lateinit var ITEM_TOTALS_SALES: String
    lateinit var ITEM_TOTALS_REFUND: String
    lateinit var ITEM_TOTALS_GRATUITY: String
    lateinit var ITEM_TOTALS_CASHBACK: String
    lateinit var ITEM_TOTALS_VOID: String
    lateinit var ITEM_TOTALS_DONATIONS: String
    lateinit var ITEM_TOTALS_PENDING_CAPTURES: String

    lateinit var ITEM_TOTALS_HEADER: String
    lateinit var ITEM_TOTALS_PERIOD_START: String
    lateinit var ITEM_TOTALS_PERIOD_END: String
    lateinit var ITEM_TOTALS_FROM: String
    lateinit var ITEM_TOTALS_TO: String
    lateinit var ITEM_TOTALS_TID: String
    lateinit var ITEM_TOTALS_PAYMENT_METHOD: String
    lateinit var ITEM_TOTALS_CURRENCY: String
    lateinit var ITEM_TOTALS_EMPTY: String

    /**
     * Localized string keys used for backend-driven text.
     */
    @JvmField var ITEM_VOIDAMOUNTFULL_NAME: String? = null
    @JvmField var ITEM_VOIDAMOUNT_NAME: String? = null
    @JvmField var ITEM_VOIDDATE_NAME: String? = null
    @JvmField var ITEM_VOIDTIME_NAME: String? = null
    @JvmField var ITEM_VOID_NAME: String? = null
    @JvmField var ITEM_VOUCHERACQUIRERREFERENCE_NAME: String? = null
    @JvmField var ITEM_VOUCHERAUTHORIZATIONREFERENCE_NAME: String? = null
    @JvmField var ITEM_VOUCHERPRODUCTNAME_NAME: String? = null
    @JvmField var ITEM_WALLETDCCAMOUNT_NAME: String? = null
    @JvmField var ITEM_WALLETDCCRATE_NAME: String? = null
    @JvmField var ITEM_WALLETOPERATIONTYPE_NAME: String? = null
    @JvmField var ITEM_WALLETTRANSACTIONREFERENCE_NAME: String? = null
    /**
     * The four KEY_RECOVERY_* strings cover a dialog title and description, an error and a
     * progress message. All are nullable.
     */
    @JvmField var KEY_RECOVERY_DIALOG_DESCRIPTION_SKIP_LOADING_PIN_KEY: String? = null
    @JvmField var KEY_RECOVERY_DIALOG_TITLE_SKIP_LOADING_PIN_KEY: String? = null
    @JvmField var KEY_RECOVERY_ERROR_LOADING_PAYMENT_KEYS: String? = null
    @JvmField var KEY_RECOVERY_PROGRESS_MESSAGE_LOADING_PAYMENT_KEYS: String? = null
    @JvmField var KIOSK_MODE_EXIT_CTA: String? = null
    @JvmField var KIOSK_MODE_EXIT_INFORMATION: String? = null
    @JvmField var KIOSK_MODE_EXIT_INSTRUCTIONS: String? = null
    /**
     * LANGUAGE is a single nullable field with no variants.
     */
    @JvmField var LANGUAGE: String? = null
    /**
     * The certificate status text is split into a STATUS label and four values (ACTIVE, EXPIRED,
     * EXPIRING_SOON, INACTIVE), with VALID_FROM and VALID_UNTIL labels and three error strings
     * beside them.
     */
    @JvmField var MENU_APPS_CERTIFICATES_DESCRIPTION: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_CERTIFICATE_NOT_FOUND: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_NOT_FOUND: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_ERROR_UNKNOWN_CERTIFICATE_ISSUER: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_HEADER: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_STATUS: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_ACTIVE: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_EXPIRED: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_EXPIRING_SOON: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_STATUS_INACTIVE: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_VALID_FROM: String? = null
    @JvmField var MENU_APPS_CERTIFICATES_VALID_UNTIL: String? = null
    @JvmField var MENU_APPS_CLEAR_CACHE_CTA: String? = null
    @JvmField var MENU_APPS_CLEAR_STORAGE_CTA: String? = null
    /**
     * The app-management dialogs use TITLE and IMPACT pairs for clear cache, clear storage and
     * force quit. The three actions' button labels are separate _CTA fields.
     */
    @JvmField var MENU_APPS_DIALOG_CLEAR_CACHE_IMPACT: String? = null
    @JvmField var MENU_APPS_DIALOG_CLEAR_CACHE_TITLE: String? = null
    @JvmField var MENU_APPS_DIALOG_CLEAR_STORAGE_IMPACT: String? = null
    @JvmField var MENU_APPS_DIALOG_CLEAR_STORAGE_TITLE: String? = null
    @JvmField var MENU_APPS_DIALOG_FORCE_QUIT_IMPACT: String? = null
    @JvmField var MENU_APPS_DIALOG_FORCE_QUIT_TITLE: String? = null
    @JvmField var MENU_APPS_ERROR_NO_DETAILS: String? = null
    @JvmField var MENU_APPS_ERROR_NO_DETAILS_DESCRIPTION: String? = null
    @JvmField var MENU_APPS_FORCE_QUIT_CTA: String? = null
    @JvmField var MENU_APPS_NO_INSTALLED_APPS: String? = null
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_APP_DATA: String? = null
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_CACHE: String? = null
    @JvmField var MENU_APPS_STORAGE_OVERVIEW_TOTAL_STORAGE: String? = null
    @JvmField var MENU_APPS_TITLE: String? = null
    @JvmField var MENU_APPS_UP_TO_DATE: String? = null
    /**
     * Configuration errors come as a base string with a _CTA partner for GENERIC and NO_NETWORK.
     * RESET has no partner.
     */
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC_CTA: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK_CTA: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_RESET: String? = null
    /**
     * Factory reset uses four strings here (base, CANCEL, CONFIRM, CONFIRM_RESET). These are
     * distinct from the lateinit MERCHANT_MENU_LABEL_FACTORY_DEFAULT_* set.
     */
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET: String? = null
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CANCEL: String? = null
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CONFIRM: String? = null
    @JvmField var MENU_CONFIGURATION_FACTORY_RESET_CONFIRM_RESET: String? = null
    @JvmField var MENU_CONFIGURATION_MORE_OPTIONS: String? = null
    @JvmField var MENU_CONFIGURATION_RESET_DEVICE: String? = null
    @JvmField var MENU_CONFIGURATION_STATUS: String? = null
    @JvmField var MENU_CONFIGURATION_STATUS_CHECKING: String? = null
    @JvmField var MENU_CONFIGURATION_STATUS_UPDATE_AVAILABLE: String? = null
    @JvmField var MENU_CONFIGURATION_STATUS_UPDATING: String? = null
    @JvmField var MENU_CONFIGURATION_STATUS_UP_TO_DATE: String? = null
    @JvmField var MENU_CONFIGURATION_TITLE: String? = null
    @JvmField var MENU_CONFIGURATION_UPDATE: String? = null
    @JvmField var MENU_CONFIGURATION_VERSION: String? = null
    /**
     * The device-info labels and section titles are nullable. A screen that composes them must
     * handle each one being null independently.
     */
    @JvmField var MENU_DEVICE_INFO_CONFIG_VERSION: String? = null
    @JvmField var MENU_DEVICE_INFO_COPIED: String? = null
    @JvmField var MENU_DEVICE_INFO_CTA_CONNECT: String? = null
    @JvmField var MENU_DEVICE_INFO_DEVICE_MODEL: String? = null
    @JvmField var MENU_DEVICE_INFO_LEGAL_TITLE: String? = null
    @JvmField var MENU_DEVICE_INFO_LIST_ITEM_REGULATORY_INFORMATION: String? = null
    @JvmField var MENU_DEVICE_INFO_MERCHANT_ACCOUNT: String? = null
    @JvmField var MENU_DEVICE_INFO_NAME: String? = null
    @JvmField var MENU_DEVICE_INFO_QR_CODE: String? = null
    @JvmField var MENU_DEVICE_INFO_SECTION_TITLE_ACCOUNT: String? = null
    @JvmField var MENU_DEVICE_INFO_SECTION_TITLE_NETWORK: String? = null
    @JvmField var MENU_DEVICE_INFO_SERIAL_NUMBER: String? = null
    @JvmField var MENU_DEVICE_INFO_SOFTWARE_VERSION: String? = null
    @JvmField var MENU_DEVICE_INFO_STORE: String? = null
    @JvmField var MENU_DEVICE_INFO_STORE_ADDRESS: String? = null
    @JvmField var MENU_DIAGNOSTICS_HARDWARE: String? = null
    @JvmField var MENU_DIAGNOSTICS_HARDWARE_STATUS_UNABLE_TO_READ_CHIP_CARD: String? = null
    @JvmField var MENU_DIAGNOSTICS_HARDWARE_STATUS_UNABLE_TO_READ_MAGNETIC_STRIP: String? = null
    @JvmField var MENU_DIAGNOSTICS_HELP: String? = null
    @JvmField var MENU_DIAGNOSTICS_HELP_HEADER: String? = null
    @JvmField var MENU_DIAGNOSTICS_INFO_LAST_CHECKED: String? = null
    @JvmField var MENU_DIAGNOSTICS_INFO_STATUS: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK: String? = null
    /**
     * The same five network steps appear in three nullable families: STATUS_UNABLE_TO_* here, the
     * PSP_ERROR_* entries and the TEST_STEP_* entries. A step's text in one family does not fill
     * the same step in another.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_CONNECTED: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_TERMINAL_API_DISABLED: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_CONNECT: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_LOOK_UP_HOST: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_NEGOTIATE: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_RECEIVE_DATA: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_UNABLE_TO_WRITE_DATE: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_WEBSOCKET_DISABLED: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_STATUS_WEBSOCKET_DISCONNECTED: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_SUB_TITLE: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_CTA_RUN_AGAIN: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_CTA_VIEW_RESULT: String? = null
    /**
     * The endpoint test strings have a group label and description, plus one field each for
     * CONFIG, FIRMWARE, PAL, SYNC and an MTU value.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_CONFIG: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_DESCRIPTION: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_FIRMWARE: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_MTU_VALUE: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_PAL: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_ENDPOINTS_SYNC: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_DESCRIPTION: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_CONNECTING: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_LOOKING_UP_HOST: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_NEGOTIATING: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_RECEIVING_DATA: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_PSP_ERROR_WRITING_DATA: String? = null
    /**
     * The five TEST_STEP_* fields are separate from both the PSP_ERROR_* and the
     * STATUS_UNABLE_TO_* fields for the same steps.
     */
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_CONNECTING: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_LOOKING_UP_HOST: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_NEGOTIATING: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_RECEIVING_DATA: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_STEP_WRITING_DATA: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKETS: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TEST_WEBSOCKETS_DESCRIPTION: String? = null
    @JvmField var MENU_DIAGNOSTICS_NETWORK_TLS_VALUE_NOT_APPLICABLE_CLOUD: String? = null
    @JvmField var MENU_DIAGNOSTICS_OK: String? = null
    @JvmField var MENU_DIAGNOSTICS_REMOTE_SUPPORT_ERROR_INCORRECT_OTP_TIMEOUT: String? = null
    @JvmField var MENU_DIAGNOSTICS_REMOTE_SUPPORT_FEATURE_NAME: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_HEADING: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_OFFLINE: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_CONFIRMATION_ONLINE: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_CTA: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_DESCRIPTION: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_ERROR_GENERIC: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_DEVICE_OFFLINE: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_DISABLED: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_INFO_REPORT_PENDING: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_NAME: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CONNECTING: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CTA_END: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_CTA_START: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_END_DESCRIPTION: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_END_INSTRUCTIONS: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_ERROR_GENERIC_HEADING: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_ERROR_GENERIC_MITIGATION: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_ERROR_INACTIVITY_MITIGATION: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_PASSCODE_INSTRUCTIONS: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_START_DESCRIPTION: String? = null
    @JvmField var MENU_DIAGNOSTICS_REPORT_SUPPORT_START_INSTRUCTIONS: String? = null
    /**
     * The system diagnostics labels include a plain WIFI label and a WIFI_LABEL_NAMED variant as
     * separate fields.
     */
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_CELLULAR_LABEL: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_ETHERNET_LABEL: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURES: String? = null
    /**
     * There are nine system-failure messages, ending with UNKNOWN. Each is nullable.
     */
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_CARD_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_CONNECTION_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_DNS_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_NO_ROUTE_TO_HOST_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_SIGNALSTRENGTH_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_SSL_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_TIMEOUT_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_UNAVAILABLE_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURE_UNKNOWN_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_IN_PROGRESS: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_PROGRESS: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_TESTING_MESSAGE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_TITLE: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_WIFI_LABEL_NAMED: String? = null
    @JvmField var MENU_DIAGNOSTICS_TEST_DETAILS: String? = null
    @JvmField var MENU_DIAGNOSTICS_TITLE: String? = null
    @JvmField var MENU_DIAGOSTICS_REMOTE_SUPPORT_ERROR_INCORRECT_OTP: String? = null
    @JvmField var MENU_DISPLAY_BRIGHTNESS: String? = null
    @JvmField var MENU_DISPLAY_BRIGHTNESS_DEFAULT: String? = null
    @JvmField var MENU_DISPLAY_TITLE: String? = null
    /**
     * In hardware diagnostics, CHIP_READER, NFC, NUMPAD and SWIPE_READER each have DESCRIPTION and
     * INSTRUCTIONS fields. PRINTER has INSTRUCTIONS only.
     */
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_ACTION_REPORT: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_ACTION_START: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_ADVANCED_OPTIONS: String? = null
    /**
     * Battery health has a LABEL and four values: DEGRADED, GOOD, REPLACE and UNKNOWN.
     */
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_DEGRADED: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_GOOD: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_LABEL: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_REPLACE: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_BATTERY_HEALTH_UNKNOWN: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_CHARGE_STATE: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_TIME_REMAINING: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_CHIP_READER: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_CHIP_READER_DESCRIPTION: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_CHIP_READER_INSTRUCTIONS: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_DESCRIPTION: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_GO_TO_DIAGNOSTICS_REPORT: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_NFC: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_NFC_DESCRIPTION: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_NFC_INSTRUCTIONS: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_NUMPAD: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_NUMPAD_DESCRIPTION: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_NUMPAD_INSTRUCTIONS: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_PRINTER: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_PRINTER_INSTRUCTIONS: String? = null
    /**
     * The four diagnostics result strings are ENDED, FAILED, ISSUE_REPORTED and SUCCESS.
     */
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_RESULT_ENDED: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_RESULT_FAILED: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_RESULT_ISSUE_REPORTED: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_RESULT_SUCCESS: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_RUN_AGAIN: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_RUN_ALL: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_SWIPE_READER: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_SWIPE_READER_DESCRIPTION: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_SWIPE_READER_INSTRUCTIONS: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_TESTS: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_TITLE: String? = null
    /**
     * The frequency band options are three fields (two named bands and AUTOMATIC) plus a CTA and a
     * title. The troubleshooting pair follows separately.
     */
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_2_4: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_5_0: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_AUTOMATIC: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_CTA: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_TITLE: String? = null
    @JvmField var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_CTA: String? = null
    @JvmField var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_EXPLANATION: String? = null
    /**
     * The regulatory-info strings are five nullable fields, including a NO_INFORMATION fallback
     * text.
     */
    @JvmField var MENU_REGULATORY_INFO_ELECTRONIC_LABELS: String? = null
    @JvmField var MENU_REGULATORY_INFO_HARDWARE_VERSION: String? = null
    @JvmField var MENU_REGULATORY_INFO_NO_INFORMATION: String? = null
    @JvmField var MENU_REGULATORY_INFO_OPERATING_SYSTEM_VERSION: String? = null
    @JvmField var MENU_REGULATORY_INFO_TERMINAL_MODEL: String? = null
    @JvmField var MENU_SCREEN_LOCK_TITLE: String? = null
    /**
     * Software errors and software status values are separate nullable families, and each member
     * is independent.
     */
    @JvmField var MENU_SOFTWARE_ERROR_CTA_DIAGNOSITCS_REPORT: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_GENERIC: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_INSTALL_PACKAGE_VERIFICATION: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_LOW_BATTERY: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_LOW_BATTERY_CHARGE: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_LOW_DISK_SPACE: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_LOW_STORAGE: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_NETWORK_ERROR: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_UNEXPECTED: String? = null
    @JvmField var MENU_SOFTWARE_ERROR_UNKNOWN_BATTERY_STATE: String? = null
    /**
     * MENU_SOFTWARE_STATUS_* has a base label and many state values. UPDATING and UPDATING_FORMAT
     * are separate fields.
     */
    @JvmField var MENU_SOFTWARE_STATUS: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_ADK_DOWNGRADE_NOT_ALLOWED: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_BACKGROUND_DOWNLOAD_: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_CHECKING: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_COMPLETE: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_DOWNLOADING: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_DOWNLOAD_CTA: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_INSTALL_CTA: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_INSTALL_NOW: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_UPDATE_AVAILABLE: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_UPDATE_READY: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_UPDATE_READY_NOTIF: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_UPDATING: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_UPDATING_FORMAT: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_UP_TO_DATE: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_VERIFYING_UPDATE: String? = null

    /**
     * String resource keys used by backend APIs
     */

    lateinit var MENU_SOFTWARE_VERSION: String

    lateinit var MENU_SOFTWARE_UPDATE_PACKAGES: String

    lateinit var MENU_SOFTWARE_UPDATE_RESTART: String

    lateinit var MENU_SOFTWARE_TITLE: String

    lateinit var MENU_SOFTWARE_UPDATE_REBOOT: String

    lateinit var MENU_SOFTWARE_UPDATE_ANDROID: String

    /**
     * Transactions menu title, new and history are three lateinit fields; the MENU_TX_HISTORY_*
     * entries that follow are a separate group.
     */
    lateinit var MENU_TRANSACTIONS_TITLE: String

    lateinit var MENU_TRANSACTIONS_NEW: String

    lateinit var MENU_TRANSACTIONS_HISTORY: String

    /**
     * There are two distinct no-transactions fields, EMPTY_NO_TRANSACTIONS and
     * EMPTY_STATE_NO_TRANSACTIONS. Each must be set on its own.
     */
    lateinit var MENU_TX_HISTORY_EMPTY_NO_TRANSACTIONS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_ERROR_LOADING: String

    lateinit var MENU_TX_HISTORY_TITLE: String

    lateinit var MENU_TX_HISTORY_EMPTY_STATE_NO_TRANSACTIONS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_PSP_REFERENCE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TENDER_REFERENCE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_MERCHANT_ACCOUNT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_MERCHANT_REFERENCE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_CAPTURE_STATUS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_OPERATION_TYPE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_DATE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_TIME: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_STATE: String

    /**
     * There are six transaction-state values (APPROVED, DECLINED, REFUND_REQUESTED, CANCELED,
     * ERROR, UNKNOWN). A state outside these has no field.
     */
    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_APPROVED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_DECLINED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_REFUND_REQUESTED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_CANCELED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_ERROR: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_UNKNOWN: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_ENTRY_MODE: String

    /**
     * There are six entry-mode values (CTLS, MSR, ICC, QR_CODE, OCR and the unknown case). They
     * are separate from the ITEM_POS_ENTRY_MODE_* receipt values.
     */
    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_CTLS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_MSR: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_ICC: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_QR_CODE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_OCR: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_UNKOWN: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_REFERENCE_AMOUNT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_REFUND_AMOUNT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_VOID_REQUESTED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_REFUND_REQUESTED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_COMPLETION: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_AMOUNT: String

    /**
     * COMPLETION has two values (SENT, NOT_REQUIRED), and REFUND_REQUESTED has two (TRUE, FALSE).
     * Each of the four is its own field.
     */
    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_SENT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_NOT_REQUIRED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_TRUE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_FALSE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_MORE_DETAILS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_SOFTWARE_VERSION: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_ERROR_NO_TX_DATA: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_TITLE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_PROGRESS_LOADING: String

    /**
     * There are three transaction-totals strings: a period title and two errors, one for
     * retrieving and one for resetting.
     */
    lateinit var MENU_TX_TOTALS_TITLE_PERIOD_TITLE: String

    lateinit var MENU_TX_TOTALS_ERROR_RETRIEVING_TOTALS: String

    lateinit var MENU_TX_TOTALS_ERROR_RESETTING_TOTALS: String

    lateinit var MENU_TROUBLESHOOT_CTA_REPORT_INCIDENT: String

    /******************************************************************/
    /* Merchant menu */

    lateinit var MERCHANT_MENU_TITLE: String

    lateinit var MERCHANT_MENU_MORE_OPTIONS_TITLE: String

    lateinit var MERCHANT_MENU_SETUP_OTP_MESSAGE_NOT_ALLOWED: String

    lateinit var MERCHANT_MENU_BOARD_TERMINAL_MESSAGE: String

    lateinit var MERCHANT_MENU_BOARD_TERMINAL_SETUP_WIFI: String

    lateinit var MERCHANT_MENU_BOARD_TERMINAL_BUTTON_TEXT: String

    lateinit var MERCHANT_MENU_BOARD_TERMINAL_MESSAGE_ALREADY_BOARDED: String

    lateinit var MERCHANT_MENU_CONFIG_MORE_OPTIONS_REASSIGN_DEVICE: String

    lateinit var MERCHANT_MENU_CONFIG_MORE_OPTIONS_RESET_DEVICE: String

    lateinit var MERCHANT_MENU_CONFIG_REASSIGN_DEVICE_CONFIRMATION: String

    lateinit var MERCHANT_MENU_CONFIG_REASSIGN_DEVICE_WARNING: String

    lateinit var MERCHANT_MENU_ERASE_CONFIG_MESSAGE: String

    lateinit var MERCHANT_MENU_ERASE_CONFIG_TITLE: String

    /**
     * Void request uses four fields: CONFIRM, PROGRESS, FAIL and SUCCESS.
     */
    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_SUCCESS: String

    /**
     * The TX_ACTIONS entries (a base plus ten actions) sit without blank separators. Shopper and
     * merchant receipts each have plain, void and sale-completion variants.
     */
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_VIEW_RECEIPTS: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_VIEW_MERCHANT_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_RECEIPTS: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SHOPPER_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_MERCHANT_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_VOID_SHOPPER_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_VOID_MERCHANT_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SALE_COMPLETION_SHOPPER_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_PRINT_OR_VIEW_SALE_COMPLETION_MERCHANT_RECEIPT: String
    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS_VOID_REQUEST: String

    /**
     * Configuration download results are split into many fields: SUCCESS, SUCCESS_NO_ACTION, FAIL,
     * INVALID, INVALID_MERCHANT_ACCOUNT, MALFORMED, NO_PAYMENT_METHOD_CONFIGURED and NO_UPDATE.
     */
    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_TITLE: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_SUCCESS_NO_ACTION: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_SUCCESS: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_INVALID: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_INVALID_MERCHANT_ACCOUNT: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_MALFORMED: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_NO_PAYMENT_METHOD_CONFIGURED: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_NO_UPDATE: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_CONFIRM_NOTE: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_PENDING_CAPTURES: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_CONFIG_CONFIRM_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_ERASE_CONFIG_SUCCESS: String

    lateinit var MERCHANT_MENU_LABEL_VIEW_CONFIG: String

    lateinit var MERCHANT_MENU_VIEW_CONFIG_TITLE: String

    lateinit var MERCHANT_MENU_VIEW_CONFIG_SETTINGS: String

    lateinit var MERCHANT_MENU_VIEW_CONFIG_HARDWARE: String

    lateinit var MERCHANT_MENU_VIEW_CONFIG_FIRMWARE: String

    /**
     * Crash test, reboot, EMV tracing, restart and turn-off each have a CONFIRM field. All of them
     * except crash test also have PROGRESS text; EMV tracing has separate enabled and disabled
     * progress fields, and restart adds a PROGRESS_ACTIVATION variant.
     */
    lateinit var MERCHANT_MENU_LABEL_CRASH_TEST_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_REBOOT_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_REBOOT_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_ENABLE_EMV_TRACING_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_EMV_TRACING_ENABLED_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_EMV_TRACING_DISABLED_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_RESTART_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_RESTART_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_RESTART_PROGRESS_ACTIVATION: String

    lateinit var MERCHANT_MENU_LABEL_TURN_OFF_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_TURN_OFF_PROGRESS: String

    /**
     * Firmware download has six fields: base, CONFIRM, SUCCESS, FAIL, REQUEST and UNKNOWN.
     */
    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_SUCCESS: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_REQUEST: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_FIRMWARE_UNKNOWN: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_USB_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_DOWNLOAD_USB_SUCCESS: String

    lateinit var MERCHANT_MENU_LABEL_INSTALLER: String

    lateinit var MERCHANT_MENU_LABEL_INSTALLER_PENDING_CAPTURES: String

    /**
     * Factory default has CONFIRM, FAIL, PROGRESS and REBOOTING fields.
     */
    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_REBOOTING: String

    /**
     * Three self-boarding error fields sit side by side (ERROR_GENERIC_MESSAGE, UNEXPECTED_ERROR,
     * GENERIC_ERROR), and each needs its own value.
     */
    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_ERROR_GENERIC_MESSAGE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_UNEXPECTED_ERROR: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_GENERIC_ERROR: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_HELP: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_COMMUNICATION_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_MISSING_INFO: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_NO_RESPONSE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_COMM_TIMEOUT: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_NOT_ALLOWED: String

    /**
     * The store-not-found strings are a message, a title and two help paragraphs; the store-found
     * strings have their own location and help fields.
     */
    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_MESSAGE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_TITLE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_HELP_FIRST_PARAGRAPH: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_NOT_FOUND_HELP_SECOND_PARAGRAPH: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_FOUND_STORE_LOCATION: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_FOUND_HELP_MESSAGE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_SELECTION_TITLE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_SELECTION_STORE_SEARCH_TEXT: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_STORE_SELECTION_NO_RESULTS: String

    lateinit var MERCHANT_MENU_LABEL_TX_DETAILED: String

    lateinit var MERCHANT_MENU_LABEL_TX_OVERVIEW: String

    /******************************************************************/
    /* Network menu */

    lateinit var NETWORK_MENU_DIAGNOSTICS_TITLE: String

    lateinit var NETWORK_MENU_LABEL_PING: String

    lateinit var NETWORK_MENU_LABEL_CONNECTION_STATUS: String

    /******************************************************************/
    /* Network section: General */

    lateinit var NETWORK_MENU_LABEL_WIFI_SETTINGS: String

    /**
     * This general network section mixes action, error and connection-type labels, including
     * separate USB gadget settings and USB gadget IP settings fields.
     */
    lateinit var NETWORK_MENU_NETWORK_APPLY: String

    lateinit var NETWORK_MENU_IP_SETTINGS_ERROR: String

    lateinit var NETWORK_ERROR_MESSAGE_RETRIEVE_INFORMATION: String

    lateinit var NETWORK_MENU_LABEL_ETHERNET: String
    
    lateinit var NETWORK_MENU_LABEL_WIFI: String

    lateinit var NETWORK_MENU_LABEL_USB_GADGET_SETTINGS: String

    lateinit var NETWORK_MENU_LABEL_CELLULAR: String

    lateinit var NETWORK_MENU_LABEL_BLUETOOTH: String

    lateinit var NETWORK_MENU_LABEL_GPRS: String

    lateinit var NETWORK_MENU_LABEL_AIRPLANE_MODE: String

    lateinit var NETWORK_MENU_LABEL_USB_GADGET_IP_SETTINGS: String

    /******************************************************************/
    /* Network section: Bluetooth */

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_UNKNOWN: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_OFF_SUCCESS: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_OFF_FAIL: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_ON_SUCCESS: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_ON_FAIL: String

    /**
     * The subtitle suffixes are 01_ON, 01_OFF, 02, 03 and 04. They are parts of the names, not
     * indexes.
     */
    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_01_ON: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_01_OFF: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_02: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_03: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_04: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TITLE_ON: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TITLE_OFF: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SCANNING: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_NONE: String

    /**
     * Device actions follow an in-progress, success and failed pattern for connecting,
     * disconnecting, pairing and unpairing. Connecting adds a NO_IP_CONNECTION outcome.
     */
    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTING: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_SUCCESS: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_NO_IP_CONNECTION: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_FAILED: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTING: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTED_SUCCESS: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_DISCONNECTED_FAILED: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRING: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRING_CONFIRM_CODE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRED_SUCCESS: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_PAIRED_FAILED: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRING: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRED_SUCCESS: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_UNPAIRED_FAILED: String

    /**
     * The max-devices error has a message and a _CTA. The empty-state strings that follow come as
     * TITLE and SUB_TITLE for the ON and OFF states.
     */
    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES_CTA: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_SAVED_DEVICES: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_OFF_EMPTY_STATE_TITLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_OFF_EMPTY_STATE_SUB_TITLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_ON_EMPTY_STATE_TITLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_ON_EMPTY_STATE_SUB_TITLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TURNING_ON: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_TURNING_OFF: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_CABLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_BASE_CONNECTION_ERROR_CRASH: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_TITLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_AVAILABLE: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICE_TITLE: String

    /******************************************************************/
    /* Network section: Cellular */

    lateinit var NETWORK_MENU_NETWORK_CELLULAR_AVAILABLE: String

    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_CELLULAR_STATE_ACTIVE: String

    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_CELLULAR_STATE_INACTIVE: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_ROAMING: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_APN: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_NETWORK_SELECTION: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_PROVIDER: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_OPERATOR: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_ICCID: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMEI: String
    
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMSI: String

    lateinit var NETWORK_MENU_NETWORK_CELLULAR_IMSI_MESSAGE: String



    /**
     * Backend localized string keys for the network menu, payment, OPI, PAT, setup,
     * standalone and terminal admin screens.
     */

    // Payment related translations

    @JvmField var ONE_KEY_RATING_INSTRUCTION_SKIP: String? = null
    @JvmField var NEXO_INPUT_INSTRUCTION_SKIP_INPUT: String? = null

    /**
     * Split-payment text exists in three parallel nullable sets: PAYMENT_SPLIT_* here,
     * NEXO_PAYMENT_SPLIT_* just below and PAT_SPLIT_* in the PAT block. A value in one set does
     * not fill the matching entry in another.
     */
    @JvmField var PAYMENT_SPLIT_HEADER: String? = null
    @JvmField var PAYMENT_SPLIT_EQUALLY: String? = null
    @JvmField var PAYMENT_SPLIT_UNEQUALLY: String? = null
    @JvmField var PAYMENT_SPLIT_EQUALLY_HEADER: String? = null
    @JvmField var PAYMENT_SPLIT_EQUALLY_MESSAGE: String? = null
    @JvmField var PAYMENT_SPLIT_UNEQUALLY_HEADER: String? = null
    @JvmField var PAYMENT_SPLIT_UNEQUALLY_MESSAGE: String? = null
    @JvmField var PAYMENT_OPTIONS_HEADER: String? = null
    @JvmField var PAYMENT_OPTIONS_CASH: String? = null
    @JvmField var PAYMENT_OPTIONS_CARD: String? = null
    @JvmField var PAYMENT_CASH_TITLE: String? = null
    @JvmField var PAYMENT_CASH_MESSAGE: String? = null
    @JvmField var PAYMENT_NEXT_YES: String? = null
    @JvmField var PAYMENT_NEXT_NO: String? = null
    @JvmField var PAYMENT_REMAINING_AMOUNT: String? = null
    @JvmField var NEXO_PAYMENT_OPTIONS_MESSAGE: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_MESSAGE: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_NEXT_OPTION_MESSAGE: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_NEXT_PAY_ALL: String? = null
    /**
     * The NEXO unequal-split error has MSG1 and MSG2, while the PAT version has MSG1 to MSG3, so
     * the two sets differ by one message.
     */
    @JvmField var NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_HEADER: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG1: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG2: String? = null

    // Partial Auth related translations

    @JvmField var PARTIAL_AUTH_APPROVED_MESSAGE: String? = null

    // Small Transaction Smart Preauth related translations

    @JvmField var SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC: String? = null
    /**
     * This field differs from TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED near the end.
     * The generic variants of both are likewise separate fields.
     */
    @JvmField var SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED: String? = null

    // Surcharge related translations

    @JvmField var SURCHARGE_TITLE: String? = null
    @JvmField var SURCHARGE_EXPLANATION: String? = null

    // Special Tender related translations

    @JvmField var SPECIAL_TENDER_CONFIRM_PAYMENT_IN_APP: String? = null

    // OPI related translations

    @JvmField var OPI_ERROR: String? = null
    /**
     * OPI errors have a base field and nine specific causes. Retry, troubleshoot, manual and void
     * strings follow as independent fields.
     */
    @JvmField var OPI_ERROR_COULDNT_CONNECT: String? = null
    @JvmField var OPI_ERROR_INTERFACE_NOT_READY: String? = null
    @JvmField var OPI_ERROR_EMPTY: String? = null
    @JvmField var OPI_ERROR_DEFAULT_CURRENCY: String? = null
    @JvmField var OPI_ERROR_NO_XML: String? = null
    @JvmField var OPI_ERROR_EMPTY_PAT_URL: String? = null
    @JvmField var OPI_ERROR_NO_RESPCODE: String? = null
    @JvmField var OPI_ERROR_TIMEOUT: String? = null
    @JvmField var OPI_ERROR_COMMUNICATION: String? = null
    @JvmField var OPI_PAYMENT_CHANGED_HEADER: String? = null
    @JvmField var OPI_PAYMENT_CHANGED_TITLE: String? = null
    @JvmField var OPI_PAYMENT_CHANGED_MESSAGE: String? = null
    @JvmField var OPI_RETRY_MESSAGE: String? = null
    @JvmField var OPI_RETRY_TROUBLESHOOT: String? = null
    @JvmField var OPI_TROUBLESHOOT_MESSAGE: String? = null
    @JvmField var OPI_TROUBLESHOOT_VOID: String? = null
    @JvmField var OPI_TROUBLESHOOT_MANUALLY: String? = null
    @JvmField var OPI_MANUAL_HEADER: String? = null
    @JvmField var OPI_MANUAL_MESSAGE: String? = null
    @JvmField var OPI_NOCHECK_TITLE: String? = null
    @JvmField var OPI_NOCHECK_MESSAGE: String? = null
    @JvmField var OPI_PAYMENT_FINISHED_TITLE: String? = null
    @JvmField var OPI_VOID_TITLE: String? = null
    @JvmField var OPI_VOID_SUCCESS: String? = null
    @JvmField var OPI_VOID_FAILURE: String? = null
    @JvmField var OPI_PAYMENT_SENT: String? = null
    @JvmField var OPI_TABLE_CHECK: String? = null
    /**
     * There are five virtual-receipt item labels: total, tax, service, prepaid and discount
     * amounts.
     */
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_TOTALAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_TAXAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_SVCAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_PREPAIDAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_DSCTAMOUNT_NAME: String? = null

    // PAT related translations

    @JvmField var PAT_SHORTCUT_TITLE: String? = null
    /**
     * The PAT strings cover authentication, retrieval by table or check, payment options and
     * splitting. All are nullable.
     */
    @JvmField var PAT_AUTHENTICATE_HEADER: String? = null
    @JvmField var PAT_AUTHENTICATE_MESSAGE: String? = null
    @JvmField var PAT_AUTHENTICATE_ERROR_NO_STAFF_FOUND: String? = null
    @JvmField var PAT_AUTHENTICATE_USE_PASSCODE: String? = null
    @JvmField var PAT_AUTHENTICATE_ERROR: String? = null
    @JvmField var PAT_PAYMENT_TYPE_SELECTION_PAY_WITH_OPTION: String? = null
    @JvmField var PAT_HEADER_REMAINING_AMOUNT: String? = null
    @JvmField var PAT_OPTIONS_CTA_CASH: String? = null
    @JvmField var PAT_OPTIONS_CTA_CARD: String? = null
    @JvmField var PAT_CASH_MESSAGE: String? = null
    @JvmField var PAT_RETRIEVE_HEADER: String? = null
    @JvmField var PAT_RETRIEVE_CHECK_BY_TABLE: String? = null
    @JvmField var PAT_RETRIEVE_CHECK_BY_CHECK: String? = null
    @JvmField var PAT_RETRIEVE_TABLE: String? = null
    @JvmField var PAT_RETRIEVE_CHECK: String? = null
    @JvmField var PAT_RETRIEVE_DETAILS: String? = null
    @JvmField var PAT_DETAILS_CHECK: String? = null
    @JvmField var PAT_DETAILS_TABLE: String? = null
    @JvmField var PAT_SPLIT_CTA_SPLIT_EQUALLY: String? = null
    @JvmField var PAT_SPLIT_CTA_SPLIT_UNEQUALLY: String? = null
    @JvmField var PAT_SPLIT_CTA_PAY_LATER: String? = null
    @JvmField var PAT_SPLIT_CTA_PAY_TOTAL: String? = null
    @JvmField var PAT_SPLIT_CTA_NEXT_PAY_ALL: String? = null
    @JvmField var PAT_SPLIT_CTA_NEXT_NEXT: String? = null
    @JvmField var PAT_RVC_INPUT_MESSAGE: String? = null
    @JvmField var PAT_RVC_ERROR_NOT_FOUND: String? = null
    @JvmField var PAT_SPLIT_EQUALLY: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY: String? = null
    @JvmField var PAT_SPLIT_EQUALLY_MESSAGE: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY_MESSAGE: String? = null
    @JvmField var PAT_SPLIT_EQUALLY_LABEL: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY_LABEL: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY_ERROR_HEADER: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY_ERROR_MSG1: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY_ERROR_MSG2: String? = null
    @JvmField var PAT_SPLIT_UNEQUALLY_ERROR_MSG3: String? = null
    @JvmField var PAT_SPLIT_AMOUNT_HEADER_EQUAL_SPLIT: String? = null
    @JvmField var PAT_SPLIT_AMOUNT_HEADER_UNEQUAL_SPLIT: String? = null
    @JvmField var PAT_SPLIT_AMOUNT_HEADER: String? = null
    @JvmField var PAT_SPLIT_DETAILS_HEADER: String? = null
    @JvmField var PAT_INPUT_EMPLOYEE: String? = null
    @JvmField var PAT_REMAINDER_SELECTION_SELECT_OPTION: String? = null

    // NEXO related translations

    @JvmField var NEXO_SALEWAKEUP: String? = null

    // QrInput related translations

    @JvmField var REQUEST_DISPLAY_QRCODE_INSTRUCTIONS: String? = null

    // ImageDisplayInput related translations

    @JvmField var REQUEST_DISPLAY_IMAGE_ERROR: String? = null

    // NEXO_INPUT_DIGIT related translations

    @JvmField var NEXO_INPUT_DIGIT_ENTER_RATING: String? = null
    @JvmField var NEXO_INPUT_DIGIT_CONFIRM_INSTRUCTIONS: String? = null

    // Terminal Admin translations

    @JvmField var TERMINAL_ADMIN_MENU_CHOICE_TURN_OFF: String? = null
    /**
     * The terminal-admin choices here use numeric suffixes taken as they stand. Other
     * TERMINAL_ADMIN_* fields are lateinit further down.
     */
    @JvmField var TERMINAL_ADMIN_MENU_CHOICE_8: String? = null
    @JvmField var TERMINAL_ADMIN_MENU_CHOICE_9: String? = null
    @JvmField var TERMINAL_ADMIN_CONFIRMATION_TITLE: String? = null
    @JvmField var TERMINAL_ADMIN_MKE: String? = null

    // Network menu translations

    @JvmField var NETWORK_MENU_TITLE: String? = null
    /**
     * These NETWORK_MENU_* fields are nullable, unlike the lateinit ones with the same prefix
     * above. A Kotlin caller must check which kind a field is before relying on an exception or on
     * null.
     */
    @JvmField var NETWORK_MENU_NETWORK_DETAILS_TITLE: String? = null
    /**
     * The ethernet subtitle suffixes are 01 and 03 to 07, with no _02 field, so they do not form a
     * dense sequence.
     */
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_01: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_03: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_04: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_05: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_06: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_07: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_OFF_EMPTY_STATE_SUB_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE: String? = null
    /**
     * The IP type has a label and two values, DHCP and STATIC.
     */
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE_DHCP: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE_STATIC: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DHCP_LOADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_NOW: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_IPSETTINGS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ADD: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_AVAILABLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SAVED_NETWORKS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANNING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_OFF_EMPTY_STATE_SUB_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ON_EMPTY_STATE_SUB_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_NONE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_SUB_TITLE_01: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_SUB_TITLE_02: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_FAILED: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_PASSWORD: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_NAME_PASSWORD: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_CREDENTIALS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_TIMEOUT: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_UNSUPPORTED: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_BACKOFFICE: String? = null
    /**
     * Wi-Fi on and off each have TURNED_ON/TURNED_OFF success and fail fields plus
     * TURNING_ON/TURNING_OFF progress, matching the GPRS pattern below.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_ON_SUCCESS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_ON_FAIL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNING_ON: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_OFF_EMPTY_STATE_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ON_EMPTY_STATE_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SUB_TITLE_01: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_OFF_SUCCESS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_OFF_FAIL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNING_OFF: String? = null
    @JvmField var NETWORK_MENU_NETWORK_STATUS_ON: String? = null
    @JvmField var NETWORK_MENU_NETWORK_STATUS_OFF: String? = null
    /**
     * The Wi-Fi detail labels are separate nullable fields. Protocol and cipher labels come later
     * in the same run, after the forget and validation strings.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_SSID: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_BSSID: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_FREQUENCY: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_SIGNAL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_BAND: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ENCRYPTION: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_KEYMANAGEMENT: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_PROFILE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECTION_ERROR_MAX_NETWORKS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM_WITHNAME: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDPSK: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDSSID: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PROTOCOL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PAIRWISE_CIPHER_TYPE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_GROUP_CIPHER_TYPE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_LOCALLY: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_REMOTELY: String? = null
    /**
     * GPRS follows the same six-field on/off pattern as Wi-Fi, followed by network selection
     * strings.
     */
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_ON_SUCCESS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_ON_FAIL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNING_ON: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_OFF_SUCCESS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_OFF_FAIL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNING_OFF: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_EMPTY: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_NO_NETWORK: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_MANUAL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_CONNECTED: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION_ENABLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION_ERROR: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LOADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_SUB_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_OPERATOR_GET_FAIL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_GPRS_FAIL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_REBOOT: String? = null
    /**
     * The rest of the cellular family is nullable here, including the remote SIM strings.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SUB_TITLE_01: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCANNING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCAN_PROVIDERS_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ON_EMPTY_STATE_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_OFF_EMPTY_STATE_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_OFF_EMPTY_STATE_SUB_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ROAMING_SETTINGS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SERVICE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SIGNAL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SIM_SELECTION: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECTION_LOADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_HEADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_SUBHEADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_CONNECT_HEADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_CONNECT_SUBHEADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_ERROR: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCANRESULTS_NONE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_MULTI_IMSI_SELECT_OPERATOR: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_LOADING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_CONNECTING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_REBOOTING: String? = null
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_ON_EMPTY_STATE_SUB_TITLE: String? = null
    /**
     * There are three USB gadget strings: an explanation, a mode name and a rebooting message.
     */
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_EXPLANATION: String? = null
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_ETHERNET_RNDIS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_REBOOTING: String? = null
    /**
     * The network diagnostics strings cover test names and URL names for config, sync, firmware
     * and payment.
     */
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_WEBSOCKET: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_PSP: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_URLS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_CONFIG: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_SYNC: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_FIRMWARE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_PAYMENT: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_MANAGED_ENGAGEMENT: String? = null

    // Setup translations

    @JvmField var SETUP_WELCOME: String? = null
    /**
     * There are six nullable setup strings, from welcome to setting-up.
     */
    @JvmField var SETUP_OTP_SCAN: String? = null
    @JvmField var SETUP_OTP_INFORMATION_TIMER: String? = null
    @JvmField var SETUP_OTP_INTRUCTIONS: String? = null
    @JvmField var SETUP_ONLINE_CONNECTED_TO: String? = null
    @JvmField var SETUP_SETTING_UP: String? = null

    // the following translations exist only for stand alone payments
    @JvmField var STANDALONE_PAYMENT_TITLE: String? = null
    /**
     * The standalone strings sit beside three TERMINAL_ADMIN_* fields that are nullable here,
     * while other TERMINAL_ADMIN_* fields further down are lateinit. A shared prefix does not mean
     * the same kind.
     */
    @JvmField var STANDALONE_REFUND_TITLE: String? = null
    @JvmField var STANDALONE_MOTO_SUBTITLE: String? = null
    @JvmField var STANDALONE_CASHBACK_SUBTITLE: String? = null
    @JvmField var STANDALONE_CASHOUT_SUBTITLE: String? = null
    @JvmField var TERMINAL_ADMIN_CASHBACK: String? = null
    @JvmField var TERMINAL_ADMIN_CASHOUT: String? = null
    @JvmField var TERMINAL_ADMIN_FELICA_TEST: String? = null
    @JvmField var STANDALONE_FELICA_SUBTITLE: String? = null
    @JvmField var STANDALONE_PIN_BYPASS_SUBTITLE: String? = null
    @JvmField var STANDALONE_MKE_SUBTITLE: String? = null
    @JvmField var STANDALONE_GIFT_CARD_ACTIVATE_INSTRUCTIONS: String? = null
    @JvmField var STANDALONE_GIFT_CARD_NAME: String? = null
    @JvmField var STANDALONE_GIFT_CARD_ACTIVATE_NAME: String? = null
    @JvmField var STANDALONE_GIFT_CARD_DEACTIVATE_NAME: String? = null
    @JvmField var STANDALONE_GIFT_CARD_LOAD_NAME: String? = null
    @JvmField var STANDALONE_GIFT_CARD_SUBTITLE: String? = null
    @JvmField var STANDALONE_GIFT_CARD_REDEEM_NAME: String? = null
    /**
     * Gift card deactivation has separate SUCCESS and FAILED result messages.
     */
    @JvmField var STANDALONE_GIFT_CARD_DEACTIVATE_RESULT_MESSAGE_SUCCESS: String? = null
    @JvmField var STANDALONE_GIFT_CARD_DEACTIVATE_RESULT_MESSAGE_FAILED: String? = null
    @JvmField var STANDALONE_AID_PRIO_BYPASS_SUBTITLE: String? = null
    @JvmField var STANDALONE_GIFT_CARD_BALANCE_INQUIRY_NAME: String? = null
    @JvmField var STANDALONE_GIFT_CARD_REDEEM_VIA_MKE_NAME: String? = null
    @JvmField var TERMINAL_ADMIN_GIFTCARD_MKE: String? = null
    @JvmField var STANDALONE_MERCHANT_REFERENCE_TITLE: String? = null
    @JvmField var STANDALONE_MERCHANT_REFERENCE_ENTER_REFERENCE: String? = null
    @JvmField var STANDALONE_MERCHANT_REFERENCE_ENTER_MERCHANT_REFERENCE: String? = null

    /**
     * There are two start-transaction errors, NO_CURRENCY and GENERIC.
     */
    @JvmField var STANDALONE_START_TX_ERROR_NO_CURRENCY: String? = null
    @JvmField var STANDALONE_START_TX_ERROR_GENERIC: String? = null

    // translation for final screen depending on card brand.

   @JvmField var POST_TX_THANK_YOU_MESSAGE_CARD_BRAND_SPECIFIC: String? = null

    // Localization keys for terminal administration, startup and status screens,
    // totals, and the transaction flows.
    lateinit var TERMINAL_ADMIN_PAYMENT: String
    /**
     * Lateinit fields resume here and run through the last UI-friendly payment-method name before
     * the next nullable run.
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
     * The passcode cooldown text uses five fields: FIRST, SECOND, THIRD, FINAL and DYNAMIC.
     */
    lateinit var TERMINAL_ADYEN_PASSCODE_FIRST_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_SECOND_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_THIRD_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_FINAL_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_ADYEN_PASSCODE_DYNAMIC_COOLDOWN_MESSAGE: String
    lateinit var TERMINAL_REFUND_PASSCODE_MESSAGE: String
    lateinit var TERMINAL_ADMIN_MOTO: String
    lateinit var TERMINAL_PAYMENT_TITLE: String
    lateinit var TERMINAL_ADMIN_REFUND: String
    lateinit var TERMINAL_ADMIN_PASSCODE_CONFIRM_INSTRUCTIONS: String
    lateinit var TERMINAL_ADMIN_TITLE: String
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
    lateinit var TOTALS_EMPTY_STATE_TITLE: String
    lateinit var TOTALS_EMPTY_STATE_VIEW_LAST_REPORT: String
    lateinit var TOTALS_EMPTY_STATE_SUB_TITLE: String
    lateinit var TOTALS_LAST_REPORT_TITLE: String
    lateinit var TOTALS_PRINT_LAST_REPORT_CONFIRM: String
    lateinit var TRANSACTION_ABORTED_REMOVE_CARD_MESSAGE: String
    lateinit var TRANSACTION_ALTERNATIVE_PAYMENT_METHODS_SELECT_OPTION: String
    /**
     * The amount labels are five separate fields, covering gift card cash-out and load, new total,
     * refund and total.
     */
    lateinit var TRANSACTION_AMOUNT_LABEL_GIFT_CARD_CASH_OUT: String
    lateinit var TRANSACTION_AMOUNT_LABEL_GIFT_CARD_LOAD: String
    lateinit var TRANSACTION_AMOUNT_LABEL_NEW_TOTAL: String
    lateinit var TRANSACTION_AMOUNT_LABEL_REFUND: String
    lateinit var TRANSACTION_AMOUNT_LABEL_TOTAL: String
    lateinit var TRANSACTION_APPLICATION_SELECTION_EMERGENCY_PROCESSING_WARNING_AUTO: String
    lateinit var TRANSACTION_APPLICATION_SELECTION_PROCESSING_FAILED_SELECT_ANOTHER: String
    /**
     * Cash deposit and cash withdrawal each have an insert-card instruction, an amount label, and
     * approved and error details.
     */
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
     * Card lookup signup validation has six failure messages, including separate SSN and SSN_4
     * forms.
     */
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_DATE_OF_BIRTH: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_EMPTY_VALUE: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MAX_DIGITS: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_MIN_DIGITS: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN: String
    lateinit var TRANSACTION_CARD_LOOKUP_SIGNUP_FAILED_VALIDATION_SSN_4: String
    /**
     * Instructions exist for eight inputs, while labels cover more, such as CITY and FIRST_NAME,
     * that have no instruction field.
     */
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
     * Cashback has one approval message, a generic decline, five specific decline reasons and a
     * PIN label.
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
    /**
     * There are five digit-code decline messages, from CHECK_APP to REJECTED_IN_APP.
     */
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
    /**
     * The donation strings include separate round-up fields, and the round-up option separator is
     * its own field.
     */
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
    /**
     * EBT program selection has a CTA and two options, SNAP and TANF.
     */
    lateinit var TRANSACTION_EBT_PROGRAM_SELECTION_CTA: String
    lateinit var TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_SNAP: String
    lateinit var TRANSACTION_EBT_PROGRAM_SELECTION_OPTION_TANF: String
    /**
     * The EMONEY strings cover prompts, three errors, four result failures or successes and two
     * transaction types.
     */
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
     * The UI_FRIENDLY_NAME_FOR_* family is split. The entries up to RAKUTENPAY_POS are lateinit,
     * and the ones from SWISH onward are nullable, so reading an unset name throws in the first
     * part and yields null in the second.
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

    // String keys that the native initializer fills in when the object is loaded.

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
    /**
     * The remaining UI_FRIENDLY_NAME_FOR_* entries are here, nullable, and separate from the
     * lateinit part of the family.
     */
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_SWISH: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_WECHATPAY_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_TWINT_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_ZIP_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENTMETHODS_UI_FRIENDLY_NAME_FOR_VENMO_POS: String? = null
    @JvmField var TRANSACTION_INFORM_SPECIAL_PAYMENT_METHODS: String? = null
    /**
     * The installments strings split into CHOICE, OPTION, PLAN and ASK groups. OPTION_X_MONTHS is
     * a single field rather than one per month count.
     */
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
    /**
     * There are four JP payment types, each with a _DETAILS partner, plus a CTA and a label. These
     * are separate from the lateinit ITEM_JP_PMT_* receipt values.
     */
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
    /**
     * The MKE strings cover titles, prompts, AVS fields with help text, and INCORRECT_* validation
     * messages.
     */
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
    /**
     * Smart preauth here has an instruction and two card-not-supported messages, separate from the
     * SMALL_TRANSACTION_* pair above.
     */
    @JvmField var TRANSACTION_SMART_PREAUTH_INSTRUCTIONS_USE_SUPPORTED_CARDS: String? = null
    @JvmField var TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC: String? = null
    @JvmField var TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED: String? = null
    @JvmField var TRANSACTION_WITHDRAWAL_AMOUNT_EXCEEDED: String? = null
    @JvmField var TRANSACTION_WITHDRAWAL_COUNT_EXCEEDED: String? = null
    @JvmField var TRANSACTION_NOT_ENOUGH_BALANCE: String? = null
    /**
     * WRONG_PIN and WRONG_PIN_FINAL_ATTEMPT are separate fields.
     */
    @JvmField var TRANSACTION_WRONG_PIN: String? = null
    @JvmField var TRANSACTION_WRONG_PIN_FINAL_ATTEMPT: String? = null
    @JvmField var TRANSACTION_TOO_MANY_TAPS: String? = null
    /**
     * The receipt and printer strings include separate header and body fields for out-of-paper and
     * printer-busy.
     */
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
    /**
     * There are five interrupted-transaction labels: amount, merchant reference, status, tender
     * reference and time.
     */
    @JvmField var TRANSACTION_INTERRUPTED_AMOUNT: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_MERCHANT_REFERENCE: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_STATUS: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_TENDER_REFERENCE: String? = null
    @JvmField var TRANSACTION_INTERRUPTED_TIME: String? = null
    @JvmField var TRANSACTION_PROMPT_APP_EXCLUDED: String? = null
    /**
     * Tipping has options text (instructions, custom, no tip) and two warnings, one for the tip
     * amount and one for the total amount.
     */
    @JvmField var TRANSACTION_TIPPING_OPTIONS_INSTRUCTIONS: String? = null
    @JvmField var TRANSACTION_TIPPING_OPTIONS_CUSTOM: String? = null
    @JvmField var TRANSACTION_TIPPING_OPTIONS_NO_TIP: String? = null
    @JvmField var TRANSACTION_TIPPING_TIP_AMOUNT_WARNING: String? = null
    @JvmField var TRANSACTION_TIPPING_TOTAL_AMOUNT_WARNING: String? = null
    @JvmField var TRANSACTION_TIPPING_AMOUNT_TO_TIP_ON_LABEL: String? = null
    /**
     * The split-transaction strings here are separate from the PAYMENT_SPLIT_*, NEXO and PAT split
     * sets.
     */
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
    /**
     * Instrument-selection names always list their parts in the order NFC, ICC, MSR, QR. Twelve
     * combinations have fields; NFC with MSR and no ICC, with or without QR, has none.
     */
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
    /**
     * The feedback strings give one field per outcome, such as fallback, again, limit exceeded and
     * not supported.
     */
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
    /**
     * Account selection has a title and three options, CHEQUE, SAVINGS and CREDIT. Application
     * selection has a title and three options, DEBIT, CREDIT and VOUCHER.
     */
    @JvmField var TRANSACTION_MENU_SELECT_ACC_TITLE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_CHEQUE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_SAVINGS: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_ACC_CREDIT: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_TITLE: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_OPTION_DEBIT: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_OPTION_CREDIT: String? = null
    @JvmField var TRANSACTION_MENU_SELECT_APP_OPTION_VOUCHER: String? = null
    @JvmField var TRANSACTION_SELECT_BRAND_TITLE: String? = null
    /**
     * The result strings come as TITLE and MESSAGE pairs for approved, refused and
     * check-signature. Approved adds a NO_BALANCE_DATA message and card-not-supported has a
     * message only.
     */
    @JvmField var TRANSACTION_RESULT_APPROVED_REMOVE_CARD_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_APPROVED_NO_BALANCE_DATA_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_REFUSED_REMOVE_CARD_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_CARD_NOT_SUPPORTED_MESSAGE: String? = null
    @JvmField var TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_TITLE: String? = null
    @JvmField var TRANSACTION_RESULT_CHECK_SIGNATURE_REMOVE_CARD_MESSAGE: String? = null
    /**
     * Preauth prevention has CARD_NOT_ACCEPTED and HELP messages for both DEBIT and PREPAID
     * funding sources.
     */
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_CARD_NOT_ACCEPTED: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_CARD_NOT_ACCEPTED: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_DEBIT_MESSAGE_HELP: String? = null
    @JvmField var TRANSACTION_PREAUTH_PREVENT_FUNDING_SOURCE_PREPAID_MESSAGE_HELP: String? = null
    /**
     * The VIEW_CONFIG_LABEL_* fields label configuration and version entries. URL labels come with
     * separate _FALLBACK partners for PAL, SYNC and CONFIG, but not for FIRMWARE.
     */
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
    /**
     * There are six TTS variants, one for each instrument-selection combination that includes QR.
     * The combinations without QR have no TTS field.
     */
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_MSR_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_ICC_MSR_QR: String? = null
    @JvmField var TTS_TRANSACTION_INSTRUMENT_SELECTION_NFC_ICC_MSR_QR: String? = null
    /**
     * These prefixed variants cover only the approved and refused remove-card messages; the other
     * result strings have no prefixed counterpart.
     */
    @JvmField var UX300_TRANSACTION_RESULT_APPROVED_REMOVE_CARD_MESSAGE: String? = null
    @JvmField var UX300_TRANSACTION_RESULT_REFUSED_REMOVE_CARD_MESSAGE: String? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order within the object's
     * static initialization. Every `= null` initializer above therefore runs before this block and
     * cannot overwrite a value stored during it. A new field with an initializer placed below this
     * block would run after it. The JVM runs this block once per class loader and thread-safely.
     */
    init {
        // System.loadLibrary maps the name to the platform file name and searches the library
        // path. If the library is missing, it throws UnsatisfiedLinkError, an Error, which
        // propagates as is from class initialization and leaves the object in an erroneous state.
        // Later accesses to any field then throw NoClassDefFoundError. Repeat calls with the same
        // name in the same class loader are ignored.
        System.loadLibrary("ipp_c")
        Loader.l(-827151504)
        // This call needs ipp_c to be loaded first; without the loadLibrary call above, the JVM
        // would find no implementation and throw UnsatisfiedLinkError here. Because it runs inside
        // class initialization, it runs once, before any field read returns.
        `$ipp_c$COI`()
    }

    @JvmStatic
    private external fun `$ipp_c$COI`()

}
