/*
 * Abstract ViewGroup base whose constructor passes a null context up to ViewGroup.
 */
package app.view;

import android.view.ViewGroup;

public abstract class ContainerBase extends ViewGroup {

    protected ContainerBase() {
        super(null);
    }

}
