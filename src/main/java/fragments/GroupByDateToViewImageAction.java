/*
 * Navigation directions from the day screen to the image viewer. The navigation controller reads
 * the route from getActionId and the values from getArguments.
 */
package fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.enums.LocationViewImageEnum;

/**
 * The day screen's directions to the image viewer (action_groupImageByDateFragment_to_viewImageFragment).
 */
public final class GroupByDateToViewImageAction implements NavDirections {
    public final String path;
    public final LocationViewImageEnum locationViewImage;

    public GroupByDateToViewImageAction(String path, LocationViewImageEnum locationViewImage) {
        this.path = path;
        this.locationViewImage = locationViewImage;
    }

    @Override
    public int getActionId() {
        return R.id.action_groupImageByDateFragment_to_viewImageFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call. The keys "path" and "locationViewImage" are the
        // names the viewer reads its arguments by. The enum goes in through putSerializable
        // because Java enums are Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("locationViewImage", locationViewImage);
        return bundle;
    }
}
