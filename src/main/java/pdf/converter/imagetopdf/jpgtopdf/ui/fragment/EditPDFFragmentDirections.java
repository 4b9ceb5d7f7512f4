/*
 * Static factories for the navigation actions out of the edit-PDF screen. Each one puts its single
 * argument into a new Bundle under the key its destination reads. It then wraps that Bundle and
 * the action id in an Action, which hands both back unchanged.
 */
package pdf.converter.imagetopdf.jpgtopdf.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import pdf.converter.imagetopdf.jpgtopdf.R;

/**
 * The edit-PDF screen's directions (safe-args): edit a page, preview the pages from one.
 */
public final class EditPDFFragmentDirections {

    @NonNull
    public static NavDirections actionEditPDFFragmentToEditImageFragment2(long mediaStoreID) {
        Bundle arguments = new Bundle();
        // This is the key EditImageArgs.fromBundle reads; a Bundle without it would give 0 there.
        arguments.putLong("mediaStoreID", mediaStoreID);
        return new Action(R.id.action_editPDFFragment_to_editImageFragment2, arguments);
    }

    @NonNull
    public static NavDirections actionEditPDFFragmentToPreviewImageSelectedFragment2(int positionPreview) {
        Bundle arguments = new Bundle();
        // This is the key PreviewImageSelectedFragmentArgs.fromBundle reads, where a missing key
        // means page 0.
        arguments.putInt("positionPreview", positionPreview);
        return new Action(R.id.action_editPDFFragment_to_previewImageSelectedFragment2, arguments);
    }

    /**
     * getArguments returns the Bundle it was built with, not a copy, so changes a caller makes to
     * it show in later calls.
     */
    public static final class Action implements NavDirections {
        public final int actionId;
        public final Bundle arguments;

        public Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
