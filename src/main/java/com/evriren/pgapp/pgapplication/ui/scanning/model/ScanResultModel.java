/*
 * Snapshot of a scan's transaction and points figures, exposed through PointsSummary. The
 * constructor copies values out of Analytics and the optional Profile once, and the getters only
 * return the stored fields under interface names that differ from the source, e.g. getMaxPoints
 * returns the transaction total, getAmount the transaction code and getFee the transaction value.
 * Milestones become PointsItem entries only when the cash-back block has at least one.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model;

import com.evriren.pgapp.api.models.Analytics;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.pg.analytics.PointsItem;
import com.pg.analytics.PointsSummary;

import java.util.ArrayList;
import java.util.List;

public class ScanResultModel implements PointsSummary {

    private boolean first;
    private double total;
    private double value;
    private int available;
    private double code;
    private double bonus;
    private boolean hasCashBack;
    private ArrayList milestones;
    private double availableDouble = 0;
    private String productSize;
    private String productBrand;
    private String profileId;
    private final boolean tierLookup;
    private int tierId;

    /**
     * analytics and its transactions, points and product are read without checks, so all must be
     * non-null; currentProfile may be null.
     */
    public ScanResultModel(Analytics analytics, Profile currentProfile, boolean tierLookup) {
        this.first = analytics.getTransactions().isFirst();
        this.total = analytics.getTransactions().getTotal();
        this.value = analytics.getTransactions().getValue();
        this.available = analytics.getPoints().getAvailable();
        this.code = analytics.getTransactions().getCode();
        this.bonus = analytics.getTransactions().getBonus();
        this.tierLookup = tierLookup;

        // The profile id is kept only for a profile with a non-empty id; the tier id is read only
        // when tierLookup is also true, which then needs a non-null tier and current tier.
        if(currentProfile != null && !StringUtils.isNullOrEmpty(currentProfile.getId())){
            this.profileId = currentProfile.getId();
            if(tierLookup){
                this.tierId = currentProfile.getTier().getCurrent().getId();
            }
        }

        if (analytics.getCashBack() != null
                && analytics.getCashBack().getMilestone() != null
                && !analytics.getCashBack().getMilestone().isEmpty()) {
            this.hasCashBack = true;
        } else {
            this.hasCashBack = false;
        }

        // With no cash-back or an empty milestone list, milestones stays null, so getEntries
        // returns null rather than an empty list.
        if (hasCashBack) {
            milestones = new ArrayList();
            for (MilestoneCashBack milestoneCashBack : analytics.getCashBack().getMilestone()) {
                PointsItem pointsItem = new PointsItem(
                        milestoneCashBack.getCode(),
                        milestoneCashBack.getDone(),
                        milestoneCashBack.getCompleted(),
                        milestoneCashBack.getLeft(),
                        milestoneCashBack.getBonusPoints(),
                        milestoneCashBack.getRequired());
                milestones.add(pointsItem);
            }
        }

        // getMinPoints returns this double reading of available points, while getLevel returns the
        // int reading taken earlier.
        if (analytics.getPoints() != null) {
            this.availableDouble = analytics.getPoints().getAvailableDouble();
        }

        this.productSize = analytics.getProduct().getSize();
        this.productBrand = analytics.getProduct().getBrand();
    }

    @Override
    public String getTitle() {
        return productBrand;
    }

    @Override
    public List getEntries() {
        return milestones;
    }

    @Override
    public String getSubtitle() {
        return productSize;
    }

    @Override
    public boolean isAvailable() {
        return hasCashBack;
    }

    @Override
    public double getMinPoints() {
        return availableDouble;
    }

    @Override
    public double getMaxPoints() {
        return total;
    }

    @Override
    public double getMultiplier() {
        return bonus;
    }

    @Override
    public boolean isLimited() {
        return first;
    }

    @Override
    public double getAmount() {
        return code;
    }

    @Override
    public double getFee() {
        return value;
    }

    @Override
    public int getLevel() {
        return available;
    }

    @Override
    public String getStatus() {
        return profileId;
    }
}
