package app.lorrolix;

public interface SuccessCallback {
    void onSuccess(Object obj);
}
