/*
 * Writes a debug log line under tag: the message followed directly by the code.
 */
package logging;

import android.util.Log;

public final class LogUtil {
    public static void debug(String message, int code, String tag) {
        Log.d(tag, message + code);
    }
}
