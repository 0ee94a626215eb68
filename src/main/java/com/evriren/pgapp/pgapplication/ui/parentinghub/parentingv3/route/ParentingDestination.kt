/*
 * Lists the screens that a parenting deep link or in-app action can lead to, each carrying the
 * data that screen opens with: an explore id, a baby age, or a prebuilt article state. Being
 * Serializable lets a destination travel in a Bundle or Intent extra, which only works if the
 * carried state types serialize too.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyScreenState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ContentState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ParentsPickScreenState
import java.io.Serializable

sealed class ParentingDestination : Serializable {
    /**
     * Returned by toDestination when a supported link type matches none of its branches.
     */
    object NoDestination : ParentingDestination()
    object Home : ParentingDestination()
    class ParentLifeArticleListing(
        val exploreId: String,
    ) : ParentingDestination()

    class ParentLifeArticleDetails(
        val parentLifeScreenDetailsState: ContentState,
    ) : ParentingDestination()

    object ParentPickListing : ParentingDestination()
    class ParentPickArticleDetails(
        val parentPickScreenDetailsState: ParentsPickScreenState,
    ) : ParentingDestination()

    class MilestoneListing(
        val babyAge: String,
    ) : ParentingDestination()

    /**
     * Null when toDestination's milestone article lookup throws.
     */
    class MilestoneDetails(
        val detailsState: AboutMyBabyScreenState?,
    ) : ParentingDestination()
}
