package com.mirivo.pinpad;

/**
 * Payment configuration keys usage
 */
public enum PaymentConfigKeyUsage {
	
	/**
	 * The first usage covers EMV configuration together with the BIN range.
	 */
	EMV_CONFIG_AND_BIN_RANGE,
	
	BIN_RANGE

}
