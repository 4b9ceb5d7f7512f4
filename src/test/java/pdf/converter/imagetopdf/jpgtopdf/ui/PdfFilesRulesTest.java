/*
 * Checks the rules beneath the PDF files screen: list ordering through OrderViewModel, rename
 * validation and its recheck on the tap, and a set-password failure when the file has vanished. It
 * also prints a protected 45-page PDF through PdfPrintAdapter and checks the default values of the
 * generated navigation direction classes. Records are written through PdfFilesFixture, and the
 * screen is opened from the home activity.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.await;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.idle;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.names;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfOptionsTest.option;

import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.StoragePaths;
import app.dialog.OptionEditPDFDialogToPreviewPdfFragment;
import app.imagetopdf.ui.PdfPrintAdapter;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import app.nav.ActionCreatePDFFragmentToPreviewPdfFragment;
import app.nav.ActionEditPdfToPreviewPdf;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.RenamePDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SetPasswordPDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;
import util.FileNameValidator;

/** The rules under the PDF files jobs: the six orders, the names a rename refuses, failures that keep the records, print. */
@RunWith(RobolectricTestRunner.class)
public class PdfFilesRulesTest {

    @Test
    public void eachOrderInBothDirections() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        // Pages 5, 1, 3 and dates 1000, 3000, 2000; the first list C, a, b is newest first by date
        // (3000, 2000, 1000).
        fixture.pdf("b", 5, null, 1000);
        fixture.pdf("C", 1, null, 3000);
        fixture.pdf("a", 3, null, 2000);
        HostActivity files = fixture.openPdfFiles();
        assertEquals(Arrays.asList("C", "a", "b"), names(files));
        OrderViewModel order = new ViewModelProvider(files).get(OrderViewModel.class);
        // By date ascending: b (1000), a (2000), C (3000).
        expect(files, order, OrderByEnum.DATE, true, "b", "a", "C");
        // By name ascending, the order a, b, C puts "C" after "b", which plain code-point order
        // (where 'C' comes before 'a') would not.
        expect(files, order, OrderByEnum.NAME, true, "a", "b", "C");
        expect(files, order, OrderByEnum.NAME, false, "C", "b", "a");
        // The files have blank pages only, so they order by size as by page count: b (5), a (3), C
        // (1) descending.
        expect(files, order, OrderByEnum.FULL_SIZE, false, "b", "a", "C");
        expect(files, order, OrderByEnum.FULL_SIZE, true, "C", "a", "b");
    }

    private static void expect(HostActivity files, OrderViewModel order, OrderByEnum by, boolean ascending, String... names) throws Exception {
        // Both values are set before waiting, and the list refreshes asynchronously, so await
        // polls until the names match.
        order.setOrderBy(by);
        order.setAscending(ascending);
        List<String> expected = Arrays.asList(names);
        await(() -> names(files).equals(expected));
    }

    @Test
    public void renameRefusesBadOrTakenNamesAndFailuresKeepTheRecords() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        fixture.pdf("plan", 1, null, 1000);
        fixture.pdf("other", 1, null, 2000);
        HostActivity files = fixture.openPdfFiles();

        RenamePDFFileDialog rename = (RenamePDFFileDialog) option(files, "plan", R.id.actionRename, RenamePDFFileDialog.class);
        // A name with '*', a name with '/', and the name of the existing record "other" must each
        // disable the button and show an error.
        for (String name : new String[]{"*plan", "pl/an", "other"}) {
            rename.binding.pdfNameInput.setText(name);
            assertFalse(name, rename.binding.renameButton.isEnabled());
            assertTrue(name, rename.binding.pdfNameLayout.isErrorEnabled());
        }
        rename.binding.pdfNameInput.setText("plan2");
        assertTrue(rename.binding.renameButton.isEnabled());
        new File(pdfPath("plan2")).createNewFile(); // taken on disk meanwhile: checked again on the tap
        rename.binding.renameButton.performClick();
        idle();
        assertEquals(files.getString(R.string.pdf_file_name_exists), rename.binding.pdfNameLayout.getError().toString());
        // Only "plan" matches, so no renamed record was written.
        assertEquals(Arrays.asList("plan"), fixture.rows("select name from PDFFile where name like 'plan%'"));
        rename.binding.cancelButton.performClick();

        SetPasswordPDFFileDialog password = (SetPasswordPDFFileDialog) option(files, "plan", R.id.actionSetPassword, SetPasswordPDFFileDialog.class);
        new File(pdfPath("plan")).delete(); // gone behind the dialog
        password.binding.pdfPassword.setText("pw");
        password.binding.confirmPassword.setText("pw");
        password.binding.actionSetPassword.performClick();
        // The failure is reported in a snackbar naming plan.pdf.
        await(() -> snackbarText(files).contains("plan.pdf"));
        // The password column still reads an empty string, so the failed set did not change the
        // stored record.
        assertEquals(Arrays.asList(""), fixture.rows("select password from PDFFile where name = 'plan'"));
    }

    @Test
    public void printCopiesEveryPageOfAProtectedPdf() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        // 45 blank pages encrypted with "pw".
        fixture.pdf("long", 45, "pw", 1000);
        String path = fixture.rows("select path from PDFFile").get(0);
        // The print output is written next to the source with a ".print" suffix.
        File printed = new File(path + ".print");
        CountDownLatch written = new CountDownLatch(1);
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // All pages are requested; the latch counts down only when onWriteFinished is called.
            new PdfPrintAdapter(path, "pw").onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new android.os.CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written.countDown();
                        }
                    });
            // Up to 500 rounds of idling the main looper and waiting 10 ms, about five seconds,
            // for the write to finish.
            for (int i = 0; i < 500 && written.getCount() > 0; i++) {
                ShadowLooper.idleMainLooper();
                written.await(10, TimeUnit.MILLISECONDS);
            }
        }
        // Fails if onWriteFinished never arrived.
        assertEquals(0, written.getCount());
        // Opening the copy with a plain PdfReader and counting 45 pages shows that every page of
        // the protected file was copied.
        try (PdfDocument pdf = new PdfDocument(new PdfReader(printed))) {
            assertEquals(45, pdf.getNumberOfPages());
        }
    }

    @Test
    public void previewDirectionsAnswerTheirDefaultsWhenUnset() {
        // With the second argument null, the defaults apply: pdfFileID 0 and isShowButtonConvert
        // true.
        ActionCreatePDFFragmentToPreviewPdfFragment create = new ActionCreatePDFFragmentToPreviewPdfFragment("a.pdf", null);
        assertEquals(0L, create.getPdfFileID());
        assertTrue(create.getIsShowButtonConvert());
        ActionEditPdfToPreviewPdf edit = new ActionEditPdfToPreviewPdf("a.pdf", "");
        // Equality and hashCode depend on the arguments, not on identity.
        assertEquals(edit, new ActionEditPdfToPreviewPdf("a.pdf", ""));
        assertEquals(edit.hashCode(), new ActionEditPdfToPreviewPdf("a.pdf", "").hashCode());
        // toString ends with the default values of the two unset fields.
        assertTrue(new OptionEditPDFDialogToPreviewPdfFragment("a.pdf", "").toString().endsWith("isShowButtonConvert=true, pdfFileID=0}"));
    }

    /**
     * Builds the path the same way PdfFilesFixture.pdf does, so it points at the file the record
     * names.
     */
    private static String pdfPath(String name) {
        return FileNameValidator.createFile(name + ".pdf", StoragePaths.documentsDir).getPath();
    }

    private static String snackbarText(HostActivity activity) {
        // The snackbar text view is looked up in the decor view; when none is showing, the result
        // is an empty string.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }
}
