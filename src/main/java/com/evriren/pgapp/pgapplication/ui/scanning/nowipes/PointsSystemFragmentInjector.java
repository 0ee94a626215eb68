/*
 * Member-injection helpers that write a points-calculator provider and a size-and-points adapter
 * directly into a PointsSystemFragment's fields. Each helper sets one field and does not depend on
 * the other, so they may run in either order.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes;

public abstract class PointsSystemFragmentInjector {
        public static void injectPointsCalculatorProvider(PointsSystemFragment instance, PointsCalculatorProvider pointsCalculatorProvider) {
            instance.pointsCalculatorProvider = pointsCalculatorProvider;
        }
    public static void injectSizeAndPointsCarouselAdapter(PointsSystemFragment instance, SizeAndPointsAdapter sizeAndPointsAdapter) {
        instance.sizeAndPointsCarouselAdapter  = sizeAndPointsAdapter;
    }
}
