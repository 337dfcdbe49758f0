package com.adyen.ipp.core.localization

/**
 * String resource keys used by backend APIs
 */
object BackendLocalizedStringKeys {

    /**
     * Every property here is lateinit, so reading one before something has assigned it throws
     * UninitializedPropertyAccessException rather than returning null or an empty string. Each key
     * must be set before the first screen that reads it. Adding a property means also adding its
     * assignment, or the first read fails at runtime.
     */
    lateinit var MENU_SOFTWARE_VERSION: String

    /**
     * Code outside this object cannot test whether a property is set yet, because Kotlin only
     * allows ::isInitialized on a lateinit property from its own type, an enclosing type or the
     * same file. Callers must rely on assignment happening before the first read.
     */
    lateinit var MENU_SOFTWARE_UPDATE_PACKAGES: String

    /**
     * These are vars on a singleton, so a later assignment replaces the value for every later
     * reader. A String already read stays as it was, since strings are immutable.
     */
    lateinit var MENU_SOFTWARE_UPDATE_RESTART: String

    lateinit var MENU_SOFTWARE_TITLE: String

    lateinit var MENU_SOFTWARE_UPDATE_REBOOT: String

    lateinit var MENU_SOFTWARE_UPDATE_ANDROID: String

    lateinit var MENU_TRANSACTIONS_TITLE: String

    lateinit var MENU_TRANSACTIONS_NEW: String

    lateinit var MENU_TRANSACTIONS_HISTORY: String

    /**
     * This key and MENU_TX_HISTORY_EMPTY_STATE_NO_TRANSACTIONS are separate properties. Assigning
     * one does not set the other, so both need values if both are read.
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
     * The transaction-state values from APPROVED to UNKNOWN are distinct properties. Any code that
     * maps a state to one of them needs all six assigned, including the fallback.
     */
    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_APPROVED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_DECLINED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_REFUND_REQUESTED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_CANCELED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_ERROR: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_TX_STATE_UNKNOWN: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_ENTRY_MODE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_CTLS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_MSR: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_ICC: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_QR_CODE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_OCR: String

    /**
     * The name is used exactly as declared. Callers must refer to it with this spelling, and
     * renaming it changes every reference.
     */
    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_ENTRY_MODE_UNKOWN: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_REFERENCE_AMOUNT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_TX_REFUND_AMOUNT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_VOID_REQUESTED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_REFUND_REQUESTED: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_COMPLETION: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_AMOUNT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_SENT: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_COMPLETION_NOT_REQUIRED: String

    /**
     * The TRUE and FALSE variants are separate keys, so showing a boolean flag needs both assigned
     * even if only one case ever occurs.
     */
    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_TRUE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_VALUE_REFUND_REQUESTED_FALSE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_MORE_DETAILS: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_LABEL_SOFTWARE_VERSION: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_ERROR_NO_TX_DATA: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_TITLE: String

    lateinit var MENU_TX_HISTORY_TX_DETAILS_PROGRESS_LOADING: String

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

    /**
     * This key and MERCHANT_MENU_LABEL_ERASE_CONFIG_TITLE are independent properties. Setting one
     * leaves the other unassigned.
     */
    lateinit var MERCHANT_MENU_ERASE_CONFIG_TITLE: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_TX_VOID_REQUEST_SUCCESS: String

    lateinit var MERCHANT_MENU_LABEL_TX_ACTIONS: String
    /**
     * This run of receipt-action keys has no blank lines between entries, unlike the rest of the
     * file. They are still ordinary independent lateinit properties with the same
     * assign-before-read rule.
     */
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

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_CONFIRM: String

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_PROGRESS: String

    lateinit var MERCHANT_MENU_LABEL_FACTORY_DEFAULT_REBOOTING: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_ERROR_GENERIC_MESSAGE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_UNEXPECTED_ERROR: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_GENERIC_ERROR: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_HELP: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_COMMUNICATION_FAIL: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_MISSING_INFO: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_NO_RESPONSE: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_COMM_TIMEOUT: String

    lateinit var MERCHANT_MENU_LABEL_SELF_BOARDING_NOT_ALLOWED: String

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
     * Only the first subtitle has ON and OFF variants. Subtitles 02 to 04 are single keys that are
     * used in both Bluetooth states.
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

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTING: String

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_DEVICES_CONNECTED_SUCCESS: String

    /**
     * A successful connection without IP access is its own outcome, separate from both
     * CONNECTED_SUCCESS and CONNECTED_FAILED. Each of the three needs a value.
     */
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

    lateinit var NETWORK_MENU_NETWORK_BLUETOOTH_CONNECTION_ERROR_MAX_DEVICES: String

    /**
     * This is the call-to-action that goes with the MAX_DEVICES error above, and it is assigned
     * separately from that message.
     */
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

    /**
     * The ACTIVE and INACTIVE state labels are separate properties. Both must be set before a
     * screen can show either state.
     */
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

    /**
     * This is a message key, unlike the LABEL keys above it, and it is assigned independently of
     * NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMSI.
     */
    lateinit var NETWORK_MENU_NETWORK_CELLULAR_IMSI_MESSAGE: String


}
