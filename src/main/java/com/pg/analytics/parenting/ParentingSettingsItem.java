/*
 * Extends the item contract with a URL template, an enabled flag, a label and a caption.
 */
package com.pg.analytics.parenting;

public interface ParentingSettingsItem extends ParentingItem {
    String getUrlTemplate();
    boolean isEnabled();
    String getLabel();
    String getCaption();
}
