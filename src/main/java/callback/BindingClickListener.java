package callback;

import android.view.View;

/**
 * The data-binding compiler's generated click callback (OnClickListener): hands a click to its binding with the
 * number of the layout's click expression.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final BindingClickHandler mListener;
    public final int mSourceId;

    public BindingClickListener(BindingClickHandler listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Every click goes to the same handler with the same fixed sourceId, so each click
        // expression needs its own listener.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
