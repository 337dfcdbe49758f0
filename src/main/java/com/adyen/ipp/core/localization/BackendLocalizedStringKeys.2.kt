package com.adyen.ipp.core.localization

/**
 * Holds one String per piece of device-setup, home-screen, installer and receipt text. Every
 * property is lateinit, so none has a value until code assigns one. Reading a property before that
 * throws UninitializedPropertyAccessException, which names the property. All assignments must
 * therefore finish before any screen or receipt reads from here. The type is non-null String, so
 * an assigned value is never null. Being internal, any code in the module can reassign a property,
 * and the last write wins. There are no initializers, so the order of declaration has no runtime
 * effect.
 */
internal object BackendLocalizedStringKeys {
    /**
     * Setup errors come in pairs: a base name, then the same name with _MITIGATION. A new error in
     * this group should keep that shape.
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
    /**
     * The time-limit error breaks the pair pattern. It has a _TITLE and a _MESSAGE rather than a
     * _MITIGATION.
     */
    lateinit var DEVICE_SETUP_ERROR_TIME_LIMIT_TITLE: String
    lateinit var DEVICE_SETUP_ERROR_TIME_LIMIT_MESSAGE: String
    lateinit var DEVICE_SETUP_ERROR_UNKNOWN: String
    lateinit var DEVICE_SETUP_ERROR_UNKNOWN_MITIGATION: String

    /**
     * This error has no _MITIGATION counterpart.
     */
    lateinit var DEVICE_SETUP_REGISTRATION_ERROR: String

    /**
     * These are notification message texts. CTA texts with the same HOME_NOTIFICATION_ prefix
     * follow below. Not every message has a CTA: LOW_BATTERY and CELLULAR_NO_SIM have none here.
     */
    lateinit var HOME_NOTICFICATION_SETUP_TERMINAL_MESSAGE: String
    lateinit var HOME_NOTIFICATION_CELLULAR_SIM_INSTALLED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_LOW_BATTERY_MESSAGE: String
    lateinit var HOME_NOTIFICATION_NETWORK_DISCONNECTED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_SETUP_NETWORK_MESSAGE: String
    lateinit var HOME_NOTIFICATION_LOW_STORAGE_MESSAGE: String
    lateinit var HOME_NOTIFICATION_LOW_STORAGE_CRITICAL_MESSAGE: String
    /**
     * This diagnostics text sits among the home notifications. Lookups go by property name, so
     * where it sits changes nothing.
     */
    lateinit var DIAGNOSTICS_MENU_DIAGNOSTICS_NETWORK_STATUS_CHECKING: String
    lateinit var HOME_NOTIFICATION_CTLS_UNAVAILABLE_POWER_ADAPTER_MESSAGE: String
    lateinit var HOME_NOTIFICATION_CELLULAR_NO_SIM_MESSAGE: String
    lateinit var HOME_NOTIFICATION_NETWORK_DISCONNECTED_BLUETOOTH_BASE_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_NOT_CONNECTED_MESSAGE: String
    lateinit var HOME_NOTIFICATION_BLUETOOTH_BASE_CONNECTION_ERROR_MESSAGE: String

    /**
     * Call-to-action labels for the notifications above. INSTALL_NOW and FIRMWARE_COMPLETE have no
     * matching _MESSAGE in this object.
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

    lateinit var HOME_SHORTCUT_ACTION_BLUETOOTH_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_DEFAULT_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_SALE_WAKE_UP_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_NEW_PAYMENT_LABEL: String
    lateinit var HOME_SHORTCUT_ACTION_PAY_TABLE_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_ADYEN_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_PAYMENTS_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_SETTINGS_LABEL: String
    lateinit var HOME_SHORTCUT_MENU_TRANSACTIONS_LABEL: String

    /**
     * Short labels shared across screens: buttons, yes/no answers, enabled/disabled values and
     * progress texts.
     */
    lateinit var DEVICE_SETUP_ERROR_CTA_SETTINGS: String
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

