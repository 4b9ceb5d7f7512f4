// Stand-in for androidx.databinding.Observable (databinding-common; no registry serves it).
package androidx.databinding;

/** An object whose changes the bindings that registered on it are told of. */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
