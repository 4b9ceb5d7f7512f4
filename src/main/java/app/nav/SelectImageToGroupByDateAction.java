/*
 * Defines a navigation action from the image-selection screen to the date-grouping screen that
 * carries two string arguments. Callers put "groupDate" and "title" into the public map, and
 * getArguments copies them into a Bundle. The getters read the map directly, so a key that was
 * never set gives null from a getter but "" in the Bundle.
 */
package app.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import pdf.converter.imagetopdf.jpgtopdf.R;

public final class SelectImageToGroupByDateAction implements NavDirections {
    /**
     * Keyed by argument name; values must be Strings, or the casts in getArguments and the getters
     * throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public SelectImageToGroupByDateAction() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Both keys are always written, with "" for a missing one, so the destination always
        // receives both arguments.
        Bundle __result = new Bundle();
        if (arguments.containsKey("groupDate")) {
            String groupDate = (String) arguments.get("groupDate");
            __result.putString("groupDate", groupDate);
        } else {
            __result.putString("groupDate", "");
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        } else {
            __result.putString("title", "");
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.selectImageFragment_to_GroupImageByDateFragment;
    }

    @SuppressWarnings("unchecked")
    public String getGroupDate() {
        return (String) arguments.get("groupDate");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match; the action id needs no comparison because every instance returns the
        // same one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectImageToGroupByDateAction that = (SelectImageToGroupByDateAction) object;
        // Presence is checked apart from the value, so an unset key and a key put with null are
        // unequal.
        if (arguments.containsKey("groupDate") != that.arguments.containsKey("groupDate")) {
            return false;
        }
        if (getGroupDate() != null ? !getGroupDate().equals(that.getGroupDate()) : that.getGroupDate() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Leaving key presence out stays consistent with equals, because equal objects hold equal
        // values and so get equal hashes.
        int __result = 1;
        __result = 31 * __result + (getGroupDate() != null ? getGroupDate().hashCode() : 0);
        __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        return "SelectImageFragmentToGroupImageByDateFragment(actionId=" + getActionId() + "){" +
                "groupDate=" + getGroupDate() +
                ", title=" + getTitle() +
                "}";
    }
}
