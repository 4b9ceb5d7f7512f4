/*
 * Sets a success value on a SingleEventLiveData, casting it by type first. Type 1 expects an
 * ImageLocal, types 2 and 3 an ArrayList, and type 0 and any other type a List. Generic element
 * types are not checked at runtime, so only the outer class can fail with ClassCastException.
 * setValue requires the call to arrive on the main thread.
 */
package imagetopdf.jobs;

import app.ads.SingleEventLiveData;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import model.ImageLocal;

import java.util.ArrayList;
import java.util.List;

public final class TypedSuccessCallback implements SuccessCallback {
    public final int type;
    public final SingleEventLiveData target;

    public TypedSuccessCallback(SingleEventLiveData target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object value) {
        switch (type) {
            case 0:
                target.setValue((List) value);
                break;
            case 1:
                target.setValue((ImageLocal) value);
                break;
            case 2:
                target.setValue((ArrayList<ImageLocal>) value);
                break;
            case 3:
                target.setValue((ArrayList<ImageLocal>) value);
                break;
            default:
                target.setValue((List<ImageLocal>) value);
        }
    }

}
