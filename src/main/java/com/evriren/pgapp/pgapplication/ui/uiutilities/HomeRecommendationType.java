/*
 * Home recommendation kinds, with NONE for no recommendation.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum HomeRecommendationType {
    PRODUCT_AND_POINTS, RECOMMENDED_PRODUCT_FOR_BABY, NONE
}
