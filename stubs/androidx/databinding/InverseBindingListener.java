// Stand-in for androidx.databinding.InverseBindingListener (databinding-runtime; no registry serves it): onChange()
// is called when a two-way bound view's value changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
