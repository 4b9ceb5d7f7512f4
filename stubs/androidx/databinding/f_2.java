// Stand-in for androidx.databinding.InverseBindingListener (databinding-runtime; no registry serves it) under the
// minified name the generated bindings use: a() = onChange(), called when a two-way bound view's value changes.
package androidx.databinding;

public interface f_2 {
    void a();
}
