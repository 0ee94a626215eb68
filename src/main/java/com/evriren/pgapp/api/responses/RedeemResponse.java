/*
 * Holds a redeemed order together with its analytics.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.Analytics;
import com.evriren.pgapp.api.models.Order;

public class RedeemResponse {
    private Analytics analytics = new Analytics();
    private Order order;

    /**
     * Never returns null. If setAnalytics stored null, each call builds a new empty Analytics, so
     * changes made to it are not kept between calls.
     */
    public Analytics getAnalytics() {
        Analytics analytics = this.analytics;
        return analytics == null ? new Analytics() : analytics;
    }

    public Order getOrder() {
        return this.order;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
