/*
 * Turns a nonzero status byte from a hub response into an IOException whose message describes the
 * error, while keeping the raw code for callers.
 */
package com.mirivo.hub;

import java.io.IOException;

public class HubException extends IOException {

	/**
	 * Codes not listed here, such as 1, fall to the default branch, which puts the number itself
	 * in the message.
	 */
	private static String getDescription(int errorCode) {
		switch (errorCode) {
		case 19: // Hub.ERROR_COMMUNICATION
			return "Communication error";
		case 3: // Hub.ERROR_SLAVE
			return "Slave ID is not available";
		case 4: // Hub.ERROR_INVALID_COMMAND
			return "Invalid command INS";
		case 2: // Hub.ERROR_INVALID_LENGTH
			return "Wrong data field length";
		case 20: // Hub.ERROR_NVRAM
			return "Error with NV memory";
		case 5: // Hub.ERROR_TIMEOUT
			return "Timeout occurred during command reception";
		default:
			return "Unknown error code " + errorCode;
		}
	}

	private static final long serialVersionUID = 4437570561412800014L;

	private final int mErrorCode;

	/**
	 * Hub passes the status byte masked to the range 0-255, so it is never negative.
	 */
	public HubException(int errorCode) {
		super(getDescription(errorCode));
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
