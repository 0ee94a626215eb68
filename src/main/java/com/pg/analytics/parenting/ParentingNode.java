/*
 * Adds a path and a label to the ParentingContent contract.
 */
package com.pg.analytics.parenting;

public interface ParentingNode extends ParentingContent {
    String getPath();
    String getLabel();
}
