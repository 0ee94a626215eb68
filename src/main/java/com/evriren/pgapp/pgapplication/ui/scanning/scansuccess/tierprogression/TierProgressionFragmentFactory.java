/*
 * Injectable factory whose createFragment returns a new TierProgressionFragment from the
 * companion's create method on each call.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression;

import javax.inject.Inject;

public final class TierProgressionFragmentFactory {
    @Inject
    public TierProgressionFragmentFactory() {
    }

    public final TierProgressionFragment createFragment() {
        return TierProgressionFragment.Companion.create();
    }
}
