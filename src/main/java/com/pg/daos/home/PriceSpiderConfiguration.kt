/*
 * Holds a feature-enabled flag that defaults to false and a nullable variant string; both are
 * mutable.
 */
package com.pg.daos.home

data class PriceSpiderConfiguration(var isFeatureEnabled:Boolean = false, var dstRecommendationVariant:String? = "")
