/*
 * Defines the two serializable states of the about-my-baby screen: one holds the current article
 * data, and the other holds detail screen data that may be null.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailsScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import java.io.Serializable

sealed class AboutMyBabyScreenState : Serializable {
    class CurrentArticleState(val parentingAMBCurrentArticleData: CurrentArticleData) : AboutMyBabyScreenState()
    class ArticleScreenState(val screenData: AboutMyBabyDetailsScreenData?) : AboutMyBabyScreenState()
}
