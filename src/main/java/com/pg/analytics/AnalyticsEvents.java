/*
 * Singleton holder of analytics event name templates; bracketed parts such as [CTA] or [SIZE] mark
 * slots within each name.
 */
package com.pg.analytics;

public final class AnalyticsEvents {

    public final static AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private final static String DYNAMIC_CTA_EVENT = "dynamic_[CTA]";

    public final static String CALCULATOR_SIZE_EVENT = "products_and_points_calculator_size_[SIZE]";
    public final static String PRODUCT_DETAILS_EVENT = "products_and_points_[PRODUCT_TYPE]_[SUB_BRAND]_details";

    private AnalyticsEvents() {}

    /**
     * Exposes the otherwise private dynamic CTA template through the instance.
     */
    public final String getDynamicCtaEvent() {
        return DYNAMIC_CTA_EVENT;
    }
}
