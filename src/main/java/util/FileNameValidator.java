package util;

import android.content.Context;

/**
 * The app's static helpers: files and folders, the gallery index, sorting, saved flags, toasts and file names.
 */
public final class FileNameValidator {
    public static String todayLabel;
    public static String yesterdayLabel;

    /** Stores whether ads are removed: 1 bought, 0 not bought (-1 while unknown). */
    public static void setRemoveAdsState(Context context, int state) {
        // Mode 0 is MODE_PRIVATE. apply() writes to disk in the background, but reads in this
        // process see the new value at once. The ad check reads this same file and key.
        context.getSharedPreferences("ad_config_pref", 0).edit().putInt("pref_key_remove_ads", state).apply();
    }

    /** The file {@code name} in the folder {@code relativeDir} of the shared storage (made if missing); null if it can't be made. */
    public static java.io.File createFile(String name, String relativeDir) {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), relativeDir);
        // An existing folder is not an error. mkdirs is called only when there is no folder, and
        // null comes back if it fails, for example when a plain file has that name.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Only the path is made; the file itself is not created here.
        return new java.io.File(dir, name);
    }

    /** The folder where the parts of a PDF are written before they are merged: createFile's folder for StoragePaths.tempDir. */
    public static java.io.File getPartsDir() {
        // Unlike createFile, this does not create the folder, so it may not exist.
        return new java.io.File(android.os.Environment.getExternalStorageDirectory(), app.ads.StoragePaths.tempDir);
    }

    public static boolean deleteFile(String path) {
        return new java.io.File(path).delete();
    }

    /** Moves the element at {@code from} to {@code to}, the others keeping their order. */
    public static void move(int from, int to, java.util.List list) {
        // to counts positions after the removal. Example: [a, b, c, d] with move(0, 2) becomes [b,
        // c, d], then [b, c, a, d].
        list.add(to, list.remove(from));
    }

    /** Sorts the images by date, name or size, ascending or not; "manually" keeps their order. */
    public static void sortFiles(java.util.List<model.ImageLocal> list, pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum orderBy, boolean ascending) {
        java.util.Comparator<model.ImageLocal> comparator;
        switch (orderBy) {
            case DATE:
                comparator = java.util.Comparator.comparingLong(item -> item.lastUpdatedAt);
                break;
            case NAME:
                // Titles compare without regard to case.
                comparator = (first, second) -> first.getTitle().compareToIgnoreCase(second.getTitle());
                break;
            case FULL_SIZE:
                comparator = java.util.Comparator.comparingLong(item -> item.fileSize);
                break;
            // MANUALLY and any other value leave the list untouched.
            default:
                return;
        }
        // List.sort is stable, so images with equal keys keep their relative order.
        list.sort(ascending ? comparator : comparator.reversed());
    }

    /** Whether the user gave access to all images (Android 14 can grant only some). */
    public static void setFullMediaAccess(Context context, boolean fullAccess) {
        context.getSharedPreferences("media_access_pref", Context.MODE_PRIVATE).edit().putBoolean("pref_key_full_media_access", fullAccess).apply();
    }

    /**
     * Indexes the device's images (MediaStore) into table ImageLocal: those added or changed since the newest indexed
     * one, all of them the first time. Returns how many were written.
     */
    public static int scanImages(android.content.ContentResolver resolver, app.pdf.dao.ImageLocalDao dao) {
        // null when the index is empty. The query then starts from 0 and takes every image.
        Long lastUpdatedAt = dao.getLastUpdatedAt();
        String[] projection = {android.provider.MediaStore.Images.Media._ID, android.provider.MediaStore.Images.Media.DATE_MODIFIED,
                android.provider.MediaStore.Images.Media.DATE_ADDED, android.provider.MediaStore.Images.Media.DATA,
                android.provider.MediaStore.Images.Media.WIDTH, android.provider.MediaStore.Images.Media.HEIGHT,
                android.provider.MediaStore.Images.Media.SIZE, android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                android.provider.MediaStore.Images.Media.ORIENTATION};
        java.util.ArrayList<model.ImageLocal> images = new java.util.ArrayList<>();
        // MediaStore dates are in seconds and the index keeps milliseconds. Example: 5 500 ms
        // becomes 5 s. Because of >=, images from that same second are read again; the upsert
        // overwrites them.
        try (android.database.Cursor cursor = resolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                android.provider.MediaStore.Images.Media.DATE_MODIFIED + " >= ?",
                new String[]{String.valueOf(lastUpdatedAt == null ? 0 : lastUpdatedAt / 1000)}, null)) {
            // The resolver may return a null cursor; that counts as no images.
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // Column numbers follow the projection's order and must change with it. Dates are
                // turned back into milliseconds.
                images.add(new model.ImageLocal(id, cursor.getLong(1) * 1000, cursor.getLong(2) * 1000, cursor.getString(3),
                        cursor.getLong(4), cursor.getLong(5), cursor.getLong(6), cursor.getString(7),
                        android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString(),
                        cursor.getInt(8)));
            }
        }
        // An upsert overwrites rows already indexed instead of adding duplicates. An empty list is
        // passed too.
        dao.upsertImages(images);
        return images.size();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Writes the bitmap as the JPEG file {@code name} in the folder {@code relativeDir} of the shared storage; its path. */
    public static String saveBitmap(android.graphics.Bitmap bitmap, String name, String relativeDir) {
        java.io.File file = createFile(name, relativeDir);
        if (file == null) {
            throw new IllegalStateException("Cannot make the folder " + relativeDir);
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        } catch (java.io.IOException e) {
            // Wrapped so callers need not declare IOException.
            throw new java.io.UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * The image index's row of an image file the app wrote itself: not in the media store, it is keyed by the
     * negated time the file was written.
     */
    public static model.ImageLocal imageItem(java.io.File file) {
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the size is read, no pixels. If the file cannot be decoded, outWidth and outHeight
        // are -1.
        android.graphics.BitmapFactory.decodeFile(file.getPath(), bounds);
        long time = file.lastModified();
        // The negative id keeps these rows clear of MediaStore ids, which are positive. Two files
        // with the same modification millisecond would share a key.
        return new model.ImageLocal(-time, time, time, file.getPath(), bounds.outWidth, bounds.outHeight, file.length(),
                file.getParentFile().getName(), android.net.Uri.fromFile(file).toString(), 0);
    }

    public static void showToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Whether name may be a file name: no \\ / : * ? " < > |, and a letter or digit first. */
    public static boolean isValid(String name) {
        // The regex needs at least one character, so an empty name fails before charAt runs. A
        // null name throws.
        return name.matches("^[^\\\\/:*?\"<>|]+$") && Character.isLetterOrDigit(name.charAt(0));
    }

    /** Whether no PDF named name is in the app's Documents folder yet. */
    public static boolean isNameAvailable(String name) {
        // Only the name with .pdf added is checked.
        return !new java.io.File(android.os.Environment.getExternalStorageDirectory(), app.ads.StoragePaths.documentsDir + "/" + name + ".pdf").exists();
    }
}
