/*
 * Holds referral settings, each defaulting to off, empty or zero: two enable flags, a terms link,
 * a card visit frequency and a bonus.
 */
package com.evriren.pgapp.api.models.referral

data class ReferralConfiguration(var isFeatureEnabled: Boolean = false,
                                 var signupReferralEnabled : Boolean = false,
                                 var termsLink : String = "",
                                 var homeBNACardVisitFrequency : Int = 0,
                                 var promoBonus : Int = 0)
