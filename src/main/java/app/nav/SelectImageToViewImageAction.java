/*
 * Holds the navigation directions from the image selection screen to the image viewing screen,
 * carrying a required path and a LocationViewImageEnum. The constructor rejects nulls and stores
 * both values in a map. getArguments copies them into a Bundle for the NavController, choosing
 * putParcelable or putSerializable by the enum's class. equals, hashCode and toString are built
 * from the same two arguments and the action id.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;

public final class SelectImageToViewImageAction implements NavDirections {
    /**
     * The constructor puts both keys, and nothing in this class removes them.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public SelectImageToViewImageAction(String path, LocationViewImageEnum locationViewImage) {
        // Each argument is checked just before it is stored. A null path throws before anything is
        // stored; a null location throws after path is already in the map.
        if (path == null) {
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("path", path);
        if (locationViewImage == null) {
            throw new IllegalArgumentException("Argument \"locationViewImage\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("locationViewImage", locationViewImage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("path")) {
            String path = (String) arguments.get("path");
            __result.putString("path", path);
        }
        if (arguments.containsKey("locationViewImage")) {
            LocationViewImageEnum locationViewImage = (LocationViewImageEnum) arguments.get("locationViewImage");
            // The class is fixed, so this choice is the same on every call. Java enums are
            // Serializable, so unless LocationViewImageEnum implements Parcelable, a non-null
            // value goes through putSerializable. A null value takes the putParcelable path, where
            // casting null succeeds.
            if (Parcelable.class.isAssignableFrom(LocationViewImageEnum.class) || locationViewImage == null) {
                __result.putParcelable("locationViewImage", Parcelable.class.cast(locationViewImage));
            } else if (Serializable.class.isAssignableFrom(LocationViewImageEnum.class)) {
                __result.putSerializable("locationViewImage", Serializable.class.cast(locationViewImage));
            } else {
                // Never reached for an enum type, since every enum is Serializable.
                throw new UnsupportedOperationException(LocationViewImageEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // This is the destination id the NavController pairs with the bundle from getArguments.
        return R.id.action_selectImageFragment_to_viewImageFragment;
    }

    @SuppressWarnings("unchecked")
    public LocationViewImageEnum getLocationViewImage() {
        return (LocationViewImageEnum) arguments.get("locationViewImage");
    }

    @SuppressWarnings("unchecked")
    public String getPath() {
        return (String) arguments.get("path");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectImageToViewImageAction that = (SelectImageToViewImageAction) object;
        // Arguments are compared first by whether each key is present and then by value, with
        // nulls handled, for path and then for location.
        if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
            return false;
        }
        if (arguments.containsKey("locationViewImage") != that.arguments.containsKey("locationViewImage")) {
            return false;
        }
        if (getLocationViewImage() != null ? !getLocationViewImage().equals(that.getLocationViewImage()) : that.getLocationViewImage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are combined with a multiplier of 31. With both argument hashes 0, the result
        // is 1 → 31 → 961 → 29791 plus the action id.
        int __result = 1;
        __result = 31 * __result + (getPath() != null ? getPath().hashCode() : 0);
        __result = 31 * __result + (getLocationViewImage() != null ? getLocationViewImage().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        // actionId prints as the raw integer resource id.
        return "ActionSelectImageFragmentToViewImageFragment(actionId=" + getActionId() + "){" +
                "path=" + getPath() +
                ", locationViewImage=" + getLocationViewImage() +
                "}";
    }
}
