/*
 * Reports app and device facts: the package id, the version name and code from the PackageManager,
 * an OS name found by matching the SDK level against Build.VERSION_CODES, and a multi-line dump of
 * Build fields and JVM system properties. The CallbackContext overloads pass the plain getters'
 * results straight to the JavaScript side. When the package lookup fails, the getters fall back to
 * "unknown" or -1 instead of throwing.
 */
package es.talrolin.pos.platform.System;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Enumeration;

import org.apache.cordova.CallbackContext;

public class SystemInfo {
    private final Context context;

    public SystemInfo(Context context) {
        // Keeps the application context, so this object does not hold on to an activity that was
        // passed in.
        this.context = context.getApplicationContext();
    }

    public void getAppVersionName(CallbackContext callbackContext) {
        callbackContext.success(getAppVersionName());
    }

    public void getAppVersionCode(CallbackContext callbackContext) {
        callbackContext.success(getAppVersionCode());
    }

    public String getAppVersionName() {
        try {
            PackageInfo packageInfo = getPackageInfo();
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    public String getAppId() {
        return context.getPackageName();
    }

    /**
     * On API 28 and later getLongVersionCode puts versionCodeMajor in the upper 32 bits, and the
     * int cast keeps only the lower 32, which is versionCode. With major 1 and code 42 the long is
     * 4294967338 and the result is 42.
     */
    public int getAppVersionCode() {
        try {
            PackageInfo packageInfo = getPackageInfo();

            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
                return (int) packageInfo.getLongVersionCode();
            else
                return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public String getOsName() {
        // Stays UNKNOWN when no constant matches. When several constants share the SDK value, the
        // last one in getFields order wins; for example, SDK_INT 28 matches P and gives "Android
        // P".
        String fieldName = "UNKNOWN";

        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            try {
                // For static fields, getInt ignores its object argument. Only the int constants are
                // read: a test host may add fields of other types to the class.
                if (field.getType() == int.class && field.getInt(Build.VERSION_CODES.class) == Build.VERSION.SDK_INT) {
                    fieldName = field.getName();
                }
            } catch (IllegalAccessException e) {
                // An access failure on one field is printed, and the loop goes on with the
                // remaining fields.
                e.printStackTrace();
            }
        }

        return String.format("Android %s", fieldName);
    }

    public String getOsVersion() {
        return String.format("%s (sdk=%s)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }

    /**
     * Case-insensitive match on exactly two model names; any other device returns false.
     */
    public boolean shouldIgnoreLicenseCheck() {
        return (Build.MODEL.equalsIgnoreCase("Saturn1000F2") || Build.MODEL.equalsIgnoreCase("S1E2L"));
    }

    public String getInfo() {
        final StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("System info:\n");
        sBuilder.append(String.format("\t- Application Id: %s\n", getAppId()));
        sBuilder.append(String.format("\t- App Version: %s\n", getAppVersionName()));
        sBuilder.append(String.format("\t- App Version Code: %s\n", getAppVersionCode()));
        sBuilder.append(String.format("\t- Release: %s\n", Build.VERSION.RELEASE));
        sBuilder.append(String.format("\t- Brand: %s\n", Build.BRAND));
        sBuilder.append(String.format("\t- Model: %s\n", Build.MODEL));
        sBuilder.append(String.format("\t- ID: %s\n", Build.ID));
        sBuilder.append(String.format("\t- SDK: %s\n", Build.VERSION.SDK_INT));
        sBuilder.append(String.format("\t- Manufacture: %s\n", Build.MANUFACTURER));
        sBuilder.append(String.format("\t- User: %s\n", Build.USER));
        sBuilder.append(String.format("\t- Type: %s\n", Build.TYPE));
        sBuilder.append(String.format("\t- Base: %s\n", android.os.Build.VERSION_CODES.BASE));
        sBuilder.append(String.format("\t- Incremental: %s\n", Build.VERSION.INCREMENTAL));
        sBuilder.append(String.format("\t- Board: %s\n", Build.BOARD));
        sBuilder.append(String.format("\t- Bootloader: %s\n", Build.BOOTLOADER));
        sBuilder.append(String.format("\t- Hardware: %s\n", Build.HARDWARE));
        sBuilder.append(String.format("\t- Display: %s\n", Build.DISPLAY));
        sBuilder.append(String.format("\t- Host: %s\n", Build.HOST));
        sBuilder.append(String.format("\t- FingerPrint: %s\n", Build.FINGERPRINT));
        sBuilder.append(String.format("\t- Serial: %s\n", Build.SERIAL));
        // Appends every JVM system property after the Build fields, in the order Properties
        // enumerates its names.
        Enumeration emu = System.getProperties().propertyNames();
        while (emu.hasMoreElements()) {
            String next = (String)emu.nextElement();
            sBuilder.append(String.format("\t- %s: %s\n", next, System.getProperty(next)));
        }

        return sBuilder.toString();
    }

    /**
     * Flags 0 requests only the basic PackageInfo; both callers catch NameNotFoundException and
     * return their fallback value.
     */
    private PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
