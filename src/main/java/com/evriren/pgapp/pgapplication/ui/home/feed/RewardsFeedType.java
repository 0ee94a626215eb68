/*
 * Selects which reward list a feed rewards section shows: redeemable now or potential.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

public enum RewardsFeedType {
    REDEEMABLE,
    POTENTIAL
}
