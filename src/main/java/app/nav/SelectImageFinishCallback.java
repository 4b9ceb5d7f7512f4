/*
 * Finishes the host activity on a finish event, but only when built with finishHost set to true
 * and the fragment is still attached to an activity.
 */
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
        if (finishHost) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }
}
