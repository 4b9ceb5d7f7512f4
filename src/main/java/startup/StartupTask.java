package startup;

/**
 * The background work that {@code MyApplication.onCreate} hands to its start executor; the minified build
 * merged it with other capture-free tasks into one numbered Runnable, and case 4, the start's, left no body
 * in the files.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
