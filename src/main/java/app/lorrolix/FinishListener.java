package app.lorrolix;

public interface FinishListener {
    void onFinish();
}
