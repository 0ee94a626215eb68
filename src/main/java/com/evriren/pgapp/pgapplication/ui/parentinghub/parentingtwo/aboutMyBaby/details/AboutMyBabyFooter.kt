package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details

/** The link to the next article (or the next milestone) at the foot of an article. */
data class AboutMyBabyFooter(
    val nextImage: String?,
    val nextTitle: String?,
    val nextButtonLabelKey: String,
) : AboutMyBabyDetailBase()
