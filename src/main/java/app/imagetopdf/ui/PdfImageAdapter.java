/*
 * Image list adapter whose row layout is chosen by the mode given at construction.
 */
package app.imagetopdf.ui;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class PdfImageAdapter extends BaseImageAdapter {
    public final int mode;

    public PdfImageAdapter(int mode) {
        super(DIFF_CALLBACK);
        this.mode = mode;
    }

    @Override
    public final int getLayoutId() {
        // Mode 0 uses the in-PDF item layout; any other value, such as 1 or -1, falls to the
        // view-list layout.
        switch (mode) {
            case 0:
                return R.layout.item_image_in_pdf;
            default:
                return R.layout.item_image_in_pdf_for_view_list;
        }
    }
}
