package fragments;

import android.os.Bundle;

/**
 * The preview's arguments: the page to open at ("positionPreview", 0 if absent).
 */
public final class PreviewImageSelectedFragmentArgs {
    public int position;

    public static PreviewImageSelectedFragmentArgs fromBundle(Bundle bundle) {
        PreviewImageSelectedFragmentArgs args = new PreviewImageSelectedFragmentArgs();
        args.position = bundle.getInt("positionPreview", 0);
        return args;
    }

    public int getPosition() {
        return position;
    }
}
