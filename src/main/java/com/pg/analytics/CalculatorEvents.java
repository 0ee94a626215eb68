/*
 * Singleton holding the calculator event name template, whose [SUB_BRAND] part marks a slot in the
 * name.
 */
package com.pg.analytics;

public final class CalculatorEvents {

    public final static CalculatorEvents INSTANCE = new CalculatorEvents();

    public final static String CALCULATOR_EVENT = "products_and_points_calculator_[SUB_BRAND]";

    private CalculatorEvents() {}

}
