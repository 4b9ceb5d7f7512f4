package startup;

/**
 * The background work that {@code MyApplication.onCreate} hands to its start executor (kind 4); it has
 * nothing to do.
 */
public final class StartupTask implements Runnable {
    /**
     * Kept, but run never reads it.
     */
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
