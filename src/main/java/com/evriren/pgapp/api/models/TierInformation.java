/*
 * TierInformation is a Serializable holder for a current and a next Tier, a point count, and three
 * flags: upgrading, downgrading and tierUpgrade. Its getters and setters store and return values
 * unchanged, with no checks linking the flags or the tiers.
 */
package com.evriren.pgapp.api.models;

import java.io.Serializable;

public class TierInformation implements Serializable {

    /**
     * Serialized TierInformation data is only read back if this value matches the one it was
     * written with.
     */
    private static final long serialVersionUID = 8355575064L;

    private boolean downgrading;
    private Tier current;
    private Tier next;
    private int points;
    private boolean tierUpgrade;

    private boolean upgrading;

    public Tier getCurrent() {
        return current;
    }

    public Tier getNext() {
        return next;
    }

    public int getPoints() {
        return points;
    }

    /**
     * tierUpgrade is its own field; nothing here ties it to upgrading or downgrading.
     */
    public boolean getTierUpgrade() {
        return tierUpgrade;
    }

    public boolean isDowngrading() {
        return downgrading;
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    public void setCurrent(Tier current) {
        this.current = current;
    }

    public void setDowngrading(boolean downgrading) {
        this.downgrading = downgrading;
    }

    public void setNext(Tier next) {
        this.next = next;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setTierUpgrade(boolean tierUpgrade) {
        this.tierUpgrade = tierUpgrade;
    }

    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
    }
}
