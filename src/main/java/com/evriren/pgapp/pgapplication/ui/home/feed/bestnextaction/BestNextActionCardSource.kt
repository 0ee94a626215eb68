/*
 * Produces one LiveData result naming the best-next-action entry point the home feed should show,
 * or the profile errors. getCards creates a fresh MediatorLiveData and chains sources: the profile
 * result, then the cashback-enabled flag, then the advertising cards, each callback adding the
 * next source. A failed profile posts a failure. A cash balance that needs PayPal linking posts
 * the auto-transfer entry. A loaded feed already holding a promo card posts the default entry.
 * Otherwise onCashBackFetched chooses by priority. Each callback drops its emission once a later
 * getCards has replaced the mediator.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeContentCards
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint
import com.pg.daos.ApiResultStateWithData
import java.math.BigDecimal
import javax.inject.Inject

class BestNextActionCardSource @Inject constructor(private val bestNextActionCardConfigProvider: BestNextActionCardChecker) {

    companion object

    /**
     * Replaced by each getCards call; callbacks compare the instance they captured with this field
     * to tell whether they are stale.
     */
    private lateinit var mediatorLiveData: MediatorLiveData<Any?>

    /**
     * Assigned in getCards before any source is added; postResult reads it to detect the
     * advertising source, so getCards must run first.
     */
    private lateinit var homeFeedsProvider: HomeContentCards

    fun getCards(homeFeedsProvider: HomeContentCards): LiveData<Any?> {
        this.homeFeedsProvider = homeFeedsProvider
        mediatorLiveData = MediatorLiveData()
        observeProfile()
        return mediatorLiveData
    }

    /**
     * The first matching branch wins. Cashback needs isEarned to be explicitly false, so a null
     * isEarned falls through to the T-shirt check.
     */
    private fun onCashBackFetched(isCashBackEnabled: Boolean?, profileData: ProfileResult?) {
        if (isCashBackEnabled == true && profileData != null && profileData.profile?.cashback?.isEligible == true && profileData.profile?.cashback?.isEarned == false) {
            postSuccess(EntryPoint.CASH_BACK_PROMO)
        } else if (bestNextActionCardConfigProvider.isGiftingTShirtEnabled() && profileData != null && profileData.profile?.canShowTshirtProfilePromo == true) {
            postSuccess(EntryPoint.GERMAN_T_SHIRT)
        } else if (bestNextActionCardConfigProvider.isReferralEligible(profileData?.profile?.referral)) {
            postSuccess(EntryPoint.RAF_FRIEND_SIDE)
        } else if (bestNextActionCardConfigProvider.isEnabled()) {
            postSuccess(EntryPoint.RAF_INVITEE)
        } else {
            postSuccess()
        }
    }

    private fun observeProfile() {
        val target = mediatorLiveData
        target.addSource(bestNextActionCardConfigProvider.fetchProfile(true)) { profileFetchResult ->
            // A later getCards replaced the holder: this call's results are stale.
            if (target !== mediatorLiveData) return@addSource
            // On failure no cashback source is added, so the chain stops here.
            if (isProfileMissing(profileFetchResult)) {
                postFailure(profileFetchResult.errors)
            } else {
                target.addSource(bestNextActionCardConfigProvider.getCashBackFeatureEnabled()) { isCashBackEnabled ->
                    if (target !== mediatorLiveData) return@addSource
                    if (needsAutoTransfer(
                            isCashBackEnabled,
                            profileFetchResult
                        )
                    ) {
                        postSuccess(EntryPoint.CASH_BACK_AUTO_TRANSFER)
                    } else {
                        observeHomeFeeds(isCashBackEnabled, profileFetchResult)
                    }
                }
            }
        }
    }

    private fun isProfileMissing(profileData: ProfileResult?): Boolean {
        return profileData == null || !profileData.isSuccess()
    }

    /**
     * All four must hold; a null PayPal-linked or link-required value fails its explicit false or
     * true comparison.
     */
    private fun needsAutoTransfer(isCashBackEnabled: Boolean, profileData: ProfileResult): Boolean {
        return isCashBackEnabled && isPositiveAmount(profileData.profile?.cashback?.getCashBalance()) &&
                (profileData.profile?.isPayPalLinked == false) && profileData.profile?.isPaypalLinkRequired == true
    }

    /**
     * Example: "12.5" gives true and "0.00" compares equal to zero, giving false. A null or
     * unparsable balance makes the constructor throw, and the catch turns that into false.
     */
    private fun isPositiveAmount(cashBalance: String?): Boolean {
        return try {
            BigDecimal.ZERO.compareTo(BigDecimal(cashBalance)) < 0
        } catch (exception: Exception) {
            false
        }
    }

    private fun observeHomeFeeds(isCashBackEnabled: Boolean?, profileData: ProfileResult?) {
        val target = mediatorLiveData
        target.addSource(this.homeFeedsProvider.advertisingCards) { value ->
            if (target !== mediatorLiveData) return@addSource
            val payload = value as NotificationItem?
            if (hasItems(homeFeedsProvider) && bestNextActionCardConfigProvider.hasPromoType(payload)) {
                postSuccess()
            } else {
                onCashBackFetched(isCashBackEnabled, profileData)
            }
        }
    }

    /**
     * A pageIndex of 0 or below counts as no items.
     */
    private fun hasItems(data: HomeContentCards): Boolean {
        return data.pageIndex > 0
    }

    private fun postSuccess(card: EntryPoint = EntryPoint.getDefault()) {
        postResult(card, ApiResultStateWithData.State.SUCCESS)
    }

    private fun <T> postFailure(errors: List<T>?) {
        postResult(errors, ApiResultStateWithData.State.FAILURE)
    }

    /**
     * setValue delivers synchronously and, as LiveData requires, must be called on the main
     * thread. Only the advertising source is then detached, so later feed emissions no longer
     * re-decide, while the profile and cashback sources stay attached.
     */
    private fun <T> postResult(payload: T?, state: ApiResultStateWithData.State) {
        mediatorLiveData.setValue(ApiResultStateWithData(state, payload))
        mediatorLiveData.removeSource(
            this.homeFeedsProvider.advertisingCards
        )
    }
}
