/*
 * Runs one of several jobs chosen by kind, with owner cast to the object that job works on. Kind 4
 * renders a writer's images into its part file and posts each page, then the completion or the
 * failure, through the writer's handler to its callback. Kinds 7 and 8 put a banner into a
 * fragment's container, but only while the fragment is attached, and kind 9 closes a dialog.
 * renderPart marks the writer as rendering while it runs and shuts the writer's executor down when
 * it ends, whether it succeeded or failed.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.properties.TextAlignment;

import java.io.IOException;

import com.google.android.ump.UserMessagingPlatform;

import app.ads.AdHelper;
import app.nav.BannerAdListener;
import app.pdfexport.ProgressTask;
import app.pdfexport.ImagePdfWriter;
import app.pdfexport.PdfMergeJob;

import model.ImageLocal;
import model.PdfSettings;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageNumberPosition;
import pdf.converter.imagetopdf.jpgtopdf.enums.SettingPageSizeEnum;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PreviewPdfFragment;

/**
 * Work posted to a handler, a view or an executor: 4 writes a part of a PDF (ImagePdfWriter), 7 and 8 show the
 * banner of the PDF files screen and of the PDF preview, 9 closes the gallery's loading dialog.
 */
public final class PostedTask implements Runnable {

    public final int kind;
    public final Object owner;

    /**
     * owner must have the type that the kind's case casts to: ImagePdfWriter for 4,
     * SelectImageFragment for 9, PDFFilesFragment for 7 and PreviewPdfFragment for 8. A mismatch
     * throws ClassCastException, but only when run executes.
     */
    public PostedTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                renderPart((ImagePdfWriter) this.owner);
                return;
            case 9:
                // the gallery list is shown: the loading dialog goes
                ((SelectImageFragment) this.owner).dismissLoading();
                return;
            case 7: {
                // the PDF files screen's banner
                PDFFilesFragment fragment = (PDFFilesFragment) this.owner;
                // Posted work can run after the fragment has left the screen. This check comes
                // first because requireContext and requireActivity throw once the fragment has no
                // activity.
                if (fragment.isGone() || fragment.getActivity() == null) {
                    return;
                }
                // adView gets a new banner only when ads are due and consent allows requesting
                // them. attachBanner runs in either case, with whatever adView the fragment holds
                // at that point.
                if (AdHelper.shouldShowAds(fragment.requireContext()) && UserMessagingPlatform.getConsentInformation(fragment.requireContext()).canRequestAds()) {
                    fragment.adView = AdHelper.createBanner(fragment.requireActivity(), fragment.getString(R.string.banner_ad_unit_id), new BannerAdListener(fragment.binding.adsContainer));
                }
                AdHelper.attachBanner(fragment.requireContext(), fragment.binding.adsContainer, fragment.adView);
                return;
            }
            case 8: {
                // the PDF preview's banner
                PreviewPdfFragment fragment = (PreviewPdfFragment) this.owner;
                if (fragment.isGone() || fragment.getActivity() == null) {
                    return;
                }
                // The same rule as kind 7, except that the banner goes into the preview's bottom
                // container.
                if (AdHelper.shouldShowAds(fragment.requireContext()) && UserMessagingPlatform.getConsentInformation(fragment.requireContext()).canRequestAds()) {
                    fragment.adView = AdHelper.createBanner(fragment.requireActivity(), fragment.getString(R.string.banner_ad_unit_id), new BannerAdListener(fragment.binding.bottomContainer));
                }
                AdHelper.attachBanner(fragment.requireContext(), fragment.binding.bottomContainer, fragment.adView);
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }

