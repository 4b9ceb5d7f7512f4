package adapter;

/**
 * The screen that lists the gallery's groups (SelectImageFragment): GroupedImageAdapter opens a group's screen from it.
 */
public interface ImageListCallbacks {
}
