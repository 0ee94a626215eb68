/*
 * Adds an owner name and a count to the key, name and type metadata contract.
 */
package com.pg.analytics.parenting;

public interface ParentingExtendedMetadata extends ParentingMetadata {
    String getOwnerName();
    int getCount();
}
