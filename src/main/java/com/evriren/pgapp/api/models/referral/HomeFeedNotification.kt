/*
 * Holds a notification's type, points and count, defaulting to empty and zero.
 */
package com.evriren.pgapp.api.models.referral

data class HomeFeedNotification(var type: String = "", var points: Int = 0, var count: Int = 0)
