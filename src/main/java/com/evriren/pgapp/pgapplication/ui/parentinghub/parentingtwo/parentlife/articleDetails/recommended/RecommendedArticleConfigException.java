/*
 * Checked exception that keeps its message and cause both in the base Throwable and in its own
 * fields, which its getters return.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended;

public final class RecommendedArticleConfigException extends Exception {

    private final String message;
    private final Exception cause;

    public RecommendedArticleConfigException(String message, Exception cause) {
        super(message,cause);
        this.message=message;
        this.cause=cause;
    }

    /**
     * Narrows the return type to Exception, so callers need no cast.
     */
    @Override
    public Exception getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