    /** Writes the writer's images as the pages of its part file, on the writer's executor. */
    private static void renderPart(ImagePdfWriter writer) {
        PdfSettings settings = writer.settings;
        // Global pages are split into parts of CHUNK_SIZE, numbered from 1. With a CHUNK_SIZE of
        // 20, a writer starting at page 41 is part (40 / 20) + 1 = 3. The value is computed before
        // the try so that the failure lambda can capture it.
        int partNo = (int) ((writer.startPageNumber - 1) / PdfMergeJob.CHUNK_SIZE) + 1;
        // Set for the whole render and cleared in finally, whatever the outcome.
        writer.rendering = true;
        // Declared outside the try so that the catch can close a half-written document.
        PdfDocument pdfDocument = null;
        try {
            pdfDocument = new PdfDocument(new PdfWriter(writer.fileName));
            // settings.pageSize.value is only the document's default, since each page below is
            // added with its own size.
            Document document = new Document(pdfDocument, settings.pageSize.value);
            int margin = ImagePdfWriter.margin;
            document.setMargins(margin, margin, margin, margin);
            for (int i = 0; i < writer.pages.size(); i++) {
                ImageLocal item = (ImageLocal) writer.pages.get(i);
                // A file that cannot be decoded aborts the whole part through the catch, not just
                // this page.
                Bitmap bitmap = BitmapFactory.decodeFile(item.path);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + item.path);
                }
                ImageData imageData = writer.toImageData(bitmap, item.orientation, settings);
                PageSize pageSize;
                // The page size is chosen per image. AUTO takes the image's own size. Otherwise
                // the chosen size is turned sideways for LANDSCAPE, or for AUTO orientation when
                // the image is wider than tall (1200 by 800 gives a rotated page), and kept
                // upright in every other case.
                if (settings.pageSize == SettingPageSizeEnum.AUTO) {
                    pageSize = new PageSize(imageData.getWidth(), imageData.getHeight());
                } else if (settings.orientation == SettingOrientationEnum.LANDSCAPE
                        || (settings.orientation == SettingOrientationEnum.AUTO && imageData.getWidth() > imageData.getHeight())) {
                    pageSize = settings.pageSize.value.rotate();
                } else {
                    pageSize = settings.pageSize.value;
                }
                // The page must exist before the image and the paragraph are placed on it by
                // number.
                pdfDocument.addNewPage(pageSize);
                // pageNo counts pages within this part file, starting from 1, while the label
                // below uses the global number startPageNumber + i.
                int pageNo = i + 1;

                Image image = new Image(imageData);
                // Fits the image inside the margins on every side while keeping its aspect ratio.
                image.scaleToFit(pageSize.getWidth() - (margin * 2), pageSize.getHeight() - (margin * 2));
                ImagePdfWriter.placeImageOnPage(image, pageNo, pageSize, document);
                document.add(image);
                if (settings.isSetBorderPage) {
                    ImagePdfWriter.drawPageBorder(pageSize, document, pageNo);
                }
                if (settings.isShowPageNumber) {
                    // "page/total" in the bottom margin, at the chosen side
                    Paragraph paragraph = new Paragraph((writer.startPageNumber + i) + "/" + writer.totalPages);
                    float height = ImagePdfWriter.measureParagraphHeight(paragraph, pageSize, document);
                    TextAlignment alignment = settings.pageNumberPosition == SettingPageNumberPosition.RIGHT ? TextAlignment.RIGHT
                            : settings.pageNumberPosition == SettingPageNumberPosition.CENTER ? TextAlignment.CENTER : TextAlignment.LEFT;
                    paragraph.setTextAlignment(alignment);
                    // The label spans the width between the side margins and is centred vertically
                    // in the bottom margin. With a margin of 36 and a height of 16, its y is (36 -
                    // 16) / 2 = 10; a label taller than the margin gets a y of 0.
                    paragraph.setFixedPosition(pageNo, margin, Math.max(margin - height, 0) / 2, pageSize.getWidth() - (margin * 2));
                    document.add(paragraph);
                }
                // Each page is reported with its global number, and lastOfPart is true only for
                // this writer's last image.
                writer.handler.post(new ProgressTask(writer, writer.startPageNumber + i, i == writer.pages.size() - 1));
            }
            // Closing the document flushes and closes the PDF, and onCompleted is posted only if
            // that succeeds.
            document.close();
            writer.handler.post(() -> writer.callback.onCompleted(writer.fileName));
        } catch (Throwable e) {
            // Closing can itself throw on a broken document. That error is swallowed so that the
            // file deletion and the failure report still run.
            try {
                if (pdfDocument != null) pdfDocument.close();
            } catch (Throwable ignored) {
            }
            // Removes the partial file so that no incomplete part stays on disk.
            new java.io.File(writer.fileName).delete();
            // Reports part partNo with the original error through the writer's handler.
            writer.handler.post(() -> writer.callback.onPartFailed(partNo, e));
        } finally {
            writer.rendering = false;
            // The executor is shut down after this one part, so it accepts no more work.
            writer.executor.shutdown();
        }
    }
}
