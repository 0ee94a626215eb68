/*
 * Holds one points entry's label, price, quantity, discount, points and rank; the constructor sets
 * them once and there are only getters.
 */
package com.pg.analytics;

public class PointsItem {
    private double points;
    private double discount;
    private int rank;
    private double price;
    private int quantity;
    private String label;
    private boolean free;

    public PointsItem(String label, double price, int quantity, double discount, double points, int rank) {
        this.points = points;
        this.discount = discount;
        this.price = price;
        this.quantity = quantity;
        // free is derived rather than passed in: it is true exactly when discount equals 0.0. A
        // discount of 0.0 gives true and 0.5 gives false; -0.0 also compares equal to 0.0.
        this.free = discount == 0.0;
        this.label = label;
        this.rank = rank;
    }

    public String getLabel() {
        return label;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean isFree() {
        return free;
    }
}
