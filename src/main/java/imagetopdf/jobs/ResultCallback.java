package imagetopdf.jobs;

import android.graphics.Bitmap;

import androidx.lifecycle.f0_2;

import app.lorrolix.SuccessCallback;
import util.function.Consumer;

import java.util.List;

public  final class ResultCallback implements Consumer, SuccessCallback {
    public final int kind;
    public final f0_2 target;

    public ResultCallback(f0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 0:
                target.k((Bitmap) item);
                break;
            default:
                target.k((String) item);
        }
    }

    @Override
    public void onSuccess(Object files) {
        target.k((List) files);
    }
}
