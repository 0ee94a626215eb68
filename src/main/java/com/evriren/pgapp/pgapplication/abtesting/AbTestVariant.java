/*
 * Two experiment arms; getName reports each constant's own name.
 */
package com.evriren.pgapp.pgapplication.abtesting;

import com.pg.analytics.Named;

public enum  AbTestVariant implements Named {
    CONTROL_GROUP, VARIANT_A;

    @Override
    public String getName() {
        return name();
    }
}
