/*
 * Pairs a campaign ID string with a list of Adzerk SDK events.
 */
package com.pg.daos.kevel

import com.adzerk.android.sdk.rest.Event

data class KevelResponse(

    var campaignId: String,

    var eventlist: ArrayList<Event> = arrayListOf()
)
