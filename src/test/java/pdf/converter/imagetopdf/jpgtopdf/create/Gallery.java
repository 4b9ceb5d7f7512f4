/*
 * Stands in for the device's media store and drives the create side as a user would. install
 * registers this provider, put writes a JPEG and inserts its row through the resolver, and the app
 * reads the rows back through query. openCreatePdf and pick go from the home screen to the create
 * screen and through image selection. idle, await, row and current are the shared waiting and
 * lookup helpers for all create and convert tests. Its only state is the rows list of the
 * installed instance.
 */
package pdf.converter.imagetopdf.jpgtopdf.create;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.ImageSelectBindingBase;
import app.dialog.ConfirmDialog;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.service.ImageService;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.MainActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;

/**
 * The device's media store under Robolectric (a provider for authority "media" that keeps what is inserted and
 * tells observers), real JPEG files, and the create side started as the user starts it.
 */
public final class Gallery extends ContentProvider {
    /**
     * Milliseconds in a day, used for the daysAgo offsets.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Rows in insertion order; a row's index plus one is its _ID, and query returns them in this
     * order.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    public static Gallery install() {
        // The images read permission is granted before the app asks for it; the returned instance
        // is the one put inserts into.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** A real JPEG file of the given color, in the media store under album, taken daysAgo days ago (+ minutes). */
    public String put(String name, String album, int daysAgo, int minutes, int color) throws Exception {
        // Width defaults to 40.
        return put(name, album, daysAgo, minutes, color, 40);
    }

    public String put(String name, String album, int daysAgo, int minutes, int color, int width) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".jpg");
        // Height is always 30, recorded as HEIGHT below.
        Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // an hour into today at the earliest, so that minutes back stay on their day just after midnight
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 1);
        today.set(Calendar.MINUTE, 0);
        // Example: at 00:10, today's 01:00 is later and is used, so 20 minutes back is 00:40 today
        // instead of yesterday. From 01:00 on, the current time is used.
        long time = Math.max(System.currentTimeMillis(), today.getTimeInMillis()) - daysAgo * DAY - minutes * 60_000L;
        ContentValues values = new ContentValues();
        values.put(Media.DATA, file.getPath());
        // Media store dates are in seconds, hence the division by 1000.
        values.put(Media.DATE_MODIFIED, time / 1000);
        values.put(Media.DATE_ADDED, time / 1000);
        values.put(Media.WIDTH, width);
        values.put(Media.HEIGHT, 30);
        values.put(Media.SIZE, file.length());
        values.put(Media.BUCKET_DISPLAY_NAME, album);
        values.put(Media.ORIENTATION, 0);
        // Inserting through the resolver runs insert below, which sets the id and notifies
        // observers.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /** The home screen's "Create PDF" card tapped: the create screen, with the image index the app starts. */
    public static ActivityController<CreatePDFActivity> openCreatePdf() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.openCreatePDF).performClick();
        idle();
        // The card's click only records the intent; it is replayed to build the create screen.
        Intent create = shadowOf(main).getNextStartedActivity();
        ActivityController<CreatePDFActivity> activity = Robolectric.buildActivity(CreatePDFActivity.class, create).setup();
        // Robolectric only records the service the create screen starts, so it is built here and
        // only onCreate runs.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ImageService.class, service).create();
        return activity;
    }

    /** The create list's add tile, the gallery's first count images checked in order, "Next" and its confirmation. */
    public static CreatePDFFragment pick(CreatePDFActivity activity, int count) {
        CreatePDFFragment create = (CreatePDFFragment) current(activity);
        RecyclerView pages = create.binding.getRoot().findViewById(R.id.listImage);
        // The last item of the create list is the add tile.
        android.view.View tile = row(pages, pages.getAdapter().getItemCount() - 1).itemView;
        (tile.findViewById(R.id.layoutAddImage) != null ? tile.findViewById(R.id.layoutAddImage) : tile).performClick();
        idle();
        SelectImageFragment select = (SelectImageFragment) current(activity);
        // The selection grid loads in the background.
        await(() -> select.imageAdapter.getItemCount() > 0);
        RecyclerView grid = ((ImageSelectBindingBase) select.binding).gridView;
        for (int i = 0; i < count; i++) {
            // row lays each cell out before it is clicked.
            row(grid, i).itemView.findViewById(R.id.layoutItem).performClick();
        }
        ((ImageSelectBindingBase) select.binding).actionNext.performClick();
        idle();
        ((ConfirmDialog) select.getParentFragmentManager().findFragmentByTag("DialogConfirm")).binding.okText.performClick();
        idle();
        CreatePDFFragment back = (CreatePDFFragment) current(activity);
        // Waits until the create grid holds count items.
        await(() -> back.gridAdapter.items.size() == count);
        return back;
    }

    public static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until the background work (Room, Rx) has made the condition true. */
    public static void await(BooleanSupplier condition) {
        // 2000 rounds of about 10 ms each, about 20 s. The condition is checked after each idle,
        // so an already-true condition costs one idle and no sleep.
        for (int i = 0; i < 2000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("timed out");
    }

    public static Fragment current(CreatePDFActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row at position of a list, laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A fixed 1080×1920 measure and layout gives the list rows without a window. The second
        // layout after scrolling binds the row at position.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // _ID is size+1 before adding, so the first row gets 1, and the returned URI carries the
        // same id.
        values.put(Media._ID, (long) rows.size() + 1);
        rows.add(values);
        // Notifying the URI lets the app's observers reload.
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            // The selection text is ignored. Only the first argument is used, as a minimum
            // DATE_MODIFIED in seconds; null arguments return every row. sortOrder is ignored, so
            // rows come in insertion order.
            if (selectionArgs == null || row.getAsLong(Media.DATE_MODIFIED) >= Long.parseLong(selectionArgs[0])) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A projected column that was never put comes back null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted; reports 0 rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is updated; reports 0 rows.
        return 0;
    }
}
