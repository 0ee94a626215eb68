/*
 * Two daily high five variants, each holding a private string key.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive

enum class DailyHighFiveVariant(private val key: String) {
  DAILY_HIGH_FIVE_CONTROL("highfive_control"),
  DAILY_HIGH_FIVE_NEW("highfive_new");

  companion object
}
