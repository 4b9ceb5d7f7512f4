/*
 * Drives the whole convert flow under Robolectric with native graphics. setUp stores 21 real JPEGs
 * in the fake media store. Each test reaches the settings dialog through openSettings, sets
 * choices and converts. convert waits for the progress dialog to appear and close, then
 * filesListOpened follows the finished create screen's next intent to the files list and rebuilds
 * the saved path. The PDFs are reopened with iText to check pages, sizes, text regions, image
 * colour and encryption, and assertRecords compares the database rows, read through rows, with the
 * picked paths.
 */
package pdf.converter.imagetopdf.jpgtopdf.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;
import com.itextpdf.kernel.pdf.canvas.parser.filter.TextRegionEventFilter;
import com.itextpdf.kernel.pdf.canvas.parser.listener.FilteredTextEventListener;
import com.itextpdf.kernel.pdf.canvas.parser.listener.LocationTextExtractionStrategy;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.ads.StoragePaths;
import app.binding.SettingConvertPdfBinding;
import app.dialog.ConvertProgressDialog;
import app.dialog.MessageDialog;
import app.dialog.SettingPDFWithEnumDialog;
import core.SingletonCImpl;
import pdf.converter.imagetopdf.jpgtopdf.MyApplication;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.create.Gallery;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.PDFFilesActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingConvertPDFDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.CreatePDFFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import util.FileNameValidator;

