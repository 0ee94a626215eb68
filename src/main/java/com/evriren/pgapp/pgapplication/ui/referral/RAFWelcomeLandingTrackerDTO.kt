/*
 * Pairs a nullable tracker icon URL with an integer placeholder.
 */
package com.evriren.pgapp.pgapplication.ui.referral

data class RAFWelcomeLandingTrackerDTO constructor(val trackerIconURL: String?, val trackerIconPlaceHolder: Int)
