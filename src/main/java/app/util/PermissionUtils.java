/*
 * Reads the restriction flag from the app's own manifest meta-data on every call, with no caching.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Whether this install is restricted: a restricted install sends the user to the website instead of
 * downloading chapters or taking screenshots. The setting is the manifest's application meta-data
 * RESTRICTED_KEY (android:value="true"); without it the install is unrestricted.
 */
public final class PermissionUtils {
    public static final String RESTRICTED_KEY = "dalvezo.alex.bibleforchildren.RESTRICTED";

    private PermissionUtils() {
    }

    /**
     * Example: with no meta-data at all the Bundle is null and the result is false. With
     * android:value="true", getBoolean returns true. A value that is not a boolean falls back to
     * the default false.
     */
    public static boolean isRestricted(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean(RESTRICTED_KEY, false);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
