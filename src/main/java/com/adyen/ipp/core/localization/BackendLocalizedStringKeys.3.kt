package com.adyen.ipp.core.localization

/**
 * Localized string keys used for backend-driven text.
 */
object BackendLocalizedStringKeys {
    @JvmField var ITEM_VOIDAMOUNTFULL_NAME: String? = null
    /**
     * Entries are declared in ordinal character order, where '_' (0x5F) sorts after digits and
     * capital letters. ITEM_VOIDAMOUNTFULL_NAME comes before ITEM_VOIDAMOUNT_NAME because 'F'
     * (0x46) is less than '_'. New entries go at their sorted position.
     */
    @JvmField var ITEM_VOIDAMOUNT_NAME: String? = null
    @JvmField var ITEM_VOIDDATE_NAME: String? = null
    @JvmField var ITEM_VOIDTIME_NAME: String? = null
    /**
     * This sorts after ITEM_VOIDTIME_NAME because '_' comes after 'T' at the fifth letter of that
     * word.
     */
    @JvmField var ITEM_VOID_NAME: String? = null
    @JvmField var ITEM_VOUCHERACQUIRERREFERENCE_NAME: String? = null
    @JvmField var ITEM_VOUCHERAUTHORIZATIONREFERENCE_NAME: String? = null
    @JvmField var ITEM_VOUCHERPRODUCTNAME_NAME: String? = null
    @JvmField var ITEM_WALLETDCCAMOUNT_NAME: String? = null
    @JvmField var ITEM_WALLETDCCRATE_NAME: String? = null
    @JvmField var ITEM_WALLETOPERATIONTYPE_NAME: String? = null
    @JvmField var ITEM_WALLETTRANSACTIONREFERENCE_NAME: String? = null
    @JvmField var KEY_RECOVERY_DIALOG_DESCRIPTION_SKIP_LOADING_PIN_KEY: String? = null
    @JvmField var KEY_RECOVERY_DIALOG_TITLE_SKIP_LOADING_PIN_KEY: String? = null
    @JvmField var KEY_RECOVERY_ERROR_LOADING_PAYMENT_KEYS: String? = null
    @JvmField var KEY_RECOVERY_PROGRESS_MESSAGE_LOADING_PAYMENT_KEYS: String? = null
    @JvmField var KIOSK_MODE_EXIT_CTA: String? = null
    @JvmField var KIOSK_MODE_EXIT_INFORMATION: String? = null
    @JvmField var KIOSK_MODE_EXIT_INSTRUCTIONS: String? = null
    @JvmField var LANGUAGE: String? = null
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
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_GENERIC_CTA: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_NO_NETWORK_CTA: String? = null
    @JvmField var MENU_CONFIGURATION_ERROR_RESET: String? = null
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
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_CELLULAR_LABEL: String? = null
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_ETHERNET_LABEL: String? = null
    /**
     * FAILURES comes before FAILURE_CARD_MESSAGE because 'S' (0x53) sorts before '_' (0x5F).
     */
    @JvmField var MENU_DIAGNOSTICS_SYSTEM_FAILURES: String? = null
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
    /**
     * MENU_DIAGOSTICS_ sorts after every MENU_DIAGNOSTICS_ entry because 'O' follows 'N' at the
     * fifth letter of that word. That is why it sits here and not among the other remote support
     * entries.
     */
    @JvmField var MENU_DIAGOSTICS_REMOTE_SUPPORT_ERROR_INCORRECT_OTP: String? = null
    @JvmField var MENU_DISPLAY_BRIGHTNESS: String? = null
    @JvmField var MENU_DISPLAY_BRIGHTNESS_DEFAULT: String? = null
    @JvmField var MENU_DISPLAY_TITLE: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_ACTION_REPORT: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_ACTION_START: String? = null
    /**
     * A name that is a prefix of others comes before them, so BATTERY precedes
     * BATTERY_ADVANCED_OPTIONS.
     */
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY: String? = null
    @JvmField var MENU_HARDWARE_DIAGNOSTICS_BATTERY_ADVANCED_OPTIONS: String? = null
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
     * Digits sort before letters, so the 2_4 and 5_0 entries come ahead of AUTOMATIC, CTA and
     * TITLE.
     */
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_2_4: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_5_0: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_AUTOMATIC: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_CTA: String? = null
    @JvmField var MENU_NETWORK_WIFI_FREQUENCY_BAND_TITLE: String? = null
    @JvmField var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_CTA: String? = null
    @JvmField var MENU_NETWORK_WIFI_TROUBLESHOOTING_FREQUENCY_BAND_EXPLANATION: String? = null
    @JvmField var MENU_REGULATORY_INFO_ELECTRONIC_LABELS: String? = null
    @JvmField var MENU_REGULATORY_INFO_HARDWARE_VERSION: String? = null
    @JvmField var MENU_REGULATORY_INFO_NO_INFORMATION: String? = null
    @JvmField var MENU_REGULATORY_INFO_OPERATING_SYSTEM_VERSION: String? = null
    @JvmField var MENU_REGULATORY_INFO_TERMINAL_MODEL: String? = null
    @JvmField var MENU_SCREEN_LOCK_TITLE: String? = null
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
    @JvmField var MENU_SOFTWARE_STATUS: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_ADK_DOWNGRADE_NOT_ALLOWED: String? = null
    /**
     * The trailing underscore is part of the field name, and callers must spell it the same way.
     */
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
    /**
     * UP_TO_DATE comes after UPDATING and UPDATE_ entries because '_' sorts after 'D' at the third
     * letter.
     */
    @JvmField var MENU_SOFTWARE_STATUS_UP_TO_DATE: String? = null
    @JvmField var MENU_SOFTWARE_STATUS_VERIFYING_UPDATE: String? = null
}
