/*
 * Posts an RxJava result into a MutableLiveData through postValue, so it may run on any thread.
 * For kind 0, accept casts the item to a Bitmap; for any other kind it casts to a String.
 * onSuccess casts to a List whatever the kind. An item of the wrong type throws ClassCastException
 * before anything is posted.
 */
package imagetopdf.jobs;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.SuccessCallback;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public  final class ResultCallback implements Consumer, SuccessCallback {
    public final int kind;
    public final MutableLiveData target;

    public ResultCallback(MutableLiveData target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 0:
                target.postValue((Bitmap) item);
                break;
            default:
                target.postValue((String) item);
        }
    }

    @Override
    public void onSuccess(Object files) {
        target.postValue((List) files);
    }
}
