package checks;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the PDFs the app saved can be checked on disk: the storage read permission before scoped storage
 * (Android 11), where the app reads its own files without it. Without it every file would look missing.
 */
public final class Conditions {
    public static boolean isReady(Context context) {
        // From Android 11 (R) the check always passes; below it, only a granted
        // READ_EXTERNAL_STORAGE makes it ready.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