    lateinit var GENERAL_ENTER_AMOUNT: String
    lateinit var GENERAL_ENTER_CASH_AMOUNT: String
    lateinit var GENERAL_ENTER_SALES_AMOUNT: String

    /**
     * This is the only INPUT_ entry apart from the placeholder further down.
     */
    lateinit var INPUT_CONFIRM_DISCARD: String

    /**
     * DCC texts for screens. Receipt-side DCC texts are separate ITEM_DCC* entries, such as
     * ITEM_DCCMARKUP_ECB next to DCC_MARKUP_ECB here.
     */
    lateinit var DCC_PRE_AUTH_DISCLAIMER: String
    lateinit var DCC_PRE_AUTH_DISCLAIMER_TITLE: String
    lateinit var DCC_MARKUP: String
    lateinit var DCC_MARKUP_ECB: String
    lateinit var DCC_NO_EXPLANATION: String

    /**
     * Install-menu texts: titles, subtitles, labels, and the delete flows for releases and
     * packages. Each delete flow has START_TITLE, START_MESSAGE, FAIL, SUCCESS and PROGRESS.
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
    /**
     * Despite its place in the install-menu block, this is a splits text. Moving it would have no
     * effect.
     */
    lateinit var ENTER_SPLITS_ENTER_SPLITS: String

    /**
     * The release delete flow has START_TITLE, START_MESSAGE, FAIL, SUCCESS and PROGRESS. The
     * package delete flow below has the same five.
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
     * Installer progress and status texts, then base-station update texts. Several base-station
     * errors are declared with a space before the colon. That does not change the property name.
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
     * Receipt item texts. An ITEM_*_NAME property is a field label. Other suffixes under the same
     * stem are values for that field. For example, ITEM_CVMRES_NAME pairs with NOCVM, PIN and
     * MOBILE here, and with SIGNATURE further down.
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
     * Japanese payment-method values. ITEM_JPPAYMENTCODE_NAME, ITEM_JPINSTALLMENT_NAME and
     * ITEM_JPPRODUCTTYPE_NAME are the related labels.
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
    lateinit var ITEM_CVMRES_NAME: String
    lateinit var ITEM_CVMRES_NOCVM: String
    lateinit var ITEM_CVMRES_PIN: String
    lateinit var ITEM_CVMRES_MOBILE: String
    lateinit var ITEM_REFUSED_NAME: String
    lateinit var ITEM_REFUNDED_NAME: String
    lateinit var ITEM_CANCELLED_NAME: String
    /**
     * ITEM_DCCEXPLANATION has no _NAME suffix. It is a free text line rather than a field label.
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
    /**
     * ITEM_POSENTRYMODE_NAME is the label. The ITEM_POS_ENTRY_MODE_* properties are its values,
     * covering MSR, ICC, MKE, barcode and the two contactless modes.
     */
    lateinit var ITEM_POSENTRYMODE_NAME : String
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
     * ITEM_ACCOUNTTYPE_NAME is the label, with its values under ITEM_ACCOUNT_TYPE_. Product type
     * and funding source below follow the same label-then-values layout.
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
    lateinit var ITEM_FUNDINGSOURCE_NAME: String
    lateinit var ITEM_FUNDINGSOURCE_CREDIT: String
    lateinit var ITEM_FUNDINGSOURCE_DEBIT: String
    lateinit var ITEM_FUNDINGSOURCE_CHARGE: String
    lateinit var ITEM_FUNDINGSOURCE_PREPAID: String
    lateinit var ITEM_FUNDINGSOURCE_DEFERREDDEBIT : String

    /**
     * This is a CVM result value that belongs with the ITEM_CVMRES_ entries above.
     */
    lateinit var ITEM_CVMRES_SIGNATURE : String

    /**
     * Transaction-type values. UNKNOWN covers any type without its own entry.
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
     * Totals-report row names, then header and period texts. ITEM_TOTALS_EMPTY is the text for a
     * report with no totals.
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
}
