/*
 * Mutable holder for the figures shown on a scan-success screen: counts of pages, points, tier,
 * bonus and scans as integers, reward and cash amounts as doubles, and a title and subtitle. Each
 * field is written through its own setter and keeps the Java default of zero or null until then.
 * Nothing here checks ranges or ties the fields to each other, so callers must fill in every value
 * the screen reads.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess;

public final class ScanSuccessStats {
    private int pages;
    /**
     * The reward and cash amounts are doubles, unlike the integer counts, so they can carry
     * fractional values.
     */
    private double rewardValue;
    private int points;
    private  double cashValue;
    private int tier;
    private String title;
    private String subtitle;
    private int bonus;
    private int scans;

    public final int getPages() {
        return this.pages;
    }

    public final double getRewardValue() {
        return this.rewardValue;
    }

    public final int getPoints() {
        return this.points;
    }

    public final double getCashValue() {
        return this.cashValue;
    }

    public final int getTier() {
        return this.tier;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getBonus() {
        return this.bonus;
    }

    public final int getScans() {
        return this.scans;
    }

    public final void setPages(int value) {
        this.pages = value;
    }

    public final void setRewardValue(double value) {
        this.rewardValue = value;
    }

    public final void setPoints(int value) {
        this.points = value;
    }

    public final void setCashValue( double value) {
        this.cashValue = value;
    }

    public final void setTier(int value) {
        this.tier = value;
    }

    public final void setTitle( String value) {
        this.title = value;
    }

    public final void setSubtitle( String value) {
        this.subtitle = value;
    }

    public final void setBonus(int value) {
        this.bonus = value;
    }

    public final void setScans(int value) {
        this.scans = value;
    }
}
