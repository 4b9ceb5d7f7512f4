/*
 * Helps the screen tests: it writes PDFs and their records through the app's own writer and DAO,
 * and starts the PDF files screen from the launcher activity. It also reads the list's names and
 * rows, reports the current fragment and navigation destination, and runs raw SQL queries.
 * Database calls go through io on a separate thread. The UI advances only when idle or await
 * drains the Robolectric main looper, so tests alternate the two kinds of step.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.pdfexport.PdfFileOpener;
import com.itextpdf.kernel.pdf.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.database.Cursor;

import app.ads.StoragePaths;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import app.pdf.dao.PdfFileDaoImpl;
import core.SingletonCImpl;
import model.PdfFileEntity;
import model.PdfSettings;
import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.R;
import repository.PdfFileRepository;
import util.DaoCallable;
import util.FileNameValidator;

/** PDFs and records made as the app makes them, and the way through its screens from the home screen. */
final class PdfFilesFixture {
    /**
     * The application, its generated component and its PDF file repository are fixed when the
     * fixture is built.
     */
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    final SingletonCImpl component = (SingletonCImpl) app.generatedComponent();
    final PdfFileRepository repository = component.pdfFileRepository();

    PdfFilesFixture() {
        // Each test that builds a fixture gets READ_MEDIA_IMAGES granted up front.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** A PDF of pages blank pages in the app's Documents folder (encrypted when password is set), and its record. */
    long pdf(String name, int pages, String password, long date) throws Exception {
        File file = FileNameValidator.createFile(name + ".pdf", StoragePaths.documentsDir);
        PdfSettings settings = new PdfSettings();
        // A null password turns the password setting off.
        settings.isSettingPassword = password != null;
        settings.filePassword = password;
        // Closing the document writes it out, so file.length() below reads the final size.
        try (PdfDocument document = new PdfDocument(PdfFileOpener.openWriter(file.getPath(), settings))) {
            for (int i = 0; i < pages; i++) {
                document.addNewPage();
            }
        }
        // Id 0 is passed in, the password is stored exactly as given (null when none), and the
        // page count is taken from pages.
        PdfFileEntity record = new PdfFileEntity(0L, name, password, file.getPath(), null, date, pages, file.length());
        // The insert runs on a worker thread through io; the callable's result is returned as a
        // long.
        return (Long) io(new DaoCallable(3, (PdfFileDaoImpl) repository.pdfFileDao, record));
    }

    /** The home screen, as the launcher starts it, and its "PDF files" card tapped. */
    HostActivity openPdfFiles() throws Exception {
        // The launcher intent's component class is used to start the home activity, so the home
        // activity class is never named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        home.findViewById(R.id.openPDFFile).performClick();
        idle(); // past an interstitial, when AdHelper's rules ask for one
        // The tap on the card only records an intent; the next started activity is built from it
        // and set up as the PDF files host.
        Intent next = shadowOf(home).getNextStartedActivity();
        HostActivity files = (HostActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Returns only once the list has an adapter with at least one row, so it times out when
        // there are no records.
        await(() -> list(files).getAdapter() != null && list(files).getAdapter().getItemCount() > 0);
        return files;
    }

    static RecyclerView list(HostActivity activity) {
        return activity.findViewById(R.id.listPdf);
    }

    /** The names the list shows, top to bottom. */
    static List<String> names(HostActivity activity) {
        RecyclerView list = list(activity);
        // Measuring and laying out at 1080 by 4000 creates view holders for the rows;
        // findViewHolderForAdapterPosition returns null for any row outside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            names.add(((android.widget.TextView) row.findViewById(R.id.pdfFileName)).getText().toString());
        }
        return names;
    }

    /** The row of name: its view with the given id. */
    static View row(HostActivity activity, String name, int id) {
        RecyclerView list = list(activity);
        // A name that is not shown gives -1, and the view holder lookup then returns null.
        int position = names(activity).indexOf(name);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static Fragment current(HostActivity activity) {
        // Idling first lets pending navigation settle before the primary navigation fragment is
        // read.
        idle();
        return activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int destination(HostActivity activity) {
        idle();
        return activity.getNavHostFragment().getNavController().getCurrentDestination().getId();
    }

    List<String> rows(String sql) throws Exception {
        // Runs off the main thread; each row's columns are joined with "|", and a null column is
        // appended as "null", so a row (1, a, NULL) becomes "1|a|null".
        return io(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = component.databaseProvider.get().query(sql, null)) {
                while (cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
            return rows;
        });
    }

    // Room refuses the main thread, as the app's Rx io threads do not
    static <T> T io(Callable<T> callable) throws Exception {
        try {
            // Each call blocks on a fresh single-thread executor; an ExecutionException is
            // unwrapped so the callable's own exception reaches the test.
            return Executors.newSingleThreadExecutor().submit(callable).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's work runs on Rx io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10 seconds; between checks it sleeps 10 ms and idles again, and it fails
        // with "timed out" once the deadline passes.
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }
}
