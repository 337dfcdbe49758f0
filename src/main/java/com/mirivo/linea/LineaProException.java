package com.mirivo.linea;

import java.io.IOException;

/**
 * Provides information about errors.
 */
public class LineaProException extends IOException {
	/**
	 * Error code when no error has occurs.
	 */
	public static int ERROR_NO = 0;
	/**
	 * General error.
	 */
	public static int ERROR_GENERAL = 0x01;
	/**
	 * Invalid length of the data.
	 */
	public static int ERROR_INVALID_LENGTH = 0x02;
	/**
	 * Invalid value of the data.
	 */
	public static int ERROR_INVALID_VALUE = 0x03;
	/**
	 * Invalid command (command not found or not supported).
	 */
	public static int ERROR_INVALID_COMMAND = 0x04;
	/**
	 * Timeout.
	 */
	public static int ERROR_TIMEOUT = 0x05;
	/**
	 * No permission to execute the command.
	 */
	public static int ERROR_NO_PERM = 0x06;
	/**
	 * Invalid key.
	 */
	public static int ERROR_INVALID_KEY = 0x07;
	/**
	 * Invalid log-in.
	 */
	public static int ERROR_INVALID_AUTH = 0x08;
	/**
	 * Device is busy now.
	 */
	public static int ERROR_BUSY = 0x09;
	/**
	 * No data.
	 */
	public static int ERROR_NO_DATA = 0x0A;
	/**
	 * First data.
	 */
	public static int ERROR_FIRST_DATA = 0x0B;
	/**
	 * Last data.
	 */
	public static int ERROR_LAST_DATA = 0x0C;
	/**
	 * COM error.
	 */
	public static int ERROR_COM = 0x0D;
	/**
	 * Flash error.
	 */
	public static int ERROR_FLASH = 0x0E;
	/**
	 * Crypto error.
	 */
	public static int ERROR_CRYPT = 0x0F;
	/**
	 * Out of memory.
	 */
	public static int ERROR_OUT_OF_MEMORY = 0x10;
	/**
	 * Configuration error.
	 */
	public static int ERROR_CONFIG = 0x11;
	/**
	 * EMV error.
	 */
	public static int ERROR_EMV = 0x12;
	/**
	 * Device is tampered.
	 */
	public static int ERROR_TAMPERED = 0x13;
	
	private static final long serialVersionUID = 1L;
	
	private final int mErrorCode;
	
	/**
	 * Creates error object.
	 * 
	 * @param code Error code.
	 */
	public LineaProException(int code) {
		// The message is built from the code before the field is set, because the super call must
		// come first; a static helper can be used there.
		super(getErrorAsString(code));
		this.mErrorCode = code;
	}
	
	/**
	 * Codes 0x00 to 0x13 get fixed text. Any other code gives "Unspecified error code" and the
	 * code in decimal, so 0x20 reads "Unspecified error code 32".
	 */
	private static String getErrorAsString(int code) {
		switch (code) {
		case 0x00: 
			return "No error";
		case 0x01: 
			return "General error";
		case 0x02: 
			return "Invalid length";
		case 0x03: 
			return "Invalid value";
		case 0x04: 
			return "Invalid command";
		case 0x05: 
			return "Timeout";
		case 0x06: 
			return "No permission";
		case 0x07: 
			return "Invalid key";
		case 0x08: 
			return "Invalid authentication";
		case 0x09: 
			return "Busy";
		case 0x0A: 
			return "No data";
		case 0x0B: 
			return "First data";
		case 0x0C: 
			return "Last data";
		case 0x0D: 
			return "COM error";
		case 0x0E: 
			return "Flash error";
		case 0x0F: 
			return "Crypt error";
		case 0x10: 
			return "Out of memory";
		case 0x11: 
			return "Configuration error";
		case 0x12: 
			return "EMV error";
		case 0x13: 
			return "Tampered";
		default:
			return "Unspecified error code " + code;
		}
	}
	
	/**
	 * Returns internal error code.
	 * @return Internal error code.
	 */
	public int getErrorCode() {
		// This is the code as passed to the constructor, even when it is outside the known range.
		return mErrorCode;
	}
	
	@Override
	public String toString() {
		return getErrorAsString(mErrorCode);
	}
}
