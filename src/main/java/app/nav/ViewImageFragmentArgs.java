/*
 * Rebuilds the image viewer's navigation arguments from a Bundle: a path string and a
 * LocationViewImageEnum, stored in a map under the keys path and locationViewImage, the same keys
 * GroupImageToViewImageAction writes. fromBundle accepts the bundle only when both keys are
 * present and both values are non-null, and throws IllegalArgumentException otherwise, so every
 * instance it returns holds both. equals, hashCode and toString read through the two getters.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;

public final class ViewImageFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static ViewImageFragmentArgs fromBundle(Bundle bundle) {
        ViewImageFragmentArgs viewImageFragmentArgs = new ViewImageFragmentArgs();
        bundle.setClassLoader(ViewImageFragmentArgs.class.getClassLoader());
        // Path is checked first, so a bundle missing both keys reports the missing path, not the
        // missing location.
        if (bundle.containsKey("path")) {
            String path = bundle.getString("path");
            if (path == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            viewImageFragmentArgs.arguments.put("path", path);
            if (bundle.containsKey("locationViewImage")) {
                // The type check runs before the value is read; as an enum, LocationViewImageEnum
                // is Serializable and passes.
                if (!Parcelable.class.isAssignableFrom(LocationViewImageEnum.class) && !Serializable.class.isAssignableFrom(LocationViewImageEnum.class)) {
                    throw new UnsupportedOperationException(LocationViewImageEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // bundle.get returns the stored object whether it was put as Parcelable or
                // Serializable, so this read matches either branch of
                // GroupImageToViewImageAction.getArguments.
                LocationViewImageEnum locationViewImageEnum = (LocationViewImageEnum) bundle.get("locationViewImage");
                if (locationViewImageEnum == null) {
                    throw new IllegalArgumentException("Argument \"locationViewImage\" is marked as non-null but was passed a null value.");
                }
                viewImageFragmentArgs.arguments.put("locationViewImage", locationViewImageEnum);
                return viewImageFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"locationViewImage\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
    }

    public final LocationViewImageEnum getLocationViewImage() {
        return (LocationViewImageEnum) this.arguments.get("locationViewImage");
    }

    public final String getPath() {
        return (String) this.arguments.get("path");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ViewImageFragmentArgs viewImageFragmentArgs = (ViewImageFragmentArgs) obj;
        if (this.arguments.containsKey("path") != viewImageFragmentArgs.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() == null ? viewImageFragmentArgs.getPath() != null : !getPath().equals(viewImageFragmentArgs.getPath())) {
            return false;
        }
        if (this.arguments.containsKey("locationViewImage") != viewImageFragmentArgs.arguments.containsKey("locationViewImage")) {
            return false;
        }
        return getLocationViewImage() == null ? viewImageFragmentArgs.getLocationViewImage() == null : getLocationViewImage().equals(viewImageFragmentArgs.getLocationViewImage());
    }

    @Override
    public final int hashCode() {
        // Computes 31 times (31 plus the path hash) plus the location hash; for example, a null
        // path and a null location give 31 * 31 = 961.
        return ((getPath() != null ? getPath().hashCode() : 0) + 31) * 31 + (getLocationViewImage() != null ? getLocationViewImage().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ViewImageFragmentArgs{path=" + getPath() + ", locationViewImage=" + getLocationViewImage() + "}";
    }
}
