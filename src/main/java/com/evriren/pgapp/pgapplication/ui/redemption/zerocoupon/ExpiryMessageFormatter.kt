/*
 * Turns a coupon expiry string into styled text that says how much time is left or on which date
 * the coupon ends. Both public text methods parse the string, reduce it to epoch seconds and pass
 * it to buildExpiryMessage. That method asks getExpiryBucket for a bucket, fills the matching
 * translated template and makes it semi-bold, and the caller then colours the whole text with
 * getExpiryColor. Buckets compare the current clock with the expiry through DateFormatter and read
 * the day limit from the repository configuration on every call, so the result changes with time
 * and configuration.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.models.CouponsRedemptionConfiguration
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan
import com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCouponsRepository
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.pg.api.model.utilities.DateUtils
import com.pg.clubpampers.android.pl.R
import java.util.Date
import javax.inject.Inject

class ExpiryMessageFormatter @Inject constructor(
    private val translationManager: TranslationStore,
    private val displayDateUtils: DateFormatter,
    private val redemptionProvider: RedemptionCouponsRepository,
    @ApplicationContext private val context: Context,
) {
    /**
     * Returns a colour resource id, not a resolved colour. Only LATER, the far-off date case, gets
     * dusk_blue; every countdown or expired bucket gets coral.
     */
    fun getExpiryColor(timestamp: Long): Int =  when (getExpiryBucket(timestamp)) {
        ZeroCouponExpiryUnit.LATER -> R.color.dusk_blue
        ZeroCouponExpiryUnit.HOUR,
        ZeroCouponExpiryUnit.HOURS,
        ZeroCouponExpiryUnit.DAY,
        ZeroCouponExpiryUnit.DAYS,
        ZeroCouponExpiryUnit.EXPIRED -> R.color.coral
    }

    /**
     * Returns null when the string cannot be parsed or gives a time at or before the epoch. The in
     * key becomes the day template, the on key the date template, and the today key the hour
     * template.
     */
    fun getActiveCouponExpiryText(expiry: String): SpannableString? {
        val date = parseDate(expiry)
        return date?.let {
            // Milliseconds become whole seconds, the unit that buildExpiryMessage and the bucket
            // helpers take.
            val timestamp = it.time / 1000
            val content = buildExpiryMessage(timestamp,
                "offer_screen_active_coupon_expires_in_message",
                "offer_screen_active_coupon_expires_on_message",
                "offer_screen_active_coupon_expires_today_message",
            )
            // Colours the full text on top of the semi-bold span that buildExpiryMessage has
            // already set.
            content.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, getExpiryColor(timestamp))),
                0,
                content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            return content
        }
    }

    /**
     * Same flow as getActiveCouponExpiryText, but the string is parsed with parseDateStrict and
     * the free bonus templates are used.
     */
    fun getFreeBonusExpiryText(expiry: String): SpannableString? {
        val date = parseAlternateDate(expiry)
        return date?.let {
            val timestamp = it.time / 1000
            val content = buildExpiryMessage(timestamp,
                "offer_screen_free_bonus_coupon_expires_in_message",
                "offer_screen_free_bonus_coupon_expires_on_message",
                "offer_screen_free_bonus_coupon_expires_today_message",
            )
            content.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, getExpiryColor(timestamp))),
                0,
                content.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            return content
        }
    }

    /**
     * Placeholders are replaced case-sensitively, and a template that lacks a placeholder is left
     * unchanged.
     */
    private fun buildExpiryMessage(timestamp: Long, keyDays: String, keyDate: String, keyHours: String): SpannableString {
        val bucket = getExpiryBucket(timestamp)

        // EXPIRED reaches the else branch and yields the untranslated literal Expired.
        return when (bucket) {
                ZeroCouponExpiryUnit.HOUR -> {
                    SpannableString(translationManager.translate(keyHours).replace("[HOURS]", "1", false).replace("[HOUR_KEY]", translationManager.translate("free_coupons_expiry_hour"),false)).applySemiBoldSpan()
                }
                ZeroCouponExpiryUnit.HOURS -> {
                    SpannableString(translationManager.translate(keyHours).replace("[HOURS]", hoursUntil(timestamp).toString(),false).replace("[HOUR_KEY]", translationManager.translate("free_coupons_expiry_hours"), false)).applySemiBoldSpan()
                }
                ZeroCouponExpiryUnit.DAY -> {
                    SpannableString(translationManager.translate(keyDays).replace("[DAYS]", "1", false).replace("[DAY_KEY]", translationManager.translate("free_coupons_expiry_day"), false)).applySemiBoldSpan()
                }
                ZeroCouponExpiryUnit.DAYS-> {
                    // Shows one more than daysUntil, so a count of 3 reads as 4.
                    SpannableString(translationManager.translate(keyDays).replace("[DAYS]", (daysUntil(timestamp) + 1).toString(), false).replace("[DAY_KEY]", translationManager.translate("free_coupons_expiry_days"), false)).applySemiBoldSpan()
                }
                // Formats the expiry with the configured expiryDateFormat and bolds only the first
                // occurrence of that date in the filled template.
                ZeroCouponExpiryUnit.LATER -> {
                    val formatted = displayDateUtils.formatPattern(redemptionProvider.getCouponsRedemptionConfiguration()?.expiryDateFormat, displayDateUtils.toMillis(timestamp))!!
                    val template = translationManager.translate(keyDate).replace("[DATE]", formatted, false)
                    val ss = SpannableString(template)
                    val startIndex = ss.indexOf(formatted)
                    val endIndex = startIndex + formatted.length
                    ss.applySemiBoldSpan(startIndex, endIndex)
                }
                else -> SpannableString("Expired").applySemiBoldSpan()
            }
    }

    /**
     * Adds a day when any hours remain, then compares the total with showExpiryDateDaysLimit. A
     * missing configuration or limit uses Int.MAX_VALUE, so the date form is effectively not
     * chosen. Otherwise the hour count decides: 0 or 1 gives HOUR, 2 to 23 gives HOURS, exactly 24
     * gives DAY, above 24 gives DAYS, and a negative count gives EXPIRED. Example with a limit of
     * 7: 5 hours left gives HOURS, while 10 days left gives LATER.
     */
    private fun getExpiryBucket(timestamp: Long) : ZeroCouponExpiryUnit {
        var expiryDays = daysUntil(timestamp)
        val expiryHours = hoursUntil(timestamp)
        if(expiryHours > 0) expiryDays++
        return if (expiryDays > (getConfiguration()?.showExpiryDateDaysLimit ?: Int.MAX_VALUE)) {
            ZeroCouponExpiryUnit.LATER
        } else if (expiryDays > (getConfiguration()?.showExpiryDateDaysLimit ?: Int.MAX_VALUE)) {
            ZeroCouponExpiryUnit.EXPIRED
        } else if (expiryHours in 0..1) ZeroCouponExpiryUnit.HOUR
        else if (expiryHours in 2..23) ZeroCouponExpiryUnit.HOURS
        else if (expiryHours in 24..24) ZeroCouponExpiryUnit.DAY
        else if (expiryHours > 24) ZeroCouponExpiryUnit.DAYS
        else ZeroCouponExpiryUnit.EXPIRED
    }

    private fun parseDate(expiry: String) =
        DateUtils.parseTimestamp(expiry).takeIf { it != null && it.time > 0 }

    private fun getConfiguration(): CouponsRedemptionConfiguration? =
        redemptionProvider.getCouponsRedemptionConfiguration()

    private fun parseAlternateDate(expiry: String) =
        DateUtils.parseDateStrict(expiry).takeIf { it != null && it.time > 0 }

    /**
     * Loads the typeface from assets on each call, using the name in the semi_bold_font string,
     * and spans start to end, which is the whole text by default. Returns the same instance for
     * chaining.
     */
    private fun SpannableString.applySemiBoldSpan(start: Int = 0, end: Int = length): SpannableString {
        val semiBoldFont = Typeface.createFromAsset(context.assets, context.getString(R.string.semi_bold_font))
        setSpan(FontStyleSpan(semiBoldFont), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Both helpers measure from the current system time to the expiry, with the expiry seconds
     * passed through toMillis before they become a Date.
     */
    private fun daysUntil(timestamp: Long): Long =
        displayDateUtils.daysBetween(
            Date(System.currentTimeMillis()),
            Date(displayDateUtils.toMillis(timestamp))
        )

    private fun hoursUntil(timestamp: Long): Long =
        displayDateUtils.hoursBetween(
            Date(System.currentTimeMillis()),
            Date(displayDateUtils.toMillis(timestamp))
        )

}
