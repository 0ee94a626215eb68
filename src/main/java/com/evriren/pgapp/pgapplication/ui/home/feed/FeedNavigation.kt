package com.evriren.pgapp.pgapplication.ui.home.feed

import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint

/**
 * The feed's next-action cards report the campaign they open here; FeedFragment observes it and
 * tracks the card shown for that entry point.
 */
class FeedNavigation(private val entryPoint: MutableLiveData<EntryPoint>) {

    fun openCampaignScreen(campaign: EntryPoint) {
        entryPoint.value = campaign
    }
}
