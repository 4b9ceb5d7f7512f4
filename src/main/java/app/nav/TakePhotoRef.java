package app.nav;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.TakePhotoFragment;

public final class TakePhotoRef {
    public final TakePhotoFragment fragment;

    public TakePhotoRef(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }
}
