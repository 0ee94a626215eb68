/*
 * Sorts products by ascending order; compareValues ranks a null order before any non-null one.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct

class ProductOrderComparator : Comparator<DSTProduct> {
    override fun compare(o1: DSTProduct, o2: DSTProduct): Int = compareValues(o1.order, o2.order)
}
