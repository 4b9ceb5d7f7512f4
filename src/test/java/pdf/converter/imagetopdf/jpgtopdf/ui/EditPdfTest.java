/*
 * Drives the editing of a converted PDF end to end under Robolectric. editConverted picks three
 * gallery images and converts them as "album" with non-default settings. It then opens the PDF
 * files screen from the finished create activity, taps the record's Edit option and returns the
 * edit fragment showing pages b, c, a. The first test removes and reorders pages and re-converts,
 * then checks that the single PDFFile row keeps its id and path while its size, page count and
 * date change, and checks the written pages. The second deletes a page's image file and checks the
 * message and the list. Both tests call editConverted first, because it sets the fields.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.dialog.ConvertProgressDialog;
import app.dialog.MessageDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import model.ImageLocal;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.convert.ConvertTest;
import pdf.converter.imagetopdf.jpgtopdf.create.CreateListTest;
import pdf.converter.imagetopdf.jpgtopdf.create.Gallery;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.PDFFilesActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SettingConvertPDFDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.EditPDFFragment;

/**
 * Edit a saved PDF: a PDF converted from three images (landscape, Letter, Low, grayscale, border), opened from its
 * options' Edit; one page removed, another moved, re-converted with its saved choices over the same record; a page
 * whose image is gone leaves the list after its message.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPdfTest {

    /**
     * Paths returned by gallery.put; the conversion stores and lists them in the order b, c, a.
     */
    private String a;
    private String b;
    private String c;
    /**
     * The PDF files activity built from the intent the create activity started; the edit fragment
     * and the re-convert settings dialog live in its nav host.
     */
    private HostActivity files;
    private PdfFilesFixture fixture;

    @Test
    public void removedAndMovedPagesReconvertedOverTheSameRecord() throws Exception {
        EditPDFFragment edit = editConverted();
        // Snapshot of the only PDFFile row before editing, split on the "|" that rows() joins
        // columns with: [0] id, [1] path, [2] size, [3] numberPage, [4] lastUpdatedDate.
        String[] record = rows(fixture, "select id, path, size, numberPage, lastUpdatedDate from PDFFile").get(0).split("\\|");
        RecyclerView pages = edit.binding.listImages;
        // Removing position 1 (image c) leaves b, a; the await waits for the adapter to drop to
        // two items.
        Gallery.row(pages, 1).itemView.findViewById(R.id.actionRemove).performClick();
        Gallery.await(() -> edit.gridAdapter.items.size() == 2);
        Gallery.row(pages, 0);
        // Dragging position 1 onto 0 turns b, a into a, b, which is the order expected in the
        // detail rows and in the page image widths below.
        CreateListTest.drag(pages, 1, 0);
        edit.binding.textReConvert.performClick();
        SettingConvertPDFDialog settings = settings(files);
        // The dialog must come back with the name and every choice made in editConverted; the page
        // size is awaited because it is only filled in some time after the dialog appears.
        assertEquals("album", settings.pdfFileName);
        Gallery.await(() -> "Letter".equals(settings.binding.settingPageSize.getText().toString()));
        assertEquals("Landscape", settings.binding.settingOrientation.getText().toString());
        assertEquals("Low", settings.binding.settingImageQuality.getText().toString());
        assertTrue(settings.binding.grayscaleCheckBox.isChecked() && settings.binding.settingBorderPage.isChecked());
        convert(settings);

        // Both remaining details must point at the original record id, with a before b after the
        // drag.
        List<String> details = List.of(record[0] + "|" + a, record[0] + "|" + b);
        Gallery.await(() -> details.equals(rows(fixture, "select pdfFileID, imagePath from PDFFileDetail order by id")));
        List<String> file = rows(fixture, "select id, path, size, numberPage, lastUpdatedDate from PDFFile");
        assertEquals(1, file.size());
        String[] after = file.get(0).split("\\|");
        assertEquals(record[0], after[0]);
        assertEquals(record[1], after[1]);
        // The stored size must equal the rewritten file's length; it is parsed through Double so a
        // decimal rendering of the column still compares.
        assertEquals(new File(after[1]).length(), (long) Double.parseDouble(after[2]));
        // The file was rewritten with two pages instead of three, so its size changed.
        assertNotEquals(record[2], after[2]);
        assertEquals("2", after[3]);
        // The update date must be strictly later than the snapshot.
        assertTrue(Long.parseLong(after[4]) > Long.parseLong(record[4]));
        try (PdfDocument pdf = new PdfDocument(new PdfReader(after[1]))) {
            List<Float> widths = new ArrayList<>();
            for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
                PdfPage page = pdf.getPage(i);
                // Letter is 612 by 792 points, and landscape swaps these to 792 wide and 612 high;
                // a tolerance of 1 point is allowed.
                assertEquals(792, page.getPageSize().getWidth(), 1);
                assertEquals(612, page.getPageSize().getHeight(), 1);
                // Width of the first image XObject on each page; a was put with 100 and b with 60,
                // so pages in order a, b give 100 then 60.
                widths.add(page.getResources().getImage(page.getResources().getResourceNames(PdfName.XObject).iterator().next()).getWidth());
            }
            assertEquals(List.of(100f, 60f), widths);
        }
    }

    @Test
    public void aPageWhoseImageIsGoneLeavesAfterItsMessage() throws Exception {
        EditPDFFragment edit = editConverted();
        // The image file for c is deleted while the edit screen still lists it.
        assertTrue(new File(c).delete());
        // Row 1 is c, whose file was just deleted.
        Gallery.row(edit.binding.listImages, 1).itemView.findViewById(R.id.actionEdit).performClick();
        Gallery.idle();
        // The message dialog is looked up by its class-name tag in the edit fragment's parent
        // manager.
        MessageDialog message = (MessageDialog) edit.getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName());
        assertEquals(files.getString(R.string.message_image_has_been_deleted), message.binding.message.getText().toString());
        message.binding.actionOk.performClick();
        // After OK, c is dropped and b, a remain; the destination check shows the screen stayed on
        // the edit fragment.
        Gallery.await(() -> paths(edit).equals(List.of(b, a)));
        assertEquals(R.id.editPDFFragment, PdfFilesFixture.destination(files));
    }

    /** Three images picked and converted as "album" from the create screen; its options' Edit in the PDF files list it opens. */
    private EditPDFFragment editConverted() throws Exception {
        Gallery gallery = Gallery.install();
        fixture = new PdfFilesFixture();
        // Put order b, c, a is the order the picked images are converted and stored in; the last
        // argument matches the image widths the first test reads back.
        b = gallery.put("b", "Camera", 0, 1, Color.RED, 60);
        c = gallery.put("c", "Camera", 0, 2, Color.GREEN, 20);
        a = gallery.put("a", "Camera", 0, 3, Color.BLUE, 100);
        CreatePDFActivity create = Gallery.openCreatePdf().get();
        // Three images are picked, then the create screen's convert button opens the settings
        // dialog.
        Gallery.pick(create, 3).binding.getRoot().findViewById(R.id.actionConvert).performClick();
        SettingConvertPDFDialog settings = settings(create);
        settings.binding.pdfName.setText("album");
        ConvertTest.pick(settings, settings.binding.settingOrientationTitle, "Landscape");
        ConvertTest.pick(settings, settings.binding.settingPageSizeTitle, "Letter");
        ConvertTest.pick(settings, settings.binding.settingImageQualityTitle, "Low");
        settings.binding.grayscaleCheckBox.performClick();
        settings.binding.settingBorderPage.performClick();
        // Name "album", Landscape, Letter, Low, grayscale and border are the choices the
        // re-convert dialog must later restore.
        convert(settings);
        // The create activity finishes once the conversion is recorded; the next activity it
        // started is the PDF files screen.
        Gallery.await(create::isFinishing);
        files = Robolectric.buildActivity(PDFFilesActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        assertEquals(List.of(b, c, a), fixture.rows("select imagePath from PDFFileDetail order by id"));
        // Opens the options for "album" and taps Edit; no dialog class is passed because Edit
        // navigates to the edit fragment.
        PdfOptionsTest.option(files, "album", R.id.actionEditPDF, null);
        EditPDFFragment edit = (EditPDFFragment) PdfFilesFixture.current(files);
        // Waits for all three pages to load and for re-convert to be enabled before the tests act
        // on the screen.
        Gallery.await(() -> edit.gridAdapter.items.size() == 3 && edit.binding.textReConvert.isEnabled());
        assertEquals(List.of(b, c, a), paths(edit));
        return edit;
    }

    /**
     * Maps the adapter items, in display order, to their image paths.
     */
    private static List<String> paths(EditPDFFragment edit) {
        return ((List<ImageLocal>) edit.gridAdapter.items).stream().map(page -> page.path).collect(Collectors.toList());
    }

    /**
     * Wraps checked exceptions in AssertionError so the query can run inside await's
     * BooleanSupplier lambdas.
     */
    private static List<String> rows(PdfFilesFixture fixture, String sql) {
        try {
            return fixture.rows(sql);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the looper, then returns the first SettingConvertPDFDialog among the nav host's child
     * fragments; if there is none, orElseThrow fails.
     */
    private static SettingConvertPDFDialog settings(androidx.fragment.app.FragmentActivity activity) throws Exception {
        Gallery.idle();
        return (SettingConvertPDFDialog) ((HostActivity) activity).getNavHostFragment().getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof SettingConvertPDFDialog).findFirst().orElseThrow();
    }

    /** The dialog's convert (or save) button; the progress closes when the PDF is written and recorded. */
    private static void convert(SettingConvertPDFDialog settings) {
        // The manager is captured before the click, because once the dialog is dismissed
        // getParentFragmentManager throws IllegalStateException.
        FragmentManager manager = settings.getParentFragmentManager();
        settings.binding.actionConvert.performClick();
        // Waits until no fragment carries ConvertProgressDialog's tag; if the progress never
        // appeared, the wait ends at once.
        Gallery.await(() -> manager.findFragmentByTag(ConvertProgressDialog.class.getName()) == null);
    }
}
