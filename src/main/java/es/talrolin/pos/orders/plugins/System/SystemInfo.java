/*
 * Reports the app's fixed identity (id, version name and code) and the Android release it runs on,
 * the latter read from android.os.Build. The two CallbackContext overloads pass the version values
 * to Cordova as success results, and the other methods return them directly.
 */
package es.talrolin.pos.orders.plugins.System;

import android.os.Build;

import java.lang.reflect.Field;

import org.apache.cordova.CallbackContext;

public class SystemInfo {

   public void getAppVersionName(CallbackContext callbackContext) {
      callbackContext.success(this.getAppVersionName());
   }

   public void getAppVersionCode(CallbackContext callbackContext) {
      callbackContext.success(this.getAppVersionCode());
   }

   public String getAppId() {
      return "es.talrolin.pos.orders";
   }

   public String getAppVersionName() {
      return "2.1.14500";
   }

   public int getAppVersionCode() {
      return 14500;
   }

   public String getOsName() {
      final Field[] fields = Build.VERSION_CODES.class.getFields();
      String osName = "UNKNOWN";
      // Use the name of the VERSION_CODES constant whose value matches the running SDK level
      for (final Field field : fields) {
         try {
            // The field is static, so the argument to getInt is ignored. If several constants
            // equal the SDK level, the last one matched is kept.
            if (field.getInt(Build.VERSION_CODES.class) == Build.VERSION.SDK_INT) {
               osName = field.getName();
            }
         } catch (IllegalAccessException iae) {
            iae.printStackTrace();
         }
      }
      // With no match, the result is "Android UNKNOWN".
      return String.format("Android %s", osName);
   }

   public String getOsVersion() {
      // For example, release "14" at SDK level 34 gives "14 (sdk=34)".
      return String.format("%s (sdk=%s)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
   }
}
