/*
 * Fills four kinds of offer list-item views (simple, active ad hoc, inactive and time-based) from
 * an ActiveOfferItem, taking texts from translation templates whose bracketed tokens are swapped
 * for item values. Each bind method creates a view binding over the given view and sets images,
 * texts, visibility and buttons. Only the time-based path keeps state: it stores weak references
 * to the bound progress bar and description, then runs a single CountDownTimer that updates them.
 * One binder holds one timer, so binding another time-based item replaces the earlier countdown,
 * and cancelCountdown stops it.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters

import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.databinding.HomeFeedActiveOfferAdHocItemBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedActiveOfferTimeBaseItemBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedInactiveOfferItemBinding
import com.evriren.pgapp.pgapplication.databinding.SimpleActiveOfferItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFileNameWithoutExtension
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Binds single offer list-item views.
 */
class OfferCardBinder @Inject constructor(
    private val translationManager: TranslationStore,
) {

    /**
     * Only one timer per binder; startCountdown cancels it before making a new one, so only the
     * most recently bound time-based item keeps ticking.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Weak references keep the running timer from holding views alive; once get() returns null,
     * that tick's update is skipped.
     */
    private var progressBarRef: WeakReference<CustomRoundCornerProgressBar>? = null
    private var descriptionRef: WeakReference<HtmlTextView>? = null

    fun bindSimpleOffer(view: View, item: ActiveOfferAdapter.ActiveOfferItem) {
        val bindings = SimpleActiveOfferItemBinding.bind(view)
        ViewUtils.loadImageToggleVisibility(
            item.imageUrl,
            bindings.simpleOffersImageView,
            bindings.simpleOfferPlaceHolderImageView,
        )
        val expiryDate = translationManager.getTranslatedText(SIMPLE_ACTIVE_OFFER_EXPIRY_KEY)
        // The translated template is parsed as HTML after [DATE] is replaced, and the content
        // description is copied from the rendered text so screen readers read the same words.
        bindings.expiryDateTextView.text =
            Html.fromHtml(
                expiryDate.replace(DATE_TOKEN, item.expiryDate),
                Html.FROM_HTML_MODE_COMPACT,
            )
        bindings.expiryDateTextView.contentDescription = bindings.expiryDateTextView.text
        bindings.expiryDateTextView.setVisibilityFlags(item.canShowExpiryDate)

        if (item.actionButtonDeepLink.isNonEmpty()) {
            // A custom text key wins; with an empty key the button falls back to the scan_now
            // translation.
            val buttonText =
                if (item.actionButtonTextKey.isNonEmpty()) {
                    translationManager.getTranslatedText(item.actionButtonTextKey)
                } else {
                    translationManager.getTranslatedText(SCAN_NOW_KEY)
                }
            bindings.scanNowButton.text = buttonText
            bindings.scanNowButton.contentDescription = buttonText
            bindings.scanNowButton.show()
        } else {
            bindings.scanNowButton.hide()
        }
        setAccessibilityDescription(bindings, item, view)
        // After binding, the image, expiry text and button are passed together to focusViews.
        clearViewsState(bindings)
    }

    fun bindActiveOffer(view: View, item: ActiveOfferAdapter.ActiveOfferItem) {
        val bindings = HomeFeedActiveOfferAdHocItemBinding.bind(view)
        // Both counts decide the text: completed 3 with left 0 gives the completed text, while
        // completed 0 with left 0 gives the scans-to-go text with "0".
        if (item.completed > 0 && item.left == 0) {
            bindings.progressDescription.text =
                translationManager.getTranslatedText(ACTIVE_OFFER_COMPLETED_KEY)
        } else {
            bindings.progressDescription.text =
                translationManager.getTranslatedText(ACTIVE_OFFER_SCAN_TO_GO_KEY)
                    .replace(SCAN_REMAINING_TOKEN, item.left.toString())
        }
        bindings.activeOfferFootNote.setTextWithContext(
            translationManager.getTranslatedText(ACTIVE_OFFER_EXPIRY_KEY)
                .replace(EXPIRY_DATE_TOKEN, item.endDateDisplay),
            bindings.root.context,
        )

        ViewUtils.loadImageToggleVisibility(
            item.imageUrl,
            bindings.topBinding.offerItemImageView,
            bindings.topBinding.offerItemImageViewPlaceholder,
        )
        // Divisions come from done plus left, with done of them enabled: done 2 and left 3 gives 5
        // divisions, 2 filled.
        bindings.progressBar.setDivisions(item.done + item.left)
        bindings.progressBar.setEnabledDivisions(item.done)
        if (item.canShowExpiryDate) {
            bindings.activeOfferFootNote.show()
        } else {
            bindings.activeOfferFootNote.hide()
        }
    }

    fun bindInactiveOffer(view: View, item: ActiveOfferAdapter.ActiveOfferItem) {
        val bindings = HomeFeedInactiveOfferItemBinding.bind(view)
        ViewUtils.loadImageToggleVisibility(
            item.imageUrl,
            bindings.inactiveOfferTop.offerItemImageView,
            bindings.inactiveOfferTop.offerItemImageViewPlaceholder,
        )
        // The description key depends on the offer type (see getExpireDateKey), while the date
        // itself is shown unformatted from endDateDisplay.
        bindings.inactiveOfferDescription.translate(getExpireDateKey(item))
        bindings.inactiveOfferExpiryDate.text = item.endDateDisplay
        bindings.activateOfferButton.text =
            translationManager.getTranslatedText(getActiveCtaStateKey(item))

        if (item.canShowExpiryDate) {
            bindings.inactiveOfferDescription.show()
            bindings.inactiveOfferExpiryDate.show()
        } else {
            bindings.inactiveOfferDescription.hide()
            bindings.inactiveOfferExpiryDate.hide()
        }
        when {
            item.canShowActivateButton -> bindings.activateOfferButton.show()
            item.actionButtonText.isNotEmpty() || item.actionButtonDeepLink.isNotEmpty() -> {
                bindings.activateOfferButton.show()
                bindings.activateOfferButton.text =
                    translationManager.getTranslatedText(item.actionButtonText)
            }

            else -> bindings.activateOfferButton.hide()
        }
    }

    fun bindTimeBasedOffer(view: View, item: ActiveOfferAdapter.ActiveOfferItem) {
        val bindings = HomeFeedActiveOfferTimeBaseItemBinding.bind(view)
        ViewUtils.loadImageToggleVisibility(
            item.imageUrl,
            bindings.timeBasedActiveOfferTopView.offerItemImageView,
            bindings.timeBasedActiveOfferTopView.offerItemImageViewPlaceholder,
        )
        // The references are replaced before the countdown starts, so every tick writes to this
        // item's views rather than to those bound earlier.
        progressBarRef = WeakReference(bindings.timeBasedActiveOfferProgressBar)
        descriptionRef = WeakReference(bindings.timeBasedActiveOfferProgressDescription)
        startCountdown(
            item.currentDateInMilli,
            item.startDateInMilli,
            item.endDateInMilli,
        )
        if (item.canShowExpiryDate) {
            bindings.timeBasedActiveOfferProgressDescription.show()
        } else {
            bindings.timeBasedActiveOfferProgressDescription.hide()
        }
    }

    private fun clearViewsState(bindings: SimpleActiveOfferItemBinding) {
        arrayListOf<View>().apply {
            add(bindings.simpleOffersImageView)
            add(bindings.expiryDateTextView)
            add(bindings.scanNowButton)
            this.focusViews()
        }
    }

    private fun getActiveCtaStateKey(item: ActiveOfferAdapter.ActiveOfferItem): String {
        // Offer type is matched to "Timebased" ignoring case, so "TIMEBASED" also picks the
        // scan-booster key.
        return if (item.offerType.equals(TIME_BASED, ignoreCase = true)) {
            SCAN_BOSTER_ACTIVE_STATE_KEY
        } else {
            AD_HOC_ACTIVE_STATE_KEY
        }
    }

    private fun getExpireDateKey(item: ActiveOfferAdapter.ActiveOfferItem): String {
        return if (item.offerType.equals(TIME_BASED, ignoreCase = true)) {
            INACTIVE_OFFER_EXPIRE_DATE_KEY
        } else {
            AD_HOC_OFFER_EXPIRE_DATE_KEY
        }
    }

    private fun setAccessibilityDescription(
        bindings: SimpleActiveOfferItemBinding,
        item: ActiveOfferAdapter.ActiveOfferItem,
        view: View,
    ) {
        // The content description is looked up by the image file name without its extension; the
        // cast throws ClassCastException if the view's context is not a FragmentActivity.
        bindings.simpleOffersImageView.contentDescription =
            getTranslatedText(
                view.context as FragmentActivity,
                item.imageUrl.getFileNameWithoutExtension(),
            )
    }

    /**
     * The countdown length is endDate minus currentDateTime, so the item's own clock value is used
     * rather than the device time.
     */
    private fun startCountdown(currentDateTime: Long, startDate: Long, endDate: Long) {
        val timeLeft = endDate - currentDateTime
        // Cancelling comes before the early return, so binding an already-expired offer still
        // stops the previous item's timer.
        cancelCountdown()
        if (timeLeft <= 0) return
        countDownTimer =
            object : CountDownTimer(timeLeft, COUNTDOWN_INTERVAL_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {
                    updateProgressBar(millisUntilFinished, startDate, endDate)
                    updateExpiryText(millisUntilFinished)
                }

                // At the end the bar is filled to MAX_PROGRESS, and the description keeps the last
                // text set by a tick.
                override fun onFinish() {
                    progressBarRef?.get()?.setProgress(MAX_PROGRESS)
                }
            }
        countDownTimer?.start()
    }

    private fun updateProgressBar(remainingTime: Long, startDate: Long, endDate: Long) {
        // The bar shows the elapsed share of the window: start 0, end 10000 and 2500 remaining
        // give 0.25, drawn as 0.75.
        val progress = remainingTime.toFloat() / (endDate - startDate)
        val progressBar = progressBarRef?.get()
        progressBar?.setProgress(MAX_PROGRESS - progress)
    }

    private fun updateExpiryText(millis: Long) {
        // Whole units are peeled off in turn, and seconds are dropped: 90061000 ms gives 1 day,
        // then 3661000 ms gives 1 hour and 1 minute.
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val remainder = millis - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(remainder)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainder - TimeUnit.HOURS.toMillis(hours))
        descriptionRef?.get()?.text = formatExpiryText(days, hours, minutes)
    }

    private fun formatExpiryText(days: Long, hours: Long, minutes: Long): String {
        // Each token is replaced once per call, with the translation read again on every tick.
        return translationManager.getTranslatedText(ACTIVE_OFFER_TIME_BASED_EXPIRE_KEY)
            .replace(DAYS_TOKEN, days.toString())
            .replace(HOURS_TOKEN, hours.toString())
            .replace(MINUTES_TOKEN, minutes.toString())
    }

    /**
     * This is the only way to stop the shared timer early; otherwise it runs until endDate even if
     * its views are gone.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * The keys are TranslationStore lookups, and the bracketed tokens are placeholders replaced
     * inside the translated templates.
     */
    private companion object {
        const val SIMPLE_ACTIVE_OFFER_EXPIRY_KEY = "simple_active_offer_expire_date"
        const val ACTIVE_OFFER_COMPLETED_KEY = "active_offer_completed"
        const val ACTIVE_OFFER_SCAN_TO_GO_KEY = "active_offer_scan_to_go"
        const val ACTIVE_OFFER_EXPIRY_KEY = "active_offer_expire_date"
        const val SCAN_BOSTER_ACTIVE_STATE_KEY = "offers_scan_boster_cta_active_state"
        const val AD_HOC_ACTIVE_STATE_KEY = "offers_adhoc_cta_active_state"
        const val INACTIVE_OFFER_EXPIRE_DATE_KEY = "inactive_offer_expire_date"
        const val AD_HOC_OFFER_EXPIRE_DATE_KEY = "offers_adhoc_expire"
        const val ACTIVE_OFFER_TIME_BASED_EXPIRE_KEY = "active_offer_time_based_expire"
        const val SCAN_NOW_KEY = "scan_now"
        const val DATE_TOKEN = "[DATE]"
        const val EXPIRY_DATE_TOKEN = "[EXPIRY_DATE]"
        const val SCAN_REMAINING_TOKEN = "[SCAN_REMAINING]"
        const val DAYS_TOKEN = "[DAYS]"
        const val HOURS_TOKEN = "[HOURS]"
        const val MINUTES_TOKEN = "[MINUTES]"
        const val TIME_BASED = "Timebased"
        /**
         * The timer ticks every 900 ms, so the minute-level text is refreshed more than once a
         * second.
         */
        const val COUNTDOWN_INTERVAL_MILLIS = 900L
        const val MAX_PROGRESS = 1.0f
    }
}
