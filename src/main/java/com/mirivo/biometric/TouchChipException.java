/*
 * Turns a numeric module error code into an IOException whose message is looked up from that code.
 * TouchChip.parseResponse throws it with the negated decimal status read from a device reply, but
 * only when that status is nonzero; for example, a status of 3 arrives here as -3 and is described
 * as "Identify error". Because the class extends IOException, code that catches IOException also
 * catches these module errors, and getErrorCode gives back the number.
 */
package com.mirivo.biometric;

import java.io.IOException;

/**
 * <p>Signals that an error has been reported while using TouchChip
 * device.</p>
 */
public final class TouchChipException extends IOException {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps a code to fixed text through a single switch. The order of the cases has no effect:
	 * each listed code returns its own string, and any code without a case falls through to the
	 * generic message after the switch.
	 */
	private static String getDescription(final int errorCode) {
		switch (errorCode) {
		// Zero has a description, but parseResponse never throws for a zero status. The two
		// constructors that leave the code at zero do not call this method.
		case 0:
			return "Success return status";
		case -3:
			return "Identify error";
		case -2:
			return "Invalid command length";
		case -1:
			return "Invalid command";
		case -4:
			return "Invalid command parameter";
		case -7:
			return "Duplication error";
		case -6:
			return "Not enough internal memory for the requested operation";
		case -5:
			return "No data";
		case -1009:
			return "Not enough permanent memory to store data";
		case -1006:
			return "Not enough memory to process given operation";
		case -1007:
			return "Failure of external memory allocation function";
		case -1008:
			return "Passed data are too large";
		case -1004:
			return "Invalid parameter error";
		case -1005:
			return "Invalid handle error";
		case -30002:
			return "Memory allocation failure";
		case -30003:
			return "Bad parameter was provided";
		case -30008:
			return "Unknown data type was provided or requested";
		case -30007:
			return "Unknown envelope type was provided or requested";
		case -30011:
			return "Error in data format";
		case -30010:
			return "Error in output encoding";
		case -30009:
			return "Error in input decoding";
		case -30012:
			return "Missing information";
		case -30013:
			return "Templates or images cannot be combined";
		case -30006:
			return "Provided buffer is too small";
		case -30005:
			return "Functionality is not supported by this library version";
		case -30001:
			return "Generic error";
		case -30099:
			return "Internal error";
		case -1033:
			return "Function failed";
			
		case -1038:
			return "Not enough memory on TFM to process given operation";
		case -1042:
			return "Bad biometric template";
		case -1040:
			return "Cannot connect to TFM";
		case -1039:
			return "Connection is already opened";
		case -1041:
			return "Timeout elapsed";
		case -1037:
			return "TFM has returned wrong or unexpected response";
		case -1036:
			return "Invalid form of PT_INPUT_BIR structure";
		case -1045:
			return "Attempt to import anti spoofing info to TFM";
		case -1043:
			return "Requested slot was not found";
		case -1001:
			return "General or unknown error status";
		case -1003:
			return "PerfectTrust API has been already initialized";
		case -1002:
			return "PerfectTrust API wasn't initialized";
		

		case -1076:
			return "Connection interrupted because of suspend request";
		case -1080:
			return "Sensor is not calibrated";
		case -1077:
			return "Device not found";
		case -1079:
			return "Host hardware doesn't support requested communication speed";
		case -1081:
			return "Firmware is missing or corrupted, device is running in safe mode";
		case -1082:
			return "Sensor hardware error occurred";
		case -1078:
			return "Device doesn't work as expected";
			

		case -1096:
			return "Device is already opened for exclusive access by somebody else";
		case -1095:
			return "HW random number generator initialization failed";
		case -1094:
			return "Bad symmetric key used";
		case -1093:
			return "Key too long case probably due to the export regulations";
		case -1092:
			return "Padding error detected during crypto operation";
		case -1090:
			return "General crypto error";
		case -1091:
			return "Requested cryptographic mechanism is not supported";
			

		case -1068:
			return "Attempt to upgrade to same firmware version";
		case -1055:
			return "Power off attempt failed";
		case -1075:
			return "Attempt to upgrade to older firmware version";
		case -1073:
			return "Gain offset calibration error";
		case -1064:
			return "Calibration failed";
		case -1050:
			return "Timeout for biometric operation has expired";
		case -1063:
			return "Requested functionality or value of parameter is not supported";
			

		case -1086:
			return "General NVM error";
		case -1089:
			return "Attempt to access non-existing internal NVM file";
		case -1088:
			return "NVM read operation failed";
		case -1087:
			return "NVM write operation failed";
		case -1085:
			return "Overflow of One Time Password sequence number";
		case -1084:
			return "Secure channel has been already established";
			

		case -1053:
			return "Authentication failed";
		case -1097:
			return "Used wrong finger data access rights";
			

		case -1070:
			return "The measured values are out of allowable limits";
		case -1052:
			return "Biometric operation canceled";
		case -1071:
			return "Too many bad lines";
		case -1061:
			return "Purpose parameter or BIR's purpose is invalid for given operation";
		case -1067:
			return "Diagnostics failed";
		case -1062:
			return "Finger swipe is too bad for image reconstruction";
		case -1069:
			return "No sensor";
		case -1072:
			return "Sensor is not repairable";
		case -1065:
			return "Anti spoofing data were not captured";
		case -1060:
			return "I2C EEPROM error occurred";
		case -1059:
			return "Touch chip error occurred";
	
		case -1010:
			return "There is more data to return than the supplied buffer can contain";

		case -1058:
			return "Session was terminated";
		case -1057:
			return "General communication error";
		case -1056:
			return "Function or service is not implemented";
		case -1051:
			return "Failure of template consolidation";
		case -1046:
			return "Access to operation is denied";
		case -1044:
			return " Attempt to export anti spoofing info from TFM";
			

		case -1049:
			return "No template was captured in current session";
		case -1083:
			return "Session was not authenticated yet";
		case -1054:
			return "Unknown command";
		case -1074:
			return "Asynchronous power shut down";
			

		case -1099:
			return "No data found";
		case -1098:
			return "Last match data don't exist";
		case -1066:
			return "Sensor latch-up event detected";
		}
		
		// Reached for every code without a case; for example, -42 gives "Unspecified error code
		// -42". Codes the table does not know therefore still produce a readable message that
		// carries the number.
		return "Unspecified error code " + errorCode;
	}

	/**
	 * Holds the code given at construction. The no-argument and String constructors set it to
	 * zero, so a zero here cannot tell those forms apart from an explicit code of 0.
	 */
	private final int mErrorCode;

	/**
	 * Instantiates a new TouchChipException.
	 */
	public TouchChipException() {
		// No detail message is passed to IOException here, so getMessage returns null for
		// exceptions built this way.
		mErrorCode = 0;
	}

	/**
	 * Instantiates a new TouchChipException.
	 *
	 * @param errorCode the error code
	 */
	public TouchChipException(final int errorCode) {
		// The description is resolved once, at construction, and becomes the detail message.
		// getMessage and getErrorCode therefore both reflect the same code given here.
		super(getDescription(errorCode));
		mErrorCode = errorCode;
	}

	/**
	 * Instantiates a new TouchChipException.
	 *
	 * @param message the detail message.
	 */
	public TouchChipException(final String message) {
		// The caller's text becomes the message as given, and the code stays zero, the same value
		// that the description table lists as success.
		super(message);
		mErrorCode = 0;
	}

	/**
	 * Gets the error code.
	 *
	 * @return the error code
	 */
	public int getErrorCode() {
		return mErrorCode;
	}
}
