/*
 * Holds one reward's name, description, code, image links and direct link, with its price both in
 * cash and in miles.
 */
package com.evriren.pgapp.api.responses

data class Reward(val currencyCode: Any,
                  val imageLink: List<String>,
                  val priceInCash: Double,
                  val priceInMiles: Int,
                  val rewardCode: String,
                  val rewardDescription: String,
                  val rewardDirectLink: String,
                  val rewardName: String)
