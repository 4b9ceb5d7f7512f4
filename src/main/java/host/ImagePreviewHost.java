package host;

/**
 * The activity that hosts PreviewImageSelectedFragment: told when the preview (a full screen with its own header) is
 * shown and when it closes.
 */
public interface ImagePreviewHost {
    void onPreviewResumed();

    void onPreviewClosed();
}
