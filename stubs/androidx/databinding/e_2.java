// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime; no registry serves it) under the other
// minified name the code calls it by: e_2.b(inflater, layoutId, parent) is DataBindingUtil.b.
package androidx.databinding;

public final class e_2 extends DataBindingUtil {
    private e_2() {
    }
}
