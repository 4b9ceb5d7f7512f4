/*
 * Drives the saved-PDF list end to end on Robolectric. A PdfFilesFixture seeds PDFs on disk and in
 * the database, and openPdfFiles shows the list. Each step then acts through the list's views,
 * menus and dialogs and waits with await until the list shows the result. The steps build on one
 * another: alpha's file is deleted before the list opens, so its later tap takes the missing-file
 * path. The sort dialog is opened a second time so that the ascending choice applies to the name
 * key picked the first time.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.await;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.current;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.destination;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.idle;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.names;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.row;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmPasswordDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.service.PDFSynchronizationService;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.CreatePDFActivity;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OrderByDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.PDFFilesViewModel;

/**
 * PDF files: from the home screen's card, the saved PDFs newest first; search, sort, the record of a vanished file
 * removed by the sync service, the create button, and a protected PDF opened in the preview after its password.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfFilesTest {

    @Test
    public void savedPdfsListedSearchedSortedSyncedAndOpened() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        // The last argument is the time the list sorts by: beta 3000, gamma 2000, alpha 1000. They
        // are seeded out of that order, so the newest-first list (beta, gamma, alpha) has to come
        // from sorting and not from the order of insertion.
        fixture.pdf("beta", 3, null, 3000);
        long alpha = fixture.pdf("alpha", 1, null, 1000);
        fixture.pdf("gamma", 2, "s3cret", 2000);
        // Only the file is deleted and its row stays, so alpha still shows in the list and its tap
        // later finds no file.
        new File(fixture.rows("select path from PDFFile where id = " + alpha).get(0)).delete();

        HostActivity files = fixture.openPdfFiles();
        assertEquals(Arrays.asList("beta", "gamma", "alpha"), names(files));
        assertTrue(((TextView) row(files, "beta", R.id.pdfFileInfo)).getText().toString().endsWith("3 pages"));
        // Only gamma was seeded with a password, so only its row shows the lock view.
        assertEquals(View.VISIBLE, row(files, "gamma", R.id.containsPassword).getVisibility());
        assertEquals(View.GONE, row(files, "beta", R.id.containsPassword).getVisibility());

        EditText search = files.findViewById(R.id.inputSearch);
        // The match ignores case: "AM" finds "gamma" but neither "alpha" nor "beta"; emptying the
        // field brings all three back.
        search.setText("AM");
        await(() -> names(files).equals(Arrays.asList("gamma")));
        search.setText("");
        await(() -> names(files).size() == 3);

        shadowOf(files).clickMenuItem(R.id.openOrderOption);
        RadioGroup orders = dialog(files).binding.radioGroupOrderBy;
        // Name sorts descending at first (gamma, beta, alpha); the second opening keeps the name
        // key and only turns the direction to ascending.
        orders.getChildAt(1).performClick(); // Name (Manually is not offered here)
        await(() -> names(files).equals(Arrays.asList("gamma", "beta", "alpha")));
        shadowOf(files).clickMenuItem(R.id.openOrderOption);
        dialog(files).binding.groupSortOrder.check(R.id.sortAscending);
        await(() -> names(files).equals(Arrays.asList("alpha", "beta", "gamma")));

        row(files, "alpha", R.id.layoutCover).performClick();
        assertEquals(files.getString(R.string.msg_file_do_not_exist), ShadowToast.getTextOfLatestToast());
        // Robolectric records a started service without running it, so the test builds the service
        // from the recorded intent and runs one start command, which drops alpha's row.
        Intent sync = shadowOf(fixture.app).getNextStartedService();
        Robolectric.buildService(PDFSynchronizationService.class, sync).create().startCommand(0, 1);
        await(() -> names(files).equals(Arrays.asList("beta", "gamma")));
        assertEquals(0, fixture.rows("select * from PDFFile where id = " + alpha).size());

        files.findViewById(R.id.fabCreatePDF).performClick();
        assertEquals(CreatePDFActivity.class.getName(), shadowOf(files).getNextStartedActivity().getComponent().getClassName());

        // gamma has a password, so its tap shows ConfirmPasswordDialog instead of opening it; a
        // wrong entry keeps the dialog up with its error text shown.
        row(files, "gamma", R.id.layoutCover).performClick();
        idle();
        ConfirmPasswordDialog password = (ConfirmPasswordDialog) current(files).getParentFragmentManager()
                .findFragmentByTag(ConfirmPasswordDialog.class.getName());
        password.binding.passwordInput.setText("wrong");
        password.binding.confirmButton.performClick();
        assertEquals(View.VISIBLE, password.binding.errorText.getVisibility());
        password.binding.passwordInput.setText("s3cret");
        password.binding.confirmButton.performClick();
        idle();
        assertFalse(password.isAdded());
        assertEquals(R.id.previewPdfFragment, destination(files));
        assertTrue(((PreviewPdfFragment) current(files)).filePath.endsWith("/gamma.pdf"));
        assertEquals("gamma.pdf", files.getSupportActionBar().getTitle());
        assertTrue(ShadowLog.getLogsForTag("PDFView").isEmpty()); // the viewer opened it with the password

        // back in the list, its view made again: the fragment is not gone; the screen's end ends its queries
        files.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(((PDFFilesFragment) current(files)).isGone());
        // The model taken from the activity's store is the one the list uses; clearing the store
        // clears the model, which must dispose its background subscriptions.
        PDFFilesViewModel model = new ViewModelProvider(files).get(PDFFilesViewModel.class);
        files.getViewModelStore().clear();
        assertTrue(model.backgroundSubscriptions.isDisposed());
    }

    /**
     * Runs the main looper first so the dialog's transaction is committed; get throws if no
     * OrderByDialog is among the fragments.
     */
    private static OrderByDialog dialog(HostActivity files) {
        idle();
        return (OrderByDialog) files.getNavHostFragment().getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof OrderByDialog).findFirst().get();
    }
}
