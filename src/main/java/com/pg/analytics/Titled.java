package com.pg.analytics;

/**
 * Provides a title.
 */
public interface Titled {
    /**
     * A single accessor, so a lambda or method reference can implement this.
     */
    String getTitle3();
}
