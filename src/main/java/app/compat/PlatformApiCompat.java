package app.compat;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.security.NetworkSecurityPolicy;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/**
 * Wrappers for platform calls from newer API levels. Callers must check the SDK level before
 * calling them.
 */
public abstract class PlatformApiCompat {

    public static int checkMediaLocationPermission(Context context) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED. ACCESS_MEDIA_LOCATION exists only from
        // Android 10.
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    /**
     * Sets the streaming transfer mode on an {@link android.media.AudioTrack} builder.
     */
    public static AudioTrack.Builder setStreamTransferMode(AudioTrack.Builder builder) {
        // In stream mode, audio is written in chunks while the track plays instead of being loaded
        // once before playback.
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    /**
     * Sets the text direction heuristic for this text layout.
     *
     * @param textDir The value of {@link TextDirectionHeuristic}
     */
    public static void setTextDirection(
            StaticLayout.Builder builder,
            TextDirectionHeuristic textDir
    ) {
        builder.setTextDirection(textDir);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Returns output devices only. The array is empty when there are none.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    /**
     * Sets the preferred device for playback.
     *
     * @param track  an {@code AudioTrack}.
     * @param device an {@code AudioDeviceInfo}.
     */
    public static void setPreferredAudioDevice(AudioTrack track, AudioDeviceInfo device) {
        track.setPreferredDevice(device);
    }

    /**
     * Queries whether cleartext traffic is permitted; the result is not used.
     */
    public static void checkCleartextTraffic(NetworkSecurityPolicy policy) {
        policy.isCleartextTrafficPermitted();
    }

    /**
     * Starts a permission request for the given permissions with request code 12345.
     *
     * @see android.app.Activity#requestPermissions(String[], int)
     */
    public static void requestStoragePermissions(Activity activity, String[] permission) {
        // 12345 is the request code passed back to onRequestPermissionsResult, and the result
        // handler must compare against the same number.
        activity.requestPermissions(permission, 12345);
    }

    /**
     * Returns the {@link NotificationManager} system service.
     *
     * @param context The context to query.
     * @return A {@link NotificationManager}.
     */
    public static Object getNotificationManager(Context context) {
        // Uses the typed lookup by class. The result is returned as Object, so callers cast it.
        return context.getSystemService(NotificationManager.class);
    }

}
