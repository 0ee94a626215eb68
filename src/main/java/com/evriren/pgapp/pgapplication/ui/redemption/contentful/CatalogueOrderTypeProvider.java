/*
 * Classifies a CatalogueOrder into a CatalogueOrderType by testing its reward against a fixed
 * series of predicates. The first test that yields true decides the type. Anything that matches
 * none becomes PAPER_COUPON_EXPIRED, including a missing order or a missing reward, so the result
 * is never null.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import com.evriren.pgapp.api.responses.CatalogueOrder;
import com.evriren.pgapp.api.responses.CatalogueRewardHistoryKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.BooleanExtensionsKt;

import javax.inject.Inject;

public final class CatalogueOrderTypeProvider {
    /**
     * The empty injectable constructor lets the injector create this class with no dependencies.
     */
    @Inject
    public CatalogueOrderTypeProvider() {}

    public final CatalogueOrderType getOrderType(CatalogueOrder catalogueOrder) {
        // The initial null is always replaced by one of the branches below.
        CatalogueOrderType catalogueOrderType = null;
        // A null order or null reward passes null to orFalse at every step, not just here.
        if (BooleanExtensionsKt.orFalse(catalogueOrder != null && catalogueOrder.getReward() != null ? CatalogueRewardHistoryKt.isTypePack(catalogueOrder.getReward()) : null)) {
            catalogueOrderType = CatalogueOrderType.PHYSICAL;
        } else if (BooleanExtensionsKt.orFalse(catalogueOrder != null && catalogueOrder.getReward() != null ? CatalogueRewardHistoryKt.isSweepstakes(catalogueOrder.getReward()) : null)) {
            catalogueOrderType = CatalogueOrderType.SWEEPSTAKES;
        } else if (BooleanExtensionsKt.orFalse(catalogueOrder != null && catalogueOrder.getReward() != null ? CatalogueRewardHistoryKt.isDigitalCoupon(catalogueOrder.getReward()) : null)) {
            catalogueOrderType = CatalogueOrderType.DIGITAL;
        } else if (BooleanExtensionsKt.orFalse(catalogueOrder != null && catalogueOrder.getReward() != null ? CatalogueRewardHistoryKt.isDigitalCouponExpired(catalogueOrder.getReward()) : null)) {
            catalogueOrderType = CatalogueOrderType.DIGITAL_EXPIRED;
        } else if (BooleanExtensionsKt.orFalse(catalogueOrder != null && catalogueOrder.getReward() != null ? CatalogueRewardHistoryKt.isPaperCoupon(catalogueOrder.getReward()) : null)) {
            catalogueOrderType = CatalogueOrderType.PAPER_COUPON;
        } else if (BooleanExtensionsKt.orFalse(catalogueOrder != null && catalogueOrder.getReward() != null ? CatalogueRewardHistoryKt.isCashOut(catalogueOrder.getReward()) : null)) {
            catalogueOrderType = CatalogueOrderType.CASHOUT;
        } else {
            catalogueOrderType = CatalogueOrderType.PAPER_COUPON_EXPIRED;
        }
        return catalogueOrderType;
    }
}
