package com.adyen.ipp.core.localization

/**
 * Backend localized string keys for the network menu, payment, OPI, PAT, setup,
 * standalone and terminal admin screens.
 */
object BackendLocalizedStringKeys {

    // Payment related translations

    @JvmField var ONE_KEY_RATING_INSTRUCTION_SKIP: String? = null
    @JvmField var NEXO_INPUT_INSTRUCTION_SKIP_INPUT: String? = null

    /**
     * Kotlin will not smart-cast these public mutable fields after a null check, because another
     * assignment could happen between the check and the use. Copy the value into a local val, or
     * use the elvis operator, before relying on it being non-null.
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
    /**
     * The NEXO_PAYMENT_* fields are separate from the PAYMENT_* fields above them. Assigning one
     * never fills the other, so each has to be set on its own.
     */
    @JvmField var NEXO_PAYMENT_OPTIONS_MESSAGE: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_MESSAGE: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_NEXT_OPTION_MESSAGE: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_NEXT_PAY_ALL: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_HEADER: String? = null
    /**
     * The error text is held in two fields, MSG1 and MSG2, and each can be null independently.
     * Code that joins them has to cope with one being set while the other is still null.
     */
    @JvmField var NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG1: String? = null
    @JvmField var NEXO_PAYMENT_SPLIT_UNEQUALLY_ERROR_MSG2: String? = null

    // Partial Auth related translations

    @JvmField var PARTIAL_AUTH_APPROVED_MESSAGE: String? = null

    // Small Transaction Smart Preauth related translations

    @JvmField var SMALL_TRANSACTION_SMART_PREAUTH_MESSAGE_CARD_NOT_SUPPORTED_GENERIC: String? = null
    /**
     * There are two separate keys here, a generic one and a specific one, and either may be null
     * on its own. Falling back from one to the other is left to the code that reads them.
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
     * The OPI_ERROR_* keys are independent fields. Nothing here maps an error cause to a key, so
     * choosing the right one happens in the calling code.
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
     * Each OPI_VIRTUALRECEIPT_ITEM_*_NAME field is a separate label. If one is null while the
     * others are set, only that item is left without text.
     */
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_TOTALAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_TAXAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_SVCAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_PREPAIDAMOUNT_NAME: String? = null
    @JvmField var OPI_VIRTUALRECEIPT_ITEM_DSCTAMOUNT_NAME: String? = null

    // PAT related translations

    @JvmField var PAT_SHORTCUT_TITLE: String? = null
    /**
     * PAT_* keys are not shared with the PAYMENT_* or NEXO_PAYMENT_* keys of similar names. For
     * example, PAT_SPLIT_EQUALLY and PAYMENT_SPLIT_EQUALLY are two fields and may hold different
     * values.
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
    /**
     * There are three error fields, MSG1 to MSG3, and each is nullable on its own. Code that shows
     * them together has to handle any subset of them being null.
     */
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
     * Numeric suffixes such as _8 and _9 are only part of the identifier. Nothing in this object
     * looks fields up by number.
     */
    @JvmField var TERMINAL_ADMIN_MENU_CHOICE_8: String? = null
    @JvmField var TERMINAL_ADMIN_MENU_CHOICE_9: String? = null
    @JvmField var TERMINAL_ADMIN_CONFIRMATION_TITLE: String? = null
    @JvmField var TERMINAL_ADMIN_MKE: String? = null

    // Network menu translations

    @JvmField var NETWORK_MENU_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_DETAILS_TITLE: String? = null
    /**
     * These numbered suffixes are likewise only part of each name. Renaming or renumbering a field
     * changes the static field name that Java sees, which breaks every Java caller that refers to
     * it at compile time.
     */
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_01: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_03: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_04: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_05: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_06: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_07: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_OFF_EMPTY_STATE_SUB_TITLE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE: String? = null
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
    /**
     * FORGET_CONFIRM and FORGET_CONFIRM_WITHNAME are two distinct fields. Setting one never sets
     * the other, and either may still be null.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM_WITHNAME: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDPSK: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDSSID: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PROTOCOL: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PAIRWISE_CIPHER_TYPE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_GROUP_CIPHER_TYPE: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_LOCALLY: String? = null
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_REMOTELY: String? = null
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
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_EXPLANATION: String? = null
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_ETHERNET_RNDIS: String? = null
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_REBOOTING: String? = null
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
    @JvmField var SETUP_OTP_SCAN: String? = null
    @JvmField var SETUP_OTP_INFORMATION_TIMER: String? = null
    @JvmField var SETUP_OTP_INTRUCTIONS: String? = null
    @JvmField var SETUP_ONLINE_CONNECTED_TO: String? = null
    @JvmField var SETUP_SETTING_UP: String? = null

    // the following translations exist only for stand alone payments
    @JvmField var STANDALONE_PAYMENT_TITLE: String? = null
    @JvmField var STANDALONE_REFUND_TITLE: String? = null
    @JvmField var STANDALONE_MOTO_SUBTITLE: String? = null
    @JvmField var STANDALONE_CASHBACK_SUBTITLE: String? = null
    @JvmField var STANDALONE_CASHOUT_SUBTITLE: String? = null
    /**
     * A TERMINAL_ADMIN_ prefix inside the standalone block has no special meaning in this object.
     * The section comments only group the declarations and do not limit where a field is read.
     */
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
     * Like every other field here, these two start-transaction error keys stay null until
     * assigned. A null value means the key was never set and says nothing about whether the error
     * itself occurred.
     */
    @JvmField var STANDALONE_START_TX_ERROR_NO_CURRENCY: String? = null
    @JvmField var STANDALONE_START_TX_ERROR_GENERIC: String? = null

    // translation for final screen depending on card brand.

   @JvmField var POST_TX_THANK_YOU_MESSAGE_CARD_BRAND_SPECIFIC: String? = null
}
