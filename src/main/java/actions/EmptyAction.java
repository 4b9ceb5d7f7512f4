package actions;

import pdf.converter.imagetopdf.jpgtopdf.viewmodel.CompletionCallback;

/**
 * A completion that needs no follow-up.
 */
public final class EmptyAction implements CompletionCallback {
    /**
     * Does nothing, for callers that need a completion callback but no follow-up.
     */
    @Override
    public void onComplete() {
    }
}
