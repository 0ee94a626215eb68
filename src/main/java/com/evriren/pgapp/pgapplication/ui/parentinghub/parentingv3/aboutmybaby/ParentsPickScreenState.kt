/*
 * Defines the two serializable states of the parents-pick screen: one carries the current article
 * data, and the other carries a single ParentsPick item.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickCurrentArticleData
import java.io.Serializable

sealed class ParentsPickScreenState : Serializable {
    class ParentsPickArticleState(val parentPickCurrentArticleData: ParentPickCurrentArticleData) : ParentsPickScreenState()
    class ParentsPickState(val parentPick: ParentsPick) : ParentsPickScreenState()
}
