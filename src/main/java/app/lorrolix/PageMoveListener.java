package app.lorrolix;

public interface PageMoveListener {
    void onDismissRequested();
}
