/*
 * Minimal metadata contract that exposes a key, a name and a type as strings.
 */
package com.pg.analytics.parenting;

public interface ParentingMetadata {
    String getKey();
    String getName();
    String getType();
}
