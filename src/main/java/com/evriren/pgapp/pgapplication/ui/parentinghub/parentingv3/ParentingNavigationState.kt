/*
 * Keeps navigation data shared across parenting screens: the last listing data and parents pick
 * saved by screens, plus a stack of detail screens for going back. Listing fields are readable
 * anywhere but settable only through the save methods, except aboutMyBabyScreenData, which is
 * publicly writable.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.AboutMyBabyListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailBase
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.ParentLifeArticleScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickListingScreenData
import java.util.Stack
import javax.inject.Inject

class ParentingNavigationState @Inject constructor() {
    var aboutMyBabyScreenData: AboutMyBabyListingScreenData? = null
    var parentLifeListingScreenData: ParentLifeListingScreenData? = null
        private set
    var parentPickListingScreenData: ParentPickListingScreenData? = null
        private set
    var parentsPick: ParentsPick? = null
        private set
    /**
     * Parent-life articles share this stack with other detail types, and it is exposed as mutable,
     * so callers can also pop it directly.
     */
    val screenStack = Stack<AboutMyBabyDetailBase>()

    fun pushParentLifeArticle(parentLifeArticleScreenData: ParentLifeArticleScreenData) {
        screenStack.push(parentLifeArticleScreenData)
    }

    fun replaceTopParentLifeArticle(parentLifeArticleScreenData: ParentLifeArticleScreenData) {
        // On an empty stack nothing is popped and the article is simply pushed, leaving one entry.
        if (screenStack.isNotEmpty()) {
            screenStack.pop()
        }
        pushParentLifeArticle(parentLifeArticleScreenData)
    }

    fun saveParentLifeListingScreenData(parentLifeListingScreenData: ParentLifeListingScreenData) {
        this.parentLifeListingScreenData = parentLifeListingScreenData
    }

    fun saveParentsPick(parentsPick: ParentsPick) {
        this.parentsPick = parentsPick
    }

    fun saveParentPickListingScreenData(parentPickListingScreenData: ParentPickListingScreenData) {
        this.parentPickListingScreenData = parentPickListingScreenData
    }

}
