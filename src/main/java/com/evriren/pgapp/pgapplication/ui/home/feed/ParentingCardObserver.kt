/*
 * Accepts optional parenting card data for the home feed and takes no action with it.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingCardData

object ParentingCardObserver : (HomeFeedParentingCardData?) -> Unit {
    override fun invoke(data: HomeFeedParentingCardData?) {
    }
}
