/*
 * Pairs a nullable dependent with the kind of change behind it.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader

import com.evriren.pgapp.api.models.Dependent

data class ParentingDependent(
    var dependent: Dependent?,
    var status: DependentChangeType)
