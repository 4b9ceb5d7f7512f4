package app.pdfexport;

import com.itextpdf.kernel.pdf.EncryptionConstants;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.kernel.pdf.WriterProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import model.PdfSettings;

/** Opens the app's PDFs with iText: readers and writers with or without a password. */
public final class PdfFileOpener {

    /** A reader of the PDF at {@code path}, opened with {@code password} when there is one. */
    public static PdfReader openReader(String path, String password) throws IOException {
        // A null or empty password opens the file without one.
        if (password == null || password.isEmpty()) {
            return new PdfReader(path);
        }
        // The password's UTF-8 bytes, the same encoding openWriter uses to encrypt.
        return new PdfReader(path, new ReaderProperties().setPassword(password.getBytes(StandardCharsets.UTF_8)));
    }

    /** A writer to {@code path}, encrypted with the settings' password when they ask for one. */
    public static PdfWriter openWriter(String path, PdfSettings settings) throws FileNotFoundException {
        String password = settings.filePassword;
        // Encryption needs both the flag and a non-empty password. Otherwise the file is written
        // plain, even when a password is stored.
        if (!settings.isSettingPassword || password == null || password.isEmpty()) {
            return new PdfWriter(path);
        }
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        // The same bytes serve as user and owner password. Printing is the only permission
        // granted, with AES 128.
        WriterProperties properties = new WriterProperties().setStandardEncryption(bytes, bytes,
                EncryptionConstants.ALLOW_PRINTING, EncryptionConstants.ENCRYPTION_AES_128);
        return new PdfWriter(path, properties);
    }

    /** Writes the PDF at {@code path} (opened with {@code password}) again in place, encrypted as the settings ask or not at all. */
    public static void rewrite(String path, String password, PdfSettings settings) throws IOException {
        // The copy goes beside the original, for example a.pdf.tmp.
        File temp = new File(path + ".tmp");
        try (PdfReader reader = openReader(path, password); PdfWriter writer = openWriter(temp.getPath(), settings);
             PdfDocument document = new PdfDocument(reader, writer)) {
            // Closing the document, which happens before the writer and reader close, writes every
            // page read into the temp file.
            document.getNumberOfPages();
        } catch (IOException | RuntimeException e) {
            // On failure the partial copy goes and the original is untouched.
            temp.delete();
            throw e;
        }
        File file = new File(path);
        // The original is deleted first and the copy then takes its name. Either step failing
        // throws.
        if (!file.delete() || !temp.renameTo(file)) {
            throw new IOException("Cannot replace " + path);
        }
    }
}
