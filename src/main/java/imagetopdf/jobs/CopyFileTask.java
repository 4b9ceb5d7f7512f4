/*
 * Copies a file byte for byte from a source path to a destination file, as an I/O action whose run
 * may throw IOException.
 */
package imagetopdf.jobs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CreatePDFFileViewModel;
import util.function.IoAction;

public final class CopyFileTask implements IoAction {
    public final CreatePDFFileViewModel viewModel;
    public final String sourcePath;
    public final File destFile;

    public CopyFileTask(CreatePDFFileViewModel viewModel, String sourcePath, File destFile) {
        this.viewModel = viewModel;
        this.sourcePath = sourcePath;
        this.destFile = destFile;
    }

    @Override
    public void run() throws IOException {
        String destPath = destFile.getAbsolutePath();
        // Try-with-resources closes both streams even when a read or write fails; FileOutputStream
        // creates the destination or overwrites its contents.
        try (InputStream input = new FileInputStream(sourcePath); OutputStream output = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                // read returns -1 at end of stream, and 0 only for an empty buffer, so either ends
                // the loop.
                if (read <= 0) {
                    break;
                }
                // Only the bytes read are written, because the last chunk may be partial: a
                // 2500-byte file goes out as 1024, 1024, then 452.
                output.write(buffer, 0, read);
            }
        }
    }
}
