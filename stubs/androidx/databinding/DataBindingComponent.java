// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime; no registry serves it): the
// component that supplies binding adapter instances; the app's adapters are static, so it is always null here.
package androidx.databinding;

public interface DataBindingComponent {
}
