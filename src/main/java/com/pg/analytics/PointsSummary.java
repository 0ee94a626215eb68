/*
 * Read-only contract for a points summary: title, entries, point bounds and multiplier, amounts,
 * level and status. getEntries returns a raw List, so callers must cast its elements.
 */
package com.pg.analytics;

import java.util.List;

/**
 * Provides points summary data.
 */
public interface PointsSummary {
    String getTitle();

    List getEntries();

    String getSubtitle();

    boolean isAvailable();

    double getMinPoints();

    double getMaxPoints();

    double getMultiplier();

    boolean isLimited();

    double getAmount();

    double getFee();

    int getLevel();

    String getStatus();
}
