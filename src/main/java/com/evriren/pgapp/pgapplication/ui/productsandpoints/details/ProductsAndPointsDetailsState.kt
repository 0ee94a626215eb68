/*
 * Holds one mutable HomeRecommendationType, which starts as NONE, in a class that can be injected.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details

import com.evriren.pgapp.pgapplication.ui.uiutilities.HomeRecommendationType
import javax.inject.Inject

class ProductsAndPointsDetailsState @Inject constructor() {
    var state: HomeRecommendationType = HomeRecommendationType.NONE
}
