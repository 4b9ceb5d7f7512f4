/*
 * Reads two string arguments, groupDate and title, from an Android Bundle into a map and exposes
 * them through typed getters with value-based equality and hashing. fromBundle fills the map,
 * using an empty string for a missing key and rejecting a key that is present with a null value.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class GroupsImageByDateFragmentArgs {
    /**
     * Keyed by argument name; the getters cast entries to String, so each stored value must be a
     * String.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static GroupsImageByDateFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GroupsImageByDateFragmentArgs groupsImageByDateFragmentArgs = new GroupsImageByDateFragmentArgs();
        // Sets the loader the bundle uses to unmarshal its contents before any value is read.
        bundle.setClassLoader(GroupsImageByDateFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("groupDate")) {
            String groupDate;
            groupDate = bundle.getString("groupDate");
            // containsKey was true, so a null here is an explicitly stored null rather than an
            // absent key, and it is refused.
            if (groupDate == null) {
                throw new IllegalArgumentException("Argument \"groupDate\" is marked as non-null but was passed a null value.");
            }
            groupsImageByDateFragmentArgs.values.put("groupDate", groupDate);
        } else {
            // An absent key becomes "", so an instance built by fromBundle never returns null from
            // getGroupDate.
            groupsImageByDateFragmentArgs.values.put("groupDate", "");
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            groupsImageByDateFragmentArgs.values.put("title", title);
        } else {
            groupsImageByDateFragmentArgs.values.put("title", "");
        }
        return groupsImageByDateFragmentArgs;
    }

    @NonNull
    public String getGroupDate() {
        return (String) values.get("groupDate");
    }

    @NonNull
    public String getTitle() {
        return (String) values.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GroupsImageByDateFragmentArgs that = (GroupsImageByDateFragmentArgs) object;
        // Key presence is compared as well as values, so a map lacking groupDate differs from one
        // holding "".
        if (values.containsKey("groupDate") != that.values.containsKey("groupDate")) {
            return false;
        }
        if (getGroupDate() != null ? !getGroupDate().equals(that.getGroupDate()) : that.getGroupDate() != null) {
            return false;
        }
        if (values.containsKey("title") != that.values.containsKey("title")) {
            return false;
        }
        return getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With groupDate "" and title "", both hashes are 0: 31*1+0 = 31, then 31*31+0 = 961.
        result = 31 * result + (getGroupDate() != null ? getGroupDate().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupsImageByDateFragmentArgs{"
                + "groupDate=" + getGroupDate()
                + ", title=" + getTitle()
                + "}";
    }
}
