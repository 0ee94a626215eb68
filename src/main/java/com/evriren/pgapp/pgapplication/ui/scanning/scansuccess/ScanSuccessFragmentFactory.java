/*
 * Turns a ScanSuccessType into the scan-success fragment that shows it, by calling each fragment's
 * static creation method. The empty constructor carries @Inject, so the dependency graph can
 * supply an instance without extra setup.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoNewFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoReturningFragment;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class ScanSuccessFragmentFactory {
    @Inject
    public ScanSuccessFragmentFactory() {
    }

    public final BaseFragment createFragment(ScanSuccessType type) {
        // A null type falls back to the tracker fragment, the same screen that the TRACKER case
        // returns.
        if (type == null) {
            return BonusScanSuccessTrackerFragment.Companion.newInstance();
        }
        switch(type) {
            case PROMO_NEW_SCANNERS:
                return PromoNewFragment.Companion.create();
            case PROMO_RETURNING_SCANNERS:
                return PromoReturningFragment.Companion.create();
            case SCAN_SUCCESS_BONUS_SOON:
                return ScanSuccessBonusSoonFragment.Companion.create();
            case NO_TRACKER:
                return ScanSuccessNoTrackerFragment.FragmentFactory.newInstance();
            case TRACKER:
                return BonusScanSuccessTrackerFragment.Companion.newInstance();
            // ScanSuccessType currently has five constants and each has a case above, so this is
            // reached only if a constant is added without a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
