/*
 * Read-only view of a reward's descriptive data. The price is a primitive double, while the tier
 * value is a boxed Integer that may be null.
 */
package com.evriren.pgapp.api.responses;

public interface RewardsDataWrapper {
    String getCategory();

    String getCode();

    String getDescription();

    String getDetailDescription();

    String getImage();

    String getName();

    double getPrice();

    Integer getTierValue();

    String getType();

    boolean isPhysical();
}