/** Convert: 21 picked images (two parts, merged) through the settings dialog, the progress, the saved and recorded PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertTest {
    /**
     * Number of images both put and picked; every page-count check and the recorded numberPage are
     * compared against it.
     */
    private static final int IMAGES = 21;
    private Gallery gallery;
    /**
     * Paths in the order put returned them; assertRecords expects the first as the cover and the
     * whole list as the PDFFileDetail rows.
     */
    private final List<String> images = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        gallery = Gallery.install();
        for (int i = 0; i < IMAGES; i++) {
            // Image i is 40+i points wide and 30 high, with green 10*i. So image 0 is red 200,
            // blue 60, which the grayscale check uses, and auto pages run from 40×30 to 60×30.
            images.add(gallery.put("p" + i, "Camera", 0, i, Color.rgb(200, 10 * i, 60), 40 + i));
        }
    }

    @Test
    public void eachSettingSetGivesItsPdfAndRecords() throws Exception {
        // portrait A4 with a margin, page numbers at the centre
        SettingConvertPDFDialog dialog = openSettings();
        SettingConvertPdfBinding binding = dialog.binding;
        // The suggested name carries this prefix before the test overwrites it.
        assertTrue(binding.pdfName.getText().toString().startsWith("Image_to_PDF_"));
        binding.pdfName.setText("portrait");
        pick(dialog, binding.settingOrientationTitle, "Portrait");
        // Each click switches one option on; margin and page number become the fifth and third
        // flags in the recorded choices below.
        binding.settingMargin.performClick();
        binding.showPageNumber.performClick();
        binding.alignCenter.performClick();
        assertEquals("Portrait", binding.settingOrientation.getText().toString());
        // Page size was never picked, so A4 is the dialog's default.
        assertEquals("A4", binding.settingPageSize.getText().toString());
        String path = convert(dialog, "portrait");
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path))) {
            assertEquals(IMAGES, pdf.getNumberOfPages());
            for (int i = 1; i <= IMAGES; i++) {
                // 595×842 points is portrait A4, within one point.
                assertEquals(595, pdf.getPage(i).getPageSize().getWidth(), 1);
                assertEquals(842, pdf.getPage(i).getPageSize().getHeight(), 1);
            }
            // The band from 230 to 365 points, 29 high at the bottom, holds the page centre 297.5.
            // The last page must read "21/21" there and show nothing to its left, which tells
            // centred numbering from left-aligned.
            assertEquals("21/21", textIn(pdf, 21, new Rectangle(230, 0, 135, 29)));
            assertEquals("", textIn(pdf, 21, new Rectangle(0, 0, 230, 29)));
        }
        // Choice columns in order: password, border, page number, grayscale, margin, orientation,
        // size, quality, number position; quality stays at its default HIGH.
        assertRecords("portrait", "", path, "0|0|1|0|1|PORTRAIT|A4|HIGH|CENTER");

        // landscape letter in grayscale with a border
        dialog = openSettings();
        binding = dialog.binding;
        binding.pdfName.setText("landscape");
        pick(dialog, binding.settingOrientationTitle, "Landscape");
        pick(dialog, binding.settingPageSizeTitle, "Letter");
        pick(dialog, binding.settingImageQualityTitle, "Low");
        binding.grayscaleCheckBox.performClick();
        binding.settingBorderPage.performClick();
        path = convert(dialog, "landscape");
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path))) {
            assertEquals(IMAGES, pdf.getNumberOfPages());
            // Landscape letter is 792 wide by 612 high, checked on the last page.
            assertEquals(792, pdf.getPage(IMAGES).getPageSize().getWidth(), 1);
            assertEquals(612, pdf.getPage(IMAGES).getPageSize().getHeight(), 1);
            // The first XObject resource name on page 1 is taken as its image.
            PdfImageXObject image = pdf.getPage(1).getResources().getImage(
                    pdf.getPage(1).getResources().getResourceNames(PdfName.XObject).iterator().next());
            byte[] jpeg = image.getImageBytes();
            // Decodes the embedded JPEG and samples a pixel inside it. Source image 0 had red 200
            // and blue 60, so red and blue within 3 of each other means grayscale was applied.
            int pixel = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(5, 5);
            assertEquals(Color.red(pixel), Color.blue(pixel), 3);
        }
        // Border and grayscale on, quality LOW; the position stays LEFT while page numbers are
        // off.
        assertRecords("landscape", "", path, "0|1|0|1|0|LANDSCAPE|letter|LOW|LEFT");

        // auto size with a password
        dialog = openSettings();
        binding = dialog.binding;
        binding.pdfName.setText("secret");
        // With "Auto" each page takes the size of its image.
        pick(dialog, binding.settingPageSizeTitle, "Auto");
        binding.setPassword.performClick();
        binding.pdfPassword.setText("pw1");
        binding.confirmPassword.setText("pw1");
        path = convert(dialog, "secret");
        // Opening without the password must throw BadPasswordException; reaching fail means the
        // file was not encrypted.
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path))) {
            fail("opened without its password");
        } catch (BadPasswordException expected) {
        }
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path, new ReaderProperties().setPassword("pw1".getBytes())))) {
            assertEquals(IMAGES, pdf.getNumberOfPages());
            for (int i = 0; i < IMAGES; i++) {
                // Page i+1 is exactly 40+i by 30, e.g. page 21 is 60×30.
                assertEquals(40 + i, pdf.getPage(i + 1).getPageSize().getWidth(), 0.01);
                assertEquals(30, pdf.getPage(i + 1).getPageSize().getHeight(), 0.01);
            }
        }
        // The password is recorded in PDFFile and as filePassword in PDFSetting, with the first
        // flag on.
        assertRecords("secret", "pw1", path, "1|0|0|0|0|AUTO|AUTO|HIGH|LEFT");
    }

    @Test
    public void wrongEntriesShowTheirError_aFailedPartItsMessage_cancelStops() throws Exception {
        SettingConvertPDFDialog dialog = openSettings();
        SettingConvertPdfBinding binding = dialog.binding;
        binding.pdfName.setText(" ");
        // A name of one space counts as empty.
        binding.actionConvert.performClick();
        assertEquals("The PDF name must not be empty", binding.pdfNameLayout.getError().toString());
        // An empty taken.pdf in the documents folder triggers the name-exists check; assertTrue
        // fails if the file was already there.
        assertTrue(FileNameValidator.createFile("taken.pdf", StoragePaths.documentsDir).createNewFile());
        binding.pdfName.setText("taken");
        binding.actionConvert.performClick();
        assertEquals("A PDF with this name already exists", binding.pdfNameLayout.getError().toString());
        binding.pdfName.setText("new");
        binding.setPassword.performClick();
        // With a valid name the name error clears and the empty password is reported instead.
        binding.actionConvert.performClick();
        assertNull(binding.pdfNameLayout.getError());
        assertEquals("The password must not be empty", binding.pdfPasswordLayout.getError().toString());
        binding.pdfPassword.setText("one");
        binding.confirmPassword.setText("two");
        binding.actionConvert.performClick();
        assertEquals("Passwords do not match", binding.confirmPasswordLayout.getError().toString());
        // None of the rejected taps may have added the progress dialog.
        Gallery.idle();
        assertNull(dialog.getParentFragmentManager().findFragmentByTag(ConvertProgressDialog.class.getName()));

        // a part that cannot be written: the progress closes on the message
        binding.confirmPassword.setText("one");
        // A directory where the first part file of "new" would be written, so writing that part
        // fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), StoragePaths.tempDir + "/new_part_1.pdf").mkdirs());
        FragmentManager manager = dialog.getParentFragmentManager();
        binding.actionConvert.performClick();
        // The part is written in the background, so this polls for the message dialog instead of
        // idling once.
        Gallery.await(() -> manager.findFragmentByTag(MessageDialog.class.getName()) != null);
        assertEquals("The PDF could not be created.",
                ((android.widget.TextView) manager.findFragmentByTag(MessageDialog.class.getName()).requireView().findViewById(R.id.message))
                        .getText().toString());
        // The progress dialog is gone once the message shows.
        assertNull(manager.findFragmentByTag(ConvertProgressDialog.class.getName()));

        // cancelled while the first part is written: the progress closes, no second part, nothing saved
        dialog = openSettings();
        dialog.binding.pdfName.setText("cancelled");
        // Kept so the background work can still be watched after the dialog closes.
        CreatePDFFileViewModel viewModel = dialog.createPdfFileViewModel;
        FragmentManager next = dialog.getParentFragmentManager();
        dialog.binding.actionConvert.performClick();
        // Commits the progress dialog's transaction now, so it can be found and cancelled while
        // the first part is still being written.
        next.executePendingTransactions();
        ((ConvertProgressDialog) next.findFragmentByTag(ConvertProgressDialog.class.getName())).binding.actionCancelButton.performClick();
        next.executePendingTransactions();
        // Cancel removes the progress dialog at once.
        assertNull(next.findFragmentByTag(ConvertProgressDialog.class.getName()));
        // Waits for the merge state to hold 20 and the pending task queue to drain. Then it idles
        // once more and checks again that no later task was queued.
        Gallery.await(() -> Integer.valueOf(20).equals(viewModel.mergeStateData.getValue()) && viewModel.currentTask.pendingTasks.isEmpty());
        Gallery.idle();
        assertTrue(viewModel.currentTask.pendingTasks.isEmpty());
        // Nothing saved: no cancelled.pdf, and COUNT(*) over PDFFile comes back as the string "0".
        assertFalse(new File(Environment.getExternalStorageDirectory(), StoragePaths.documentsDir + "/cancelled.pdf").exists());
        assertEquals("0", rows("SELECT COUNT(*) FROM PDFFile").get(0));
    }

    @Test
    public void previewWritesTheCachePdfOpensItAndItsConvertSavesIt() throws Exception {
        SettingConvertPDFDialog dialog = openSettings();
        CreatePDFActivity activity = (CreatePDFActivity) dialog.requireActivity();
        dialog.binding.pdfName.setText("shown");
        // Preview writes the PDF into the app cache and navigates to the preview fragment instead
        // of saving.
        dialog.binding.actionPreview.performClick();
        Gallery.await(() -> Gallery.current(activity) instanceof PreviewPdfFragment);
        PreviewPdfFragment preview = (PreviewPdfFragment) Gallery.current(activity);
        // The preview file has a fixed name in the cache dir, and preview.filePath must point at
        // it.
        File cached = new File(activity.getCacheDir(), "ImageToPDF.pdf");
        assertEquals(cached.getPath(), preview.filePath);
        try (PdfDocument pdf = new PdfDocument(new PdfReader(cached.getPath()))) {
            assertEquals(IMAGES, pdf.getNumberOfPages());
        }
        // A preview alone records no PDFFile row.
        assertEquals("0", rows("SELECT COUNT(*) FROM PDFFile").get(0));

        // Convert from the preview ends like a normal convert: the create screen finishes and the
        // files list opens.
        preview.binding.convertButton.performClick();
        String path = filesListOpened(activity, "shown");
        // The saved PDF has the cached preview's length, and its row records all 21 pages.
        assertEquals(cached.length(), new File(path).length());
        assertEquals(List.of(IMAGES + ""), rows("SELECT numberPage FROM PDFFile WHERE name = 'shown'"));
    }

    /** The create screen from home with the 21 images picked, and its convert button tapped. */
    private SettingConvertPDFDialog openSettings() {
        // Each call builds a new home screen and create screen, so every conversion in a test
        // starts from a fresh dialog.
        CreatePDFActivity activity = Gallery.openCreatePdf().get();
        CreatePDFFragment create = Gallery.pick(activity, IMAGES);
        create.binding.getRoot().findViewById(R.id.actionConvert).performClick();
        Gallery.idle();
        // The settings dialog is a child of the NavHost at R.id.container; orElseThrow fails the
        // test if the tap did not show it.
        return (SettingConvertPDFDialog) activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingConvertPDFDialog).findFirst().orElseThrow();
    }

    /** A setting's row opens its picker; the option with that title is checked and the dialog comes back. */
    public static void pick(SettingConvertPDFDialog dialog, android.view.View row, String option) {
        // The row tap adds the picker tagged with its class name.
        row.performClick();
        Gallery.idle();
        SettingPDFWithEnumDialog picker = (SettingPDFWithEnumDialog) dialog.getParentFragmentManager()
                .findFragmentByTag(SettingPDFWithEnumDialog.class.getName());
        RadioGroup group = picker.binding.ratioGroup;
        // Each radio whose text equals option is clicked; with no match nothing is clicked.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(option)) {
                group.getChildAt(i).performClick();
            }
        }
        Gallery.idle();
        // Choosing must close the picker and show the settings scroll view again.
        assertNull(dialog.getParentFragmentManager().findFragmentByTag(SettingPDFWithEnumDialog.class.getName()));
        assertEquals(android.view.View.VISIBLE, dialog.binding.scrollView.getVisibility());
    }

    /** "Convert": the progress shows, closes when the PDF is written and recorded, and the PDF files list opens; the PDF's path. */
    private String convert(SettingConvertPDFDialog dialog, String name) throws Exception {
        FragmentManager manager = dialog.getParentFragmentManager();
        CreatePDFActivity activity = (CreatePDFActivity) dialog.requireActivity();
        dialog.binding.actionConvert.performClick();
        // the progress shows (it may close as soon as the main thread runs: the PDF is small)
        manager.executePendingTransactions();
        // Fails if the tap never added the progress dialog.
        assertTrue(manager.findFragmentByTag(ConvertProgressDialog.class.getName()) != null);
        // Polls, running the main thread, until the progress dialog is removed.
        Gallery.await(() -> manager.findFragmentByTag(ConvertProgressDialog.class.getName()) == null);
        return filesListOpened(activity, name);
    }

    /** The PDF files list the create screen opened (it closes), with the PDF name at the top; the PDF's path. */
    private static String filesListOpened(CreatePDFActivity activity, String name) {
        // The create screen finishes itself once the PDF is saved, which marks the end of the
        // convert.
        Gallery.await(activity::isFinishing);
        // Robolectric only records the started intent. It must name PDFFilesActivity and is then
        // used to build a real one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFFilesActivity.class.getName(), next.getComponent().getClassName());
        PDFFilesActivity files = Robolectric.buildActivity(PDFFilesActivity.class, next).setup().get();
        RecyclerView list = files.findViewById(R.id.listPdf);
        // The list loads in the background, so this polls until row 0 shows the name.
        Gallery.await(() -> list.getAdapter().getItemCount() > 0
                && ((TextView) Gallery.row(list, 0).itemView.findViewById(R.id.pdfFileName)).getText().toString().equals(name));
        // The path is rebuilt from external storage, the documents folder and name plus ".pdf"; it
        // is not read from the list.
        return new File(Environment.getExternalStorageDirectory(), StoragePaths.documentsDir + "/" + name + ".pdf").getPath();
    }

    /** The PDFFile row (size, pages, cover), a PDFFileDetail row per image in order, the PDFSetting row of the choices; scanned. */
    private void assertRecords(String name, String password, String path, String choices) throws Exception {
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // name is spliced into the SQL as is; the tests pass names without quotes.
        List<String> file = rows("SELECT id, password, path, coverPath, numberPage, size FROM PDFFile WHERE name = '" + name + "'");
        assertEquals(1, file.size());
        // The id is the first '|'-separated field.
        String id = file.get(0).split("\\|")[0];
        // The whole row is compared: the cover is the first picked image, and the size equals the
        // file's length on disk.
        assertEquals(id + "|" + password + "|" + path + "|" + images.get(0) + "|" + IMAGES + "|" + new File(path).length(),
                file.get(0));
        // Detail rows, ordered by their own id, follow the pick order.
        assertEquals(images, rows("SELECT imagePath FROM PDFFileDetail WHERE pdfFileID = " + id + " ORDER BY id"));
        // Exactly one setting row for this PDF; its first column is the password, "" when none was
        // set.
        assertEquals(List.of(password + "|" + choices), rows("SELECT filePassword, isSettingPassword, isSetBorderPage, isShowPageNumber,"
                + " isApplyGrayscale, isSettingMargin, orientation, pageSize, quality, pageNumberPosition FROM PDFSetting WHERE pdfID = " + id));
    }

    private static List<String> rows(String sql) throws Exception {
        SingletonCImpl component = (SingletonCImpl) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // The query runs on a new single-thread executor, and get() blocks for its result, so the
        // database is never read on the test thread; any failure comes back wrapped by get().
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> rows = new ArrayList<>();
            // The database comes from the app's generated singleton component.
            try (Cursor cursor = component.databaseProvider.get().query(sql, null)) {
                while (cursor.moveToNext()) {
                    // Every column is read as a string and joined with '|', so COUNT(*) gives "0"
                    // and wider rows give "id|password|…".
                    StringBuilder row = new StringBuilder(cursor.getString(0));
                    for (int i = 1; i < cursor.getColumnCount(); i++) {
                        row.append('|').append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
            return rows;
        }).get();
    }

    private static String textIn(PdfDocument pdf, int page, Rectangle area) {
        // Only text rendered inside area is kept; the result is trimmed, so an empty band gives
        // "".
        return PdfTextExtractor.getTextFromPage(pdf.getPage(page),
                new FilteredTextEventListener(new LocationTextExtractionStrategy(), new TextRegionEventFilter(area))).trim();
    }
}
