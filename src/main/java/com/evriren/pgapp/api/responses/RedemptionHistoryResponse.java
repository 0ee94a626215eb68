/*
 * Holds the list of past redemption orders. The list is null until setOrders stores one, and it is
 * kept as the same reference.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.RedemptionHistory;

import java.util.List;

public class RedemptionHistoryResponse {
    private List<RedemptionHistory> orders;

    public List<RedemptionHistory> getOrders() {
        return this.orders;
    }

    public void setOrders(List<RedemptionHistory> orders) {
        this.orders = orders;
    }
}
