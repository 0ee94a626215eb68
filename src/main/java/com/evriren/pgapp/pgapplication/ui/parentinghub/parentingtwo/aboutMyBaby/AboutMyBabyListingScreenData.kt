package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby

import com.evriren.pgapp.api.models.parentinghub.Milestone
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailBase

/** The milestone listing of About my baby; the baby's name and age are applied to it in place. */
data class AboutMyBabyListingScreenData(
    val items: List<Milestone>,
    val title: String,
    val subTitle: String,
    val screenTitle: String,
) : AboutMyBabyDetailBase() {
    var titleWithBabyName: String = title
    var highlightedPosition: Int = 0
}
