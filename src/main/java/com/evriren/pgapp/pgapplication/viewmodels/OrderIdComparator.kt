/*
 * Sorts FieldsOrder values by ascending orderId; compareValues puts null ids first if orderId is
 * nullable.
 */
package com.evriren.pgapp.pgapplication.viewmodels

import com.pg.daos.redemption.FieldsOrder
import java.util.Comparator

class OrderIdComparator : Comparator<FieldsOrder> {
    override fun compare(o1: FieldsOrder, o2: FieldsOrder): Int {
        return compareValues(o1.orderId, o2.orderId)
    }
}
