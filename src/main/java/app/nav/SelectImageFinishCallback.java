package app.nav;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.FinishListener;

import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.SelectImageFragment;

public final class SelectImageFinishCallback implements FinishListener {
    public final SelectImageFragment fragment;
    public final boolean finishHost;

    public SelectImageFinishCallback(SelectImageFragment fragment, boolean finishHost) {
        this.fragment = fragment;
        this.finishHost = finishHost;
    }

    @Override
    public void onFinish() {
        final int defaultFlag = SelectImageFragment.DEFAULT_FLAG;
        SelectImageFragment fragment = this.fragment;
        boolean finishHost = this.finishHost;
        if (finishHost) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else {
            fragment.getClass();
        }
    }
}
