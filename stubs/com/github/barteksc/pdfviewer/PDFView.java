// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (a renderer served by no registry): it draws
// nothing. Loading opens the file with iText to check the password and count the pages, and reports the page count
// or the failure (e.g. a wrong password) to the listeners set on the configurator.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {

        private final File file;
        private String password = null;
        // the space between pages; nothing is drawn here
        private int spacing = 0;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Runs synchronously, so onLoad or onError fires before load returns; the library decodes
         * on a background task, reports afterwards and then renders the pages.
         */
        public void load() {
            ReaderProperties properties = new ReaderProperties();
            if (password != null) {
                properties.setPassword(password.getBytes(StandardCharsets.UTF_8));
            }
            int pageCount;
            try (PdfDocument document = new PdfDocument(new PdfReader(file.getPath(), properties))) {
                pageCount = document.getNumberOfPages();
            } catch (Throwable t) {
                if (onErrorListener != null) {
                    onErrorListener.onError(t);
                } else {
                    Log.e(TAG, "load pdf error", t);
                }
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }

}
