/*
 * Subtype of the item contract that declares no members of its own.
 */
package com.pg.analytics.parenting;

public interface ParentingLinkedItem extends ParentingItem {
}
