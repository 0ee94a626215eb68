/*
 * Read-only contract for an attribution record: its window, source, medium, campaign, network and
 * flags.
 */
package com.pg.analytics.attribution;

public interface AttributionInfo {
    Integer getWindowDays();
    String getSource();
    String getMedium();
    String getCampaign();
    Boolean isOrganic();
    String getTitle();
    Boolean isPaid();
    String getNetwork();
}
