/*
 * Adds a string tag and a premium flag to the base item contract.
 */
package com.pg.analytics.parenting;

public interface ParentingFlaggedItem extends ParentingItem {
    String getTag();
    boolean isPremium();
}
