/*
 * Reports the app's identity and the device's Android build details, some of them through Cordova
 * callbacks. The version code, version name and app id are fixed literals that getInfo repeats by
 * value, so a version bump must change both places. The OS name comes from reflection over
 * Build.VERSION_CODES. The class holds no state.
 */
package es.talrolin.pos.platform.plugins.System;

import android.os.Build;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.cordova.CallbackContext;

public class SystemInfo {

	/**
	 * Sends the same literal that the no-argument overload returns to the Cordova caller.
	 */
	public void getAppVersionName(CallbackContext callbackContext) {
		callbackContext.success(getAppVersionName());
	}
	
	public void getAppVersionCode(CallbackContext callbackContext) {
		callbackContext.success(getAppVersionCode());
	}
	
	public int getAppVersionCode() {
		return 25052;
	}

	public String getAppVersionName() {
		return "4.1.25052";
	}

	public String getOsName() {
		String name = "UNKNOWN";
		// The loop has no break, so if several constants equal SDK_INT the last one scanned wins.
		// With no match the result is "Android UNKNOWN".
		for (Field f : Build.VERSION_CODES.class.getFields()) {
			try {
				// The fields are static, so the object passed to getInt is ignored.
				if (f.getInt(Build.VERSION_CODES.class) == Build.VERSION.SDK_INT) {
					name = f.getName();
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return String.format("Android %s", name);
	}

	public String getOsVersion() {
		// For example, RELEASE "13" with SDK_INT 33 gives "13 (sdk=33)".
		return String.format("%s (sdk=%s)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
	}

	public boolean shouldIgnoreLicenseCheck(){
		// The match ignores case, so "s1e2l" also returns true.
		return (Build.MODEL.equalsIgnoreCase("Saturn1000F2") || Build.MODEL.equalsIgnoreCase("S1E2L"));
	}

	public String getInfo(){
		StringBuilder info = new StringBuilder();

		info.append("System info:\n");
		// These first three values duplicate getAppId, getAppVersionName and getAppVersionCode
		// rather than calling them.
		info.append(String.format("\t- Application Id: %s\n", "es.talrolin.pos.orders"));
		info.append(String.format("\t- App Version: %s\n", "4.1.25052"));
		info.append(String.format("\t- App Version Code: %s\n", 25052));
		info.append(String.format("\t- Release: %s\n", Build.VERSION.RELEASE));
		info.append(String.format("\t- Brand: %s\n", Build.BRAND));
		info.append(String.format("\t- Model: %s\n", Build.MODEL));
		info.append(String.format("\t- ID: %s\n", Build.ID));
		info.append(String.format("\t- SDK: %s\n", Build.VERSION.SDK_INT));
		info.append(String.format("\t- Manufacture: %s\n", Build.MANUFACTURER));
		info.append(String.format("\t- User: %s\n", Build.USER));
		info.append(String.format("\t- Type: %s\n", Build.TYPE));
		info.append(String.format("\t- Base: %s\n", Build.VERSION_CODES.BASE));
		info.append(String.format("\t- Incremental: %s\n", Build.VERSION.INCREMENTAL));
		info.append(String.format("\t- Board: %s\n", Build.BOARD));
		info.append(String.format("\t- Bootloader: %s\n", Build.BOOTLOADER));
		info.append(String.format("\t- Hardware: %s\n", Build.HARDWARE));
		info.append(String.format("\t- Display: %s\n", Build.DISPLAY));
		info.append(String.format("\t- Host: %s\n", Build.HOST));

		info.append(String.format("\t- FingerPrint: %s\n", Build.FINGERPRINT));

		info.append(String.format("\t- Serial: %s\n", Build.SERIAL));

		Properties p = System.getProperties();
		Enumeration<?> keys = p.propertyNames();

		// The system properties come in whatever order the enumeration yields, and the list
		// includes default values.
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			info.append(String.format("\t- %s: %s\n", key, System.getProperty(key)));
		}

		return info.toString();
	}
	
	public String getAppId() {
		
		return "es.talrolin.pos.orders";
	}
}
