/*
 * Exercises actions of a PDF's options dialog and checks their effect on the list, the file and
 * the database. The option helper runs the looper, taps a row's options button, waits for the
 * dialog's PDF, taps one action and can return the dialog that action opens. The dialog helper
 * waits for the latest added fragment of a type that has a view. The first test chains rename, set
 * password, remove password and delete on one PDF, so each step works on what the previous one
 * left. assertOpensOnlyWith reads the file with iText to check its encryption.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.await;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.idle;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.io;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.names;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.row;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.dialog.ConfirmPasswordDialog;
import app.dialog.InfoPdfFileDialog;
import app.ads.StoragePaths;
import pdf.converter.imagetopdf.jpgtopdf.ui.activity.HostActivity;
import entity.PdfFileDetailEntity;
import model.PdfSettings;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.OptionEditPDFDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.RenamePDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.dialog.SetPasswordPDFFileDialog;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;
import util.DaoCallable;
import util.FileNameValidator;

/**
 * PDF options, from the list's options button on PDFs the test made: rename, set and remove the password, delete,
 * each on disk and in the database; the dialog's details, open with, share, info, and open (with the info of the
 * preview's menu).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfOptionsTest {

    @Test
    public void renameSetPasswordRemovePasswordDelete() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        // Detail and settings rows tied to the PDF's id let the test see the rename reach
        // PDFSetting and the delete reach PDFFileDetail.
        long id = fixture.pdf("report", 2, null, 1000);
        PdfFileDetailEntity detail = new PdfFileDetailEntity();
        detail.pdfFileId = id;
        detail.imagePath = "/photos/1.jpg";
        io(new DaoCallable(1, fixture.repository.detailDao, Arrays.asList(detail)));
        PdfSettings settings = new PdfSettings();
        settings.pdfID = id;
        settings.fileName = "report";
        io(new DaoCallable(4, fixture.repository.settingsDao, settings));
        HostActivity files = fixture.openPdfFiles();

        RenamePDFFileDialog rename = (RenamePDFFileDialog) option(files, "report", R.id.actionRename, RenamePDFFileDialog.class);
        assertEquals("report", rename.binding.pdfNameInput.getText().toString());
        assertNull(rename.binding.pdfNameLayout.getError());
        // A file named other.pdf in the documents directory makes "other" a taken name, so the
        // field shows the name-exists error and the rename button turns off.
        assertTrue(FileNameValidator.createFile("other.pdf", StoragePaths.documentsDir).createNewFile());
        rename.binding.pdfNameInput.setText("other");
        assertEquals(files.getString(R.string.pdf_file_name_exists), rename.binding.pdfNameLayout.getError().toString());
        assertFalse(rename.binding.renameButton.isEnabled());
        // A blank name also keeps the button off; no error text is checked for it.
        rename.binding.pdfNameInput.setText(" ");
        assertFalse(rename.binding.renameButton.isEnabled());
        rename.binding.pdfNameInput.setText("summary");
        assertTrue(rename.binding.renameButton.isEnabled());
        rename.binding.renameButton.performClick();
        // Renaming moves the file: the stored path now ends in summary.pdf, report.pdf is gone,
        // and the settings row's file name follows the new name.
        await(() -> names(files).equals(Arrays.asList("summary")));
        String path = fixture.rows("select path from PDFFile").get(0);
        assertTrue(path.endsWith("/summary.pdf") && new File(path).exists());
        assertFalse(new File(path.replace("summary", "report")).exists());
        assertEquals(Arrays.asList("summary"), fixture.rows("select fileName from PDFSetting"));
        assertFalse(rename.isAdded());

        SetPasswordPDFFileDialog password = (SetPasswordPDFFileDialog) option(files, "summary", R.id.actionSetPassword, SetPasswordPDFFileDialog.class);
        // With both fields empty the click stops at the empty-password error, then a mismatch
        // stops at the confirm field's error; only matching entries set the password.
        password.binding.actionSetPassword.performClick();
        assertEquals(files.getString(R.string.error_pdf_password_empty_or_blank), password.binding.pdfPasswordLayout.getError().toString());
        password.binding.pdfPassword.setText("pw1");
        password.binding.confirmPassword.setText("pw2");
        password.binding.actionSetPassword.performClick();
        assertEquals(files.getString(R.string.password_do_not_match), password.binding.confirmPasswordLayout.getError().toString());
        password.binding.confirmPassword.setText("pw1");
        password.binding.actionSetPassword.performClick();
        await(() -> row(files, "summary", R.id.containsPassword).getVisibility() == View.VISIBLE);
        // iText must refuse the file without a password and read its two pages with pw1.
        assertOpensOnlyWith(path, "pw1");
        // rows joins a row's columns with "|": the file's password, the settings' password, and
        // the settings' flag set to 1.
        assertEquals(Arrays.asList("pw1|pw1|1"), fixture.rows("select f.password, s.filePassword, s.isSettingPassword from PDFFile f, PDFSetting s"));

        // Removing asks for the current password first; pw2 is refused with the error shown, and
        // pw1 goes through.
        option(files, "summary", R.id.actionRemovePassword, null);
        ConfirmPasswordDialog confirm = (ConfirmPasswordDialog) dialog(files, ConfirmPasswordDialog.class);
        confirm.binding.passwordInput.setText("pw2");
        confirm.binding.confirmButton.performClick();
        assertEquals(View.VISIBLE, confirm.binding.errorText.getVisibility());
        confirm.binding.passwordInput.setText("pw1");
        confirm.binding.confirmButton.performClick();
        await(() -> row(files, "summary", R.id.containsPassword).getVisibility() == View.GONE);
        // With the password removed, iText opens the file with no password, and it still has both
        // pages.
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path))) {
            assertEquals(2, pdf.getNumberOfPages());
        }
        // Both password columns now come back empty and the flag is 0.
        assertEquals(Arrays.asList("||0"), fixture.rows("select f.password, s.filePassword, s.isSettingPassword from PDFFile f, PDFSetting s"));

        // Confirming the delete removes the file, its PDFFile row and its detail row, and the list
        // then shows its empty message.
        option(files, "summary", R.id.actionDelete, null);
        ((ConfirmDialog) dialog(files, ConfirmDialog.class)).binding.okText.performClick();
        await(() -> files.findViewById(R.id.messageNoData).getVisibility() == View.VISIBLE);
        assertFalse(new File(path).exists());
        assertEquals(0, fixture.rows("select * from PDFFile").size());
        assertEquals(0, fixture.rows("select * from PDFFileDetail").size());
    }

    @Test
    public void openWithShareInfoAndOpen() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        long id = fixture.pdf("notes", 2, null, 1000);
        HostActivity files = fixture.openPdfFiles();
        String path = fixture.rows("select path from PDFFile").get(0);
        // The URI handed to other apps: the provider's authority, then "/root", then the file's
        // path, built from the canonical path rather than the stored one.
        Uri uri = Uri.parse("content://pdf.converter.imagetopdf.jpgtopdf.provider/root" + new File(path).getCanonicalPath());

        row(files, "notes", R.id.actionOpenOption).performClick();
        OptionEditPDFDialog options = (OptionEditPDFDialog) dialog(files, OptionEditPDFDialog.class);
        // The dialog fills its fields only once pdfFile is set, so the test waits for that before
        // reading them.
        await(() -> options.pdfFile != null);
        assertEquals("notes", options.binding.pdfFileName.getText().toString());
        assertTrue(options.binding.pdfFileInfo.getText().toString().endsWith("2 pages"));
        // The path line shows the folder relative to storage, not the full file path.
        assertEquals("Documents/ImageToPDF", options.binding.pdfFilePath.getText().toString());
        // An unprotected PDF offers the set-password action and hides the remove-password one.
        assertEquals(View.VISIBLE, options.binding.actionSetPassword.getVisibility());
        assertEquals(View.GONE, options.binding.actionRemovePassword.getVisibility());
        options.binding.actionClose.performClick();

        option(files, "notes", R.id.actionOpenWith, null);
        // Open-with starts an activity whose EXTRA_INTENT carries the actual ACTION_VIEW intent
        // with the content URI and the PDF type. Share does the same with ACTION_SEND and puts the
        // URI in EXTRA_STREAM.
        Intent view = shadowOf(files).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertEquals("application/pdf", view.getType());
        option(files, "notes", R.id.actionShareFile, null);
        Intent share = shadowOf(files).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        InfoPdfFileDialog info = (InfoPdfFileDialog) option(files, "notes", R.id.actionOpenFileInfo, InfoPdfFileDialog.class);
        // The info dialog fills its fields after it opens, so the test waits for the location
        // before reading any field.
        await(() -> info.binding.location.getText().length() > 0);
        assertEquals(path, info.binding.location.getText().toString());
        // Size and date are formatted here the same way the dialog does, so they compare as
        // strings. The date is the 1000 ms the PDF was seeded with, in the pattern dd/MM/yyyy
        // HH:mm and the default time zone.
        assertEquals(Formatter.formatShortFileSize(files, new File(path).length()), info.binding.fileSize.getText().toString());
        assertEquals("2", info.binding.numberOfPages.getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(1000)), info.binding.dateModified.getText().toString());
        info.binding.actionClose.performClick();

        // Open moves to the preview with this PDF's id; the preview's own info menu item opens the
        // same dialog with the same location.
        option(files, "notes", R.id.actionOpenFile, null);
        assertEquals(R.id.previewPdfFragment, PdfFilesFixture.destination(files));
        assertEquals(id, ((PreviewPdfFragment) PdfFilesFixture.current(files)).fileId);
        shadowOf(files).clickMenuItem(R.id.actionOpenInfo);
        InfoPdfFileDialog previewInfo = (InfoPdfFileDialog) dialog(files, InfoPdfFileDialog.class);
        await(() -> previewInfo.binding.location.getText().length() > 0);
        assertEquals(path, previewInfo.binding.location.getText().toString());
    }

    /** The options dialog of the PDF name, one of its actions tapped; the dialog that action opens (if a type is given). */
    static Fragment option(HostActivity files, String name, int action, Class<? extends Fragment> opens) throws Exception {
        // Idling first lets the previous dialog finish closing before the row is tapped again.
        idle();
        row(files, name, R.id.actionOpenOption).performClick();
        OptionEditPDFDialog options = (OptionEditPDFDialog) dialog(files, OptionEditPDFDialog.class);
        // Waiting for pdfFile keeps the tap from reaching an action before the dialog has a PDF to
        // act on.
        await(() -> options.pdfFile != null);
        options.binding.getRoot().findViewById(action).performClick();
        // Actions that start an activity, or open a dialog the caller finds itself, pass null.
        return opens == null ? null : dialog(files, opens);
    }

    static Fragment dialog(HostActivity files, Class<? extends Fragment> type) throws Exception {
        // A one-slot array lets the lambda hand back what it found, since a lambda can't assign a
        // local.
        Fragment[] found = new Fragment[1];
        await(() -> {
            // reduce keeps the last match, the most recently added fragment of the type, since an
            // earlier one of the same type may still be in the manager. Requiring isAdded and a
            // view skips a fragment that is not yet or no longer shown.
            found[0] = files.getNavHostFragment().getChildFragmentManager().getFragments().stream()
                    .filter(fragment -> type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null)
                    .reduce((first, second) -> second).orElse(null);
            return found[0] != null;
        });
        // Idling again lets the dialog's pending work run before the caller reads its views.
        idle();
        return found[0];
    }

    static void assertOpensOnlyWith(String path, String password) throws Exception {
        // The fail sits inside the try, so its AssertionError is not the caught
        // BadPasswordException and ends the test.
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path))) {
            fail("opened without its password");
        } catch (BadPasswordException expected) {
        }
        // The password goes to iText as bytes in the platform's default charset; the two-page
        // check holds for the PDFs these tests make.
        try (PdfDocument pdf = new PdfDocument(new PdfReader(path, new ReaderProperties().setPassword(password.getBytes())))) {
            assertEquals(2, pdf.getNumberOfPages());
        }
    }
}
