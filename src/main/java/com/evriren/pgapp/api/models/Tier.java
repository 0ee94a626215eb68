package com.evriren.pgapp.api.models;

import java.io.Serializable;

/**
 * One loyalty tier: its numeric id (see LoyaltyLevel), its level name, the points it starts at and
 * the points still required to reach it.
 */
public class Tier implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String level;
    private int points;
    private int requiredPoints;

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public int getPoints() {
        return points;
    }

    public int getRequiredPoints() {
        return requiredPoints;
    }
}
