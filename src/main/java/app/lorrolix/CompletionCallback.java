package app.lorrolix;

public interface CompletionCallback {
    void onComplete();
}
