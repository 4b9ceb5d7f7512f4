package host;

/**
 * The activity that hosts EditImageFragment: told when the editor (a full screen with its own header) is shown and
 * when it goes.
 */
public interface EditImageHost {
    void onEditViewResumed();

    void onEditViewDestroyed();
}
