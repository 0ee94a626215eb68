package com.pg.analytics;

/**
 * Provides a name.
 */
public interface Named {
    /**
     * A single accessor, so a lambda or method reference can implement it.
     */
    String getName();
}
