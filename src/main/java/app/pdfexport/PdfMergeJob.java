/*
 * Splits a page list into parts of up to 20 pages and writes each part to its own temporary PDF
 * through an ImagePdfWriter running on that writer's executor. Parts are numbered from 1 through
 * nextPartNumber. Either scheduleNextPart or a DispatchTask starts the next part, pendingTasks
 * maps each part's file path to its writer, and results come back through partCallback.
 */
package app.pdfexport;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.ads.StoragePaths;

import util.FileNameValidator;

import model.PdfSettings;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.JobCallback;

public final class PdfMergeJob {

    public static final Float CHUNK_SIZE = Float.valueOf(20.0f);
    public final PdfMergeCallback callback;
    public int pagesDone;
    public final int partCount;
    public int pageCursor;
    public int nextPartNumber;
    public boolean mergeFailed;
    public final String outputPath;
    public final List pages;
    public final PdfSettings settings;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap pendingTasks;
    public final JobCallback partCallback = new JobCallback(this, 13);

    public PdfMergeJob(List pages, PdfSettings settings, String outputPath, PdfMergeCallback callback) {
        this.pages = pages;
        this.settings = settings;
        this.outputPath = outputPath;
        this.callback = callback;
        this.pagesDone = 0;
        int size = pages.size();
        // Rounds up so a short final part still counts: 45 pages give ceil(2.25) = 3 parts, and an
        // empty list gives 0.
        this.partCount = (int) Math.ceil(size / CHUNK_SIZE);
        this.pageCursor = 0;
        this.nextPartNumber = 1;
        this.mergeFailed = false;
        this.pendingTasks = new HashMap<>();
    }

    public final String partFileName(int partNo) {
        return settings.fileName + "_part_" + partNo + ".pdf";
    }

    /**
     * From Android Q on, the next part starts at once. On older versions it starts only while
     * pendingTasks holds at most 2 writers; otherwise a DispatchTask repeats this check after 100
     * ms on the main thread.
     */
    public final void scheduleNextPart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            JobCallback jobCallback = this.partCallback;
            int partNo = this.nextPartNumber;
            this.nextPartNumber = partNo + 1;
            startPart(jobCallback, partNo);
        } else if (this.pendingTasks.size() <= 2) {
            JobCallback jobCallback = this.partCallback;
            int partNo = this.nextPartNumber;
            this.nextPartNumber = partNo + 1;
            startPart(jobCallback, partNo);
        } else {
            handler.postDelayed(new DispatchTask(this, 2), 100);
        }
    }

    public final void startPart(JobCallback jobCallback, int partNo) {
        File file = FileNameValidator.createFile(partFileName(partNo), StoragePaths.tempDir);
        if (file != null) {
            String partPath = file.getAbsolutePath();
            // Part n covers pages from 20(n-1) up to min(20n, size): with 45 pages part 3 is 40 to
            // 45, and a part past the last page gives start >= end and starts nothing.
            int start = (int) (CHUNK_SIZE * (partNo - 1));
            int end = ((float) start + CHUNK_SIZE <= ((float) pages.size())) ? (int) ((float) start + CHUNK_SIZE) : pages.size();
            if (start < end) {
                // start + 1 is the part's first page as a 1-based number among all pages.
                ImagePdfWriter writer = new ImagePdfWriter(pages.subList(start, end), settings, partPath, start + 1, pages.size(), jobCallback);
                pendingTasks.put(partPath, writer);
                writer.executor.execute(new app.tasks.PostedTask(writer, 4));
                return;
            }
            return;
        }
        // Reached only when the part file could not be created.
        jobCallback.onPartFailed(partNo, new OutOfMemoryError());
    }
}
