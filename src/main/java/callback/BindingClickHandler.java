package callback;

import android.view.View;

/**
 * The binding side of the data-binding compiler's generated click callback (OnClickListener.Listener): the
 * binding runs the layout's click expression numbered sourceId.
 */
public interface BindingClickHandler {
    /**
     * sourceId is the number given to BindingClickListener's constructor, and the view is the one
     * clicked.
     */
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
