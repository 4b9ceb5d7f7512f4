package app.nav;

import android.os.Bundle;

/**
 * EditImageFragment's arguments: the media id of the image to edit ("mediaStoreID", 0 if absent).
 */
public final class EditImageArgs {
    public long mediaStoreId;

    public static EditImageArgs fromBundle(Bundle bundle) {
        EditImageArgs args = new EditImageArgs();
        args.mediaStoreId = bundle.getLong("mediaStoreID", 0L);
        return args;
    }

    public long getMediaStoreId() {
        return mediaStoreId;
    }
}
