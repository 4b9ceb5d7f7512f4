package app.nav;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FinishListener;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;

public final class SelectImageFinishCallback implements FinishListener {
    public final SelectImageFragment fragment;
    public final boolean finishHost;

    public SelectImageFinishCallback(SelectImageFragment fragment, boolean z) {
        this.fragment = fragment;
        this.finishHost = z;
    }

    @Override
    public void onFinish() {
        final int defaultFlag = SelectImageFragment.DEFAULT_FLAG;
        SelectImageFragment fragment = this.fragment;
        boolean z = this.finishHost;
        if (z) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else {
            fragment.getClass();
        }
    }
}
