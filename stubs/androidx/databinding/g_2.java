// Stand-in for androidx.databinding.ObservableField (databinding-runtime; no registry serves it) under the
// minified name the generated bindings and view models use: field d = the value (get()), d(value) = set(value).
package androidx.databinding;

public class g_2<T> extends BaseObservable {
    public T d;

    public g_2() {
    }

    public g_2(T value) {
        this.d = value;
    }

    public void d(T value) {
        if (value != this.d) {
            this.d = value;
            notifyChange();
        }
    }
}
