package app.lorrolix;

import androidx.lifecycle.y0_2;

import java.util.Objects;

import app.ads.SingleEventLiveData;

public class PdfViewModel extends y0_2 {
    public final SingleEventLiveData results = new SingleEventLiveData();
    public final SingleEventLiveData liveResults = results;
    public final n6.b_2 subscriptions = new n6.b_2(0);
    public final n6.b_2 backgroundSubscriptions = new n6.b_2(0);

    public final void loadPdfs(x.d_2 source, CompletionCallback callback) {
        DeleteTask action = new DeleteTask(callback, 0);
        ErrorHandler errorHandler = new ErrorHandler(this, 3);
        m6.j_2 schedule = g7.e_2.c;
        x.d_2 subscribed = source.a0(schedule);
        m6.j_2 scheduler = l6.c_2.a();
        t6.b_2 observer = new t6.b_2(action, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribed.Y(new u6.b_2(observer, scheduler));
            this.subscriptions.a(observer);
        } catch (NullPointerException ex0) {
            throw ex0;
        } catch (Throwable ex1) {
            a9.e_2.n0(ex1);
            a9.e_2.L(ex1);
            NullPointerException ex = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            ex.initCause(ex1);
            throw ex;
        }
    }

    public final void subscribeSingle(y6.b_2 singleSource, SuccessCallback callback) {
        m6.j_2 scheduler = g7.e_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        a0.r_2 singleHide = new y6.g_2(singleSource, scheduler, 1);
        m6.j_2 mainScheduler = l6.c_2.a();
        ErrorConsumer consumer = new ErrorConsumer(callback, 0);
        ErrorHandler errorHandler = new ErrorHandler(this, 0);
        t6.c_2 observer = new t6.c_2(consumer, errorHandler);
        Objects.requireNonNull(observer, "observer is null");
        try {
            singleHide.T(new y6.f_2(observer, mainScheduler));
            this.subscriptions.a(observer);
        } catch (NullPointerException ex0) {
            throw ex0;
        } catch (Throwable ex1) {
            a9.e_2.n0(ex1);
            NullPointerException ex = new NullPointerException("subscribeActual failed");
            ex.initCause(ex1);
            throw ex;
        }
    }

    public final b7.a subscribeFlowable(v6.j_2 flowable, SuccessCallback callback) {
        m6.j_2 scheduler = g7.e_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        m6.b_2 flowableObserveOn = new v6.p_2(flowable, scheduler, !((Object) flowable instanceof v6.g_2)).a(l6.c_2.a());
        ErrorConsumer consumer = new ErrorConsumer(callback, 1);
        ErrorHandler errorHandler = new ErrorHandler(this, 1);
        b7.a call = new b7.a(consumer, errorHandler);
        flowableObserveOn.b(call);
        this.backgroundSubscriptions.a(call);
        return call;
    }
}
