/*
 * Four reward kinds, with ordinals 0 to 3 in declaration order.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public enum ContentfulRewardType {
    PHYSICAL,
    DIGITAL,
    PAPER_COUPON,
    SWEEPSTAKES
}
