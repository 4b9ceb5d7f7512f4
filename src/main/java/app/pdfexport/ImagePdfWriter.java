/*
 * Turns page bitmaps into JPEG image data and positions images centered on PDF pages inside a
 * margin, optionally with a border rectangle. The constructor sets the static margin that the
 * static helpers read, and it builds the grayscale paint that toImageData uses. Each writer also
 * owns a single-thread executor and a main-looper handler.
 */
package app.pdfexport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.layout.LayoutArea;
import com.itextpdf.layout.layout.LayoutContext;
import com.itextpdf.layout.properties.Property;
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.renderer.IRenderer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pdf.converter.imagetopdf.jpgtopdf.enums.SettingOrientationEnum;

import callback.JobCallback;

import util.FileNameValidator;

import model.PdfSettings;

public final class ImagePdfWriter {
    /**
     * Static, so each new writer overwrites the inset, in points, that drawPageBorder and
     * placeImageOnPage read for every side.
     */
    public static int margin;
    public final List pages;
    public final PdfSettings settings;
    public final String fileName;
    public boolean rendering;
    public final Handler handler;
    public final ExecutorService executor;
    public final PdfMergeCallback callback;
    public final int startPageNumber;
    public final int totalPages;
    public final Paint grayscalePaint;

    public ImagePdfWriter(List pages, PdfSettings pdfSettings, String fileName, int startPageNumber, int totalPages, JobCallback callback) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
        this.fileName = fileName;
        this.pages = pages;
        this.settings = pdfSettings;
        this.callback = callback;
        this.startPageNumber = startPageNumber;
        this.totalPages = totalPages;

        if (pdfSettings.orientation == SettingOrientationEnum.LANDSCAPE) {
            margin = (int) (pdfSettings.pageSize.value.getHeight() / 20.0f);
        }
        // With margins on, the inset is a twentieth of the page height in landscape and of the
        // width otherwise, truncated: a width of 595 gives 29. With margins off it is 0.
        if (!pdfSettings.isSettingMargin) {
            margin = 0;
        } else {
            if (pdfSettings.orientation == SettingOrientationEnum.LANDSCAPE) {
                margin = (int)(pdfSettings.pageSize.value.getHeight() / 20.0f);
            } else {
                margin = (int)(pdfSettings.pageSize.value.getWidth() / 20.0f);
            }
        }
        rendering = false;
        grayscalePaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Strokes a rectangle inset by margin on the given page: up the left edge, across the top,
     * down the right, with closePathStroke drawing the bottom.
     */
    public static void drawPageBorder(PageSize pageSize, Document document, int pageNumber) {
        PdfPage page = document.getPdfDocument().getPage(pageNumber);
        PdfCanvas pdfCanvas = new PdfCanvas(page);
        pdfCanvas.moveTo(margin, margin);
        pdfCanvas.lineTo(margin, pageSize.getHeight() - margin);
        pdfCanvas.lineTo(pageSize.getWidth() - margin, pageSize.getHeight() - margin);
        pdfCanvas.lineTo(pageSize.getWidth() - margin, margin);
        pdfCanvas.closePathStroke();
    }

    /**
     * Lays the paragraph out in a detached renderer over a full-page area on page 1 and returns
     * the height it occupies; the paragraph is not added to the document.
     */
    public static float measureParagraphHeight(Paragraph paragraph, PageSize pageSize, Document document) {
        IRenderer renderer = paragraph.createRendererSubTree();
        renderer.setParent(document.getRenderer()).layout(new LayoutContext(new LayoutArea(1, new Rectangle(pageSize.getWidth(), pageSize.getHeight()))));
        return renderer.getOccupiedArea().getBBox().getHeight();
    }

    public static void placeImageOnPage(Image image, int pageNumber, PageSize pageSize, Document document) {
        // Largest scale that fits the page minus twice the margin: a 595 x 842 page, margin 29 and
        // a 1000 x 2000 image give min(0.537, 0.392) = 0.392. Images smaller than that area get a
        // scale above 1.
        float scale = Math.min((pageSize.getWidth() - (margin * 2)) / image.getImageWidth(), (pageSize.getHeight() - (margin * 2)) / image.getImageHeight());
        Float ownMarginBottom = (Float) document.getOwnProperty(Property.MARGIN_BOTTOM);
        float marginBottom = ownMarginBottom == null ?  (Float) document.getDefaultProperty(Property.MARGIN_BOTTOM) : ownMarginBottom;
        // Centers the scaled height, adds the document's own bottom margin or its default, and
        // subtracts margin: a scaled height of 784 gives y = 29 + marginBottom - 29. Only the
        // position is set; the image itself is not rescaled here.
        float y = ((pageSize.getHeight() - (image.getImageHeight() * scale)) / 2.0f) + marginBottom - margin;
        Float ownMarginLeft = (Float) document.getOwnProperty(Property.MARGIN_LEFT);
        float marginLeft = ownMarginLeft == null ? (Float) document.getDefaultProperty(Property.MARGIN_LEFT) : ownMarginLeft;
        float x = ((pageSize.getWidth() - (image.getImageWidth() * scale)) / 2.0f) + marginLeft - margin;
        image.setFixedPosition(pageNumber, x, y);
    }

    /**
     * Compresses to JPEG at the settings' quality after optional grayscale and rotation in
     * degrees. The passed bitmap and each intermediate copy are recycled, so the caller must not
     * use that bitmap afterwards.
     */
    public final ImageData toImageData(Bitmap bitmap, int rotation, PdfSettings pdfSettings) {
        if (pdfSettings.isApplyGrayscale) {  // Grayscale setting
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, grayscalePaint);
            bitmap.recycle();
            bitmap = newBitmap;
        }
        if (rotation != 0) { // Rotation
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // The rotated bitmap takes the rotated bounds, so 90 degrees swaps width and height.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = newBitmap;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, pdfSettings.quality.value, byteStream);
        byte[] bytes = byteStream.toByteArray();
        ImageData imageData = ImageDataFactory.create(bytes);
        bitmap.recycle();
        return imageData;
    }
}
