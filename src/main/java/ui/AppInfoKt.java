/*
 * Reads the installed app's versionName from the PackageManager, turning an unknown package or a
 * null name into an empty string.
 */
package ui;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class AppInfoKt {

   /**
    * The versionName of the installed package, or "" when the package manager does not know it.
    */
   public static final String getVersionName(Context context) {
      try {
         String versionName = context.getPackageManager()
               .getPackageInfo(context.getPackageName(), 0).versionName;
         // PackageInfo.versionName is null when the manifest declares no version name.
         return versionName != null ? versionName : "";
      } catch (PackageManager.NameNotFoundException e) {
         return "";
      }
   }
}
