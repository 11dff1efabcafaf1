/*
 * Thin wrappers over SdkExtensions and ActivityManager calls that exist only from API 30, so
 * callers must check the SDK level first.
 */
package app.compose.touch;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkCompat {
    public static int getSdkExtension30Version() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getProcessExitReasons(ActivityManager am) {
        // A null package, pid 0 and maxNum 0 request every recorded exit of the calling package.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int getSdkExtension31Version() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
