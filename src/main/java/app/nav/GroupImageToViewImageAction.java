/*
 * Describes one navigation step from the album-grouped screen to the image viewer, carrying an
 * image path and a LocationViewImageEnum. The constructor rejects null for either argument, so
 * both keys are present in every built instance. getArguments copies them into a Bundle under the
 * same keys that ViewImageFragmentArgs.fromBundle reads, and getActionId names the navigation
 * action to follow. equals compares the two arguments, while hashCode also mixes in the action id.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import text.HashUtil;
import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;

public final class GroupImageToViewImageAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public GroupImageToViewImageAction(String path, LocationViewImageEnum locationViewImage) {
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
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("path")) {
            bundle.putString("path", (String) this.arguments.get("path"));
        }
        if (this.arguments.containsKey("locationViewImage")) {
            LocationViewImageEnum locationViewImageEnum = (LocationViewImageEnum) this.arguments.get("locationViewImage");
            // Enums are Serializable, so when LocationViewImageEnum is not Parcelable the value
            // goes through putSerializable; the Parcelable branch also takes a null value, which
            // casts to null and is stored as null.
            if (Parcelable.class.isAssignableFrom(LocationViewImageEnum.class) || locationViewImageEnum == null) {
                bundle.putParcelable("locationViewImage", Parcelable.class.cast(locationViewImageEnum));
            } else if (Serializable.class.isAssignableFrom(LocationViewImageEnum.class)) {
                bundle.putSerializable("locationViewImage", Serializable.class.cast(locationViewImageEnum));
            } else {
                throw new UnsupportedOperationException(LocationViewImageEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_groupImageByAlbumFragment_to_viewImageFragment;
    }

    public final LocationViewImageEnum getLocationViewImage() {
        return (LocationViewImageEnum) this.arguments.get("locationViewImage");
    }

    public final String getPath() {
        return (String) this.arguments.get("path");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GroupImageToViewImageAction actionGroupImageByAlbumFragmentToViewImageFragment = (GroupImageToViewImageAction) object;
        if (this.arguments.containsKey("path") != actionGroupImageByAlbumFragmentToViewImageFragment.arguments.containsKey("path")) {
            return false;
        }
        // Null-safe comparison: two null paths count as equal.
        if (getPath() == null ? actionGroupImageByAlbumFragmentToViewImageFragment.getPath() != null : !getPath().equals(actionGroupImageByAlbumFragmentToViewImageFragment.getPath())) {
            return false;
        }
        if (this.arguments.containsKey("locationViewImage") != actionGroupImageByAlbumFragmentToViewImageFragment.arguments.containsKey("locationViewImage")) {
            return false;
        }
        return getLocationViewImage() == null ? actionGroupImageByAlbumFragmentToViewImageFragment.getLocationViewImage() == null : getLocationViewImage().equals(actionGroupImageByAlbumFragmentToViewImageFragment.getLocationViewImage());
    }

    @Override
    public final int hashCode() {
        // Passes the path-based partial hash, the location hash, the multiplier 31 and the action
        // id to HashUtil.combine; the action id is hashed but not compared in equals, which stays
        // consistent because getActionId returns the same constant for every instance.
        return HashUtil.combine(((getPath() != null ? getPath().hashCode() : 0) + 31) * 31, getLocationViewImage() != null ? getLocationViewImage().hashCode() : 0, 31, R.id.action_groupImageByAlbumFragment_to_viewImageFragment);
    }

    @Override
    public final String toString() {
        return "ActionGroupImageByAlbumFragmentToViewImageFragment(actionId=" + getActionId() + "){path=" + getPath() + ", locationViewImage=" + getLocationViewImage() + "}";
    }
}
