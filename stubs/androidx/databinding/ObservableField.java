// Stand-in for androidx.databinding.ObservableField (databinding-runtime; no registry serves it) under its real
// name; the minified name g_2 is the same field, so a view model's ObservableField is bound like a g_2.
package androidx.databinding;

public class ObservableField<T> extends g_2<T> {

    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }

    public T get() {
        return d;
    }

    public void set(T value) {
        d(value);
    }
}
