package app.pdfexport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.t_2;
import com.itextpdf.io.codec.Jbig2SegmentReader;
import com.itextpdf.io.image.BmpImageData;
import com.itextpdf.io.image.GifImageData;
import com.itextpdf.io.image.GifImageHelper;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageType;
import com.itextpdf.io.image.ImageTypeDetector;
import com.itextpdf.io.image.Jbig2ImageData;
import com.itextpdf.io.image.Jpeg2000ImageData;
import com.itextpdf.io.image.JpegImageData;
import com.itextpdf.io.image.PngImageData;
import com.itextpdf.io.image.RawImageHelper;
import com.itextpdf.io.image.TiffImageData;
import com.itextpdf.io.source.RandomAccessFileOrArray;
import com.itextpdf.io.source.RandomAccessSourceFactory;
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
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.renderer.IRenderer;
import com.itextpdf.layout.renderer.ParagraphRenderer;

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

import imageutil.ImageUtils;

import imagecodec.BmpParameters;
import imagecodec.GifParameters;
import imagecodec.JpegReader;
import imagecodec.PngParameters;
import imagecodec.PngReader;

import bytesource.ByteArraySource;

import settings.PdfSettings;

public final class ImagePdfWriter {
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
            margin = (int) (pdfSettings.pageSize.value.g / 20.0f);
        }
        if (!pdfSettings.marginEnabled) {
            margin = 0;
        } else {
            if (pdfSettings.orientation == SettingOrientationEnum.LANDSCAPE) {
                margin = (int)(pdfSettings.pageSize.value.g / 20.0f);
            } else {
                margin = (int)(pdfSettings.pageSize.value.f / 20.0f);
            }
        }
        rendering = false;
        grayscalePaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public static void drawPageBorder(PageSize pageSize, Document document, int i) {
        PdfPage page = document.f.J(i);
        PdfDocument pdfDocument = page.o();
        pdfDocument.j();
        boolean z;
        if (pdfDocument.p != null) {
            PdfDocument pdfDocument2 = page.o();
            pdfDocument2.j();
            if (pdfDocument2.o != null && page.n() > 0) {
                int count = page.n();
                z = true;
                if ((count > 0 ? page.m(count - 1) : null).o <= 0) {
                    page.t();
                    z = false;
                }
            } else {
                page.t();
                z = false;
            }
        } else {
            page.t();
            z = false;
        }
        // Border rectangle inset by the margin on every side
        PdfCanvas pdfCanvas = new PdfCanvas(page, z);
        pdfCanvas.n(margin, margin);
        pdfCanvas.m(margin, pageSize.g - margin);
        pdfCanvas.m(pageSize.f - margin, pageSize.g - margin);
        pdfCanvas.m(pageSize.f - margin, margin);
        pdfCanvas.d.i.b(PdfCanvas.I);
    }

    public static float measureParagraphHeight(Paragraph paragraph, PageSize pageSize, Document document) {
        IRenderer renderer = paragraph.z();
        renderer.u(document.Z()).M(new LayoutContext(new LayoutArea(1, new Rectangle(pageSize.f, pageSize.g))));
        return ((ParagraphRenderer) renderer).n0().a();
    }

    public static void placeImageOnPage(Image image, int i, PageSize pageSize, Document document) {
        float fT = Math.min((pageSize.f - (margin * 2)) / image.g.b, (pageSize.g - (margin * 2)) / image.g.c);
        Float f = (Float) document.E(43);
        float f2 = f == null ?  (Float) document.J(43) : f;
        float f3 = ((pageSize.g - (image.g.c * fT)) / 2.0f) + f2 - margin;
        Float f4 = (Float) document.E(44);
        float f5 = f4 == null ? (Float) document.J(44) : f4;
        float f6 = ((pageSize.f - (image.g.b * fT)) / 2.0f) + f5 - margin;
        image.W(f6, f3, (UnitValue) image.B(77));
        image.k(51, i);
    }

    public final ImageData toImageData(Bitmap bitmap, int i, PdfSettings pdfSettings) {
        if (pdfSettings.grayscale) {  // Grayscale setting
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, grayscalePaint);
            bitmap.recycle();
            bitmap = newBitmap;
        }
        if (i != 0) { // Rotation
            Matrix matrix = new Matrix();
            matrix.postRotate(i);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = newBitmap;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, pdfSettings.quality.value, byteStream);
        byte[] bytes = byteStream.toByteArray();
        ImageData imageData;
        switch (ImageTypeDetector.detectImageType(bytes).ordinal()) {
            case 0: //JPEG
                imageData = new JpegImageData(bytes, ImageType.JPEG);
                JpegReader.read(imageData);
                break;
            case 1: //PNG
                PngImageData pngImageData = new PngImageData(bytes, ImageType.PNG);
                imageData = pngImageData;
                pngImageData.x = 1.0f;
                if (bytes == null) {
                    ImageData.a();
                    throw null;
                }
                ByteArrayInputStream pngStream = new ByteArrayInputStream(imageData.e);
                PngParameters pngParameters;
                try {
                    pngParameters = new PngParameters(pngImageData);
                    PngReader.read(pngStream, pngParameters);
                } catch (IOException e) {
                    throw new com.itextpdf.io.exceptions.IOException("PNG image exception.", e);
                } finally {
                    try {
                        pngStream.close();
                    } catch (IOException e) { }
                }
                RawImageHelper.a(pngParameters.image, pngParameters.additional);
                break;
            case 2: //GIF
                GifImageData gifImageData = new GifImageData();
                List frames = gifImageData.a = new ArrayList<>();
                gifImageData.b = bytes;
                GifParameters gifImageListener = new GifParameters();
                gifImageListener.block = new byte[256];
                gifImageListener.blockSize = 0;
                gifImageListener.finished = false;
                gifImageListener.image = gifImageData;
                Objects.requireNonNull(bytes);
                try {
                    GifImageHelper.b(new ByteArrayInputStream(gifImageData.b), gifImageListener);
                } catch (IOException e6) {
                    throw new com.itextpdf.io.exceptions.IOException("GIF image exception.", e6);
                }
                imageData = (ImageData) frames.get(0);
                break;
            case 3: //BMP
                BmpImageData bmpImageData = new BmpImageData(bytes);
                imageData = bmpImageData;
                if (imageData.b != ImageType.BMP) {
                    throw new IllegalArgumentException("BMP image expected");
                }
                BmpParameters bmpImageHelper;
                try {
                    if (imageData.e == null) {
                        ImageData.a();
                        throw null;
                    }
                    ByteArrayInputStream is = new ByteArrayInputStream(imageData.e);
                    bmpImageHelper = new BmpParameters();
                    bmpImageHelper.properties = new HashMap<>();
                    bmpImageHelper.image = bmpImageData;
                    FileNameValidator.readBmp(bmpImageHelper, is);
                    if (FileNameValidator.loadBmpImage(bmpImageHelper)) {
                        imageData.c = bmpImageHelper.width;
                        imageData.d = bmpImageHelper.height;
                        // Pixels per metre to dots per inch
                        int dpiX = (int)((bmpImageHelper.xPixelsPerMeter * 0.0254) + 0.5);
                        int dpiY = (int)((bmpImageHelper.yPixelsPerMeter * 0.0254) + 0.5);
                        imageData.l = dpiX;
                        imageData.m = dpiY;
                    }
                } catch (IOException e5) {
                    throw new com.itextpdf.io.exceptions.IOException("Bmp image exception.", e5);
                }
                RawImageHelper.a(bmpImageData, bmpImageHelper.additional);
                break;
            case 4: //TIFF
                TiffImageData tiffImageData = new TiffImageData(bytes, ImageType.TIFF);
                imageData = tiffImageData;
                tiffImageData.v = false;
                tiffImageData.w = 1;
                tiffImageData.x = false;
                if (bytes == null) {
                    ImageData.a();
                    throw null;
                }
                try {
                    new RandomAccessSourceFactory();
                    byte[] bArr2 = imageData.e;
                    ByteArraySource tiffSource = new ByteArraySource(bArr2);
                    RandomAccessFileOrArray randomAccessFileOrArray = new RandomAccessFileOrArray(tiffSource);
                    t_2 tiffPropertiesVisitor = new t_2(tiffImageData);
                    ImageUtils.readTiff(randomAccessFileOrArray, tiffPropertiesVisitor);
                    randomAccessFileOrArray.a();
                    if (!tiffPropertiesVisitor.d) {
                        RawImageHelper.a((TiffImageData) tiffPropertiesVisitor.f_3, (Map) tiffPropertiesVisitor.g);
                    }
                } catch (IOException e4) {
                    throw new com.itextpdf.io.exceptions.IOException("TIFF image exception.", e4);
                }
                break;
            case 7: //JPEG2000
                Jpeg2000ImageData jpeg2000ImageData = new Jpeg2000ImageData(bytes);
                imageData = jpeg2000ImageData;
                com.itextpdf.io.image.a.c(jpeg2000ImageData);
                break;
            case 8: //JBIG2
                imageData = new Jbig2ImageData(bytes, ImageType.JBIG2);
                if (bytes == null) {
                    ImageData.a();
                    throw null;
                }
                try {
                    new RandomAccessSourceFactory();
                    byte[] bArr3 = imageData.e;
                    ByteArraySource jbig2Source = new ByteArraySource(bArr3);
                    RandomAccessFileOrArray randomAccessFileOrArray3 = new RandomAccessFileOrArray(jbig2Source);

                    Jbig2SegmentReader jbig2SegmentReader = new Jbig2SegmentReader(randomAccessFileOrArray3);
                    jbig2SegmentReader.b();
                    Jbig2SegmentReader.Jbig2Page page = (Jbig2SegmentReader.Jbig2Page) jbig2SegmentReader.b.get(1);
                    randomAccessFileOrArray3.a();
                    imageData.d = page.c;
                    imageData.c = page.b;
                    imageData.f = 1;
                    imageData.g = 1;
                    byte[] bArr4 = jbig2SegmentReader.a();
                    if (bArr4 != null) {
                        HashMap parms = new HashMap<>();
                        parms.put("JBIG2Globals", bArr4);
                        imageData.i = parms;
                    }
                    imageData.r = "JBIG2Decode";
                    imageData.g = 1;
                    imageData.f = 1;
                    imageData.e = page.a();
                } catch (IOException e7) {
                    throw new com.itextpdf.io.exceptions.IOException("JBIG2 image exception.", e7);
                }
                break;
            default:
                throw new com.itextpdf.io.exceptions.IOException("Image format cannot be recognized.");
        }
        bitmap.recycle();
        return imageData;
    }
}
