/*
 * Default card click handler for DailyHighFiveAdapter; it ignores the card and index it receives.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive

import com.evriren.pgapp.api.responses.DailyHighFiveCard

internal object NoOpCardClickAction : (DailyHighFiveCard, Int) -> Unit {
  override fun invoke(card: DailyHighFiveCard, index: Int) = Unit
}
