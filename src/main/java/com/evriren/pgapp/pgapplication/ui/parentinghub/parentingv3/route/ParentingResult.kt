/*
 * Two serializable outcomes a parenting flow can report: completed or dismissed.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route

import java.io.Serializable

sealed class ParentingResult: Serializable {
    object Completed: ParentingResult()

    object Dismissed: ParentingResult()
}
