/*
 * Holds the navigation arguments of the album-grouped image screen, read from a Bundle into a map
 * under the key albumName. fromBundle defaults the name to the empty string when the key is absent
 * and rejects an explicit null. Equality, hashing and the text form all go through getAlbumName.
 */
package app.nav;

import android.os.Bundle;

import java.util.HashMap;

public final class GroupImageByAlbumFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static GroupImageByAlbumFragmentArgs fromBundle(Bundle bundle) {
        GroupImageByAlbumFragmentArgs groupImageByAlbumFragmentArgs = new GroupImageByAlbumFragmentArgs();
        // Setting the class loader first lets the Bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(GroupImageByAlbumFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("albumName")) {
            String albumName = bundle.getString("albumName");
            if (albumName == null) {
                throw new IllegalArgumentException("Argument \"albumName\" is marked as non-null but was passed a null value.");
            }
            groupImageByAlbumFragmentArgs.arguments.put("albumName", albumName);
        } else {
            groupImageByAlbumFragmentArgs.arguments.put("albumName", "");
        }
        return groupImageByAlbumFragmentArgs;
    }

    public final String getAlbumName() {
        return (String) this.arguments.get("albumName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GroupImageByAlbumFragmentArgs groupImageByAlbumFragmentArgs = (GroupImageByAlbumFragmentArgs) obj;
        if (this.arguments.containsKey("albumName") != groupImageByAlbumFragmentArgs.arguments.containsKey("albumName")) {
            return false;
        }
        return getAlbumName() != null ? getAlbumName().equals(groupImageByAlbumFragmentArgs.getAlbumName()) : groupImageByAlbumFragmentArgs.getAlbumName() == null;
    }

    @Override
    public final int hashCode() {
        // Equal arguments give equal hashes: 31 plus the name's hash, or 31 for a null name; the
        // default name "" also hashes to 31, since "".hashCode() is 0.
        return 31 + (getAlbumName() != null ? getAlbumName().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GroupsImageByAlbumFragmentArgs{albumName=" + getAlbumName() + "}";
    }
}
