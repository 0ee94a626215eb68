/*
 * Base for home feed entries, each with a mutable view id, title and section key;
 * GreetingSection's title is empty.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

import com.pg.clubpampers.android.pl.R

abstract class HomeFeedItem(var itemId: Int, var title: String, var sectionKey: String) {

    companion object HomeFeedItemCompanion

    object GreetingSection :
            HomeFeedItem(R.id.homeFeedFirstContainer, "", "greetingSection")
}
