/*
 * Drives the image-to-PDF conversion from start to finish. images() writes numbered JPEGs, and
 * convert() builds a PdfMergeJob for them, runs DispatchTask 0 on the job's executor, and pumps
 * the main looper until the callback reports a path or an error. Each test uses 21 to 25 images,
 * then reopens the output with iText. It checks page count, page size, page order, page-number
 * placement and encryption, or that a failed part leaves no output file.
 */
package app.pdfexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;
import com.itextpdf.kernel.pdf.canvas.parser.filter.TextRegionEventFilter;
import com.itextpdf.kernel.pdf.canvas.parser.listener.FilteredTextEventListener;
import com.itextpdf.kernel.pdf.canvas.parser.listener.LocationTextExtractionStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.StoragePaths;
import model.ImageLocal;
import model.PdfSettings;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingQuantityEnum;
import util.FileNameValidator;

/** The Convert engine as the view model starts it: PdfMergeJob + DispatchTask 0, more than one 20-image part. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfMergeJobTest {

    /**
     * Records what the job reports. path and error start as null, and failedPart starts at -1, so
     * a reported part 0 can be told apart from no report.
     */
    static final class Result implements PdfMergeCallback {
        String path;
        int failedPart = -1;
        Throwable error;
        int progress;

        /**
         * Only the last page reported is kept, so a finished 25-image run leaves 25; the boolean
         * argument is ignored.
         */
        public void onProgress(int page, boolean flag) { progress = page; }
        public void onCompleted(String path) { this.path = path; }
        public void onPartFailed(int part, Throwable error) { failedPart = part; this.error = error; }
    }

    /**
     * Sets only the fields the tests vary. Margin, border, page numbers and password stay at their
     * PdfSettings defaults unless a test turns them on. The file name "doc" gives doc.pdf as
     * output and doc_part_N.pdf for the parts.
     */
    private static PdfSettings settings(SettingPageSizeEnum size, SettingOrientationEnum orientation) {
        PdfSettings settings = new PdfSettings();
        settings.fileName = "doc";
        settings.pageSize = size;
        settings.orientation = orientation;
        settings.quality = SettingQuantityEnum.MEDIUM;
        settings.pageNumberPosition = SettingPageNumberPosition.LEFT;
        return settings;
    }

    /** Image i is (60 + i) x 40 pixels, so its page in an AUTO-sized PDF tells its place. */
    private static List<ImageLocal> images(int count) throws IOException {
        // mkdirs returns false when the folder already exists, so its result is not checked.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        dir.mkdirs();
        List<ImageLocal> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Width grows with the index, for example image 5 is 65 x 40, and so does the green
            // channel of the fill colour.
            Bitmap bitmap = Bitmap.createBitmap(60 + i, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 40 + i, 90));
            File file = new File(dir, "img" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the path is set, so the job has to read each image from its file.
            ImageLocal item = new ImageLocal();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        return items;
    }

    private static Result convert(List<ImageLocal> items, PdfSettings settings) throws InterruptedException {
        Result result = new Result();
        File outFile = FileNameValidator.createFile(settings.fileName + ".pdf", StoragePaths.documentsDir);
        PdfMergeJob task = new PdfMergeJob(items, settings, outFile.getAbsolutePath(), result);
        task.executor.execute(new DispatchTask(task, 0));
        // The 60-second deadline bounds the loop. If neither callback arrives, the Result comes
        // back with nulls and the assertions fail.
        long end = System.currentTimeMillis() + 60_000;
        while (result.path == null && result.error == null && System.currentTimeMillis() < end) {
            // Callbacks the job posts to the main looper run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    private static String textIn(PdfDocument pdf, int page, Rectangle area) {
        // The region filter keeps only text located inside area, so a page number anywhere else
        // yields an empty string.
        return PdfTextExtractor.getTextFromPage(pdf.getPage(page),
                new FilteredTextEventListener(new LocationTextExtractionStrategy(), new TextRegionEventFilter(area)));
    }

    @Test
    public void portraitA4_pagesInPartsMerged_withPageNumberAtItsPosition() throws Exception {
        PdfSettings settings = settings(SettingPageSizeEnum.A4, SettingOrientationEnum.PORTRAIT);
        settings.isSettingMargin = true;
        settings.isSetBorderPage = true;
        settings.isShowPageNumber = true;
        // RIGHT overrides the LEFT that settings() sets.
        settings.pageNumberPosition = SettingPageNumberPosition.RIGHT;
        Result result = convert(images(25), settings);

        assertNull(result.error);
        assertEquals(25, result.progress);
        try (PdfDocument pdf = new PdfDocument(new PdfReader(result.path))) {
            assertEquals(25, pdf.getNumberOfPages());
            for (int i = 1; i <= 25; i++) {
                // A4 portrait is 595 x 842 points; a tolerance of 1 absorbs rounding.
                assertEquals(595, pdf.getPage(i).getPageSize().getWidth(), 1);
                assertEquals(842, pdf.getPage(i).getPageSize().getHeight(), 1);
            }
            // in the bottom margin (595 / 20 points), at the right
            assertEquals("23/25", textIn(pdf, 23, new Rectangle(400, 0, 195, 29)).trim());
            // The left part of the same strip must be empty, which proves the number is drawn only
            // at the right.
            assertEquals("", textIn(pdf, 23, new Rectangle(0, 0, 400, 29)).trim());
        }
        // Once the merge is done, the parts folder must be left empty.
        assertEquals(0, FileNameValidator.getPartsDir().list().length);
    }

    @Test
    public void landscapeLetter_withPassword_opensOnlyWithIt() throws Exception {
        PdfSettings settings = settings(SettingPageSizeEnum.letter, SettingOrientationEnum.LANDSCAPE);
        settings.isSettingPassword = true;
        settings.filePassword = "s3cret";
        Result result = convert(images(21), settings);

        // Opening without the password must throw BadPasswordException; reaching fail means the
        // file opened.
        try (PdfDocument pdf = new PdfDocument(new PdfReader(result.path))) {
            fail("opened without its password");
        } catch (BadPasswordException expected) {
        }
        ReaderProperties withPassword = new ReaderProperties().setPassword("s3cret".getBytes());
        try (PdfDocument pdf = new PdfDocument(new PdfReader(result.path, withPassword))) {
            assertEquals(21, pdf.getNumberOfPages());
            // Letter landscape is 792 x 612 points, letter portrait's 612 x 792 turned on its
            // side.
            assertEquals(792, pdf.getPage(21).getPageSize().getWidth(), 1);
            assertEquals(612, pdf.getPage(21).getPageSize().getHeight(), 1);
        }
    }

    @Test
    public void autoSize_eachPageTheSizeOfItsImage_inOrder() throws Exception {
        // With AUTO size each page takes its image's pixel size in points, for example page 6 is
        // 65 x 40. Checking every page therefore also checks that the parts were merged in order.
        Result result = convert(images(22), settings(SettingPageSizeEnum.AUTO, SettingOrientationEnum.AUTO));

        try (PdfDocument pdf = new PdfDocument(new PdfReader(result.path))) {
            assertEquals(22, pdf.getNumberOfPages());
            for (int i = 0; i < 22; i++) {
                assertEquals(60 + i, pdf.getPage(i + 1).getPageSize().getWidth(), 0.01);
                assertEquals(40, pdf.getPage(i + 1).getPageSize().getHeight(), 0.01);
            }
        }
    }

    @Test
    public void aPartThatCannotBeWritten_failsTheJob() throws Exception {
        // a folder stands where part 2 would be written
        assertTrue(new File(FileNameValidator.getPartsDir(), "doc_part_2.pdf").mkdirs());
        // 23 images produce a second part, and its path is now a folder, so writing it fails with
        // an IOException.
        Result result = convert(images(23), settings(SettingPageSizeEnum.A4, SettingOrientationEnum.PORTRAIT));

        assertEquals(2, result.failedPart);
        assertTrue(result.error instanceof IOException);
        assertNull(result.path);
        // A failed job must leave no doc.pdf in the Documents folder.
        assertFalse(new File(FileNameValidator.createFile("doc.pdf", StoragePaths.documentsDir).getPath()).exists());
    }
}
