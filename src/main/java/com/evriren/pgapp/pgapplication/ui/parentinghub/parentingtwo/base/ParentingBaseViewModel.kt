/*
 * Holds parenting navigation flags and the selected deep link params in the KeyValueStore, and
 * separately exposes a Boolean LiveData flag for observers. Each setter writes under a private key
 * constant, and each getter reads the same key back. Most Boolean getters cast the stored value
 * and return false when it is missing or is not a Boolean.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base

import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import com.evriren.pgapp.pgapplication.ui.parentinghub.navigation.ParentingDeepLinkParams
import javax.inject.Inject

class ParentingBaseViewModel @Inject constructor(
) : KeyValueStore() {

    /**
     * Kept private so that writes go through setLiveDataFlag, while observers read it through
     * liveData.
     */
    private val dataLiveData = MutableLiveData<Boolean>()

    fun setLiveDataFlag(flag: Boolean) {
        // Assigning value must happen on the main thread, and it notifies active observers
        // straight away.
        this.dataLiveData.value = flag
    }

    val liveData: MutableLiveData<Boolean>
        get() = this.dataLiveData

    companion object {
        private const val KEY_SELECTED_DEEP_LINK_PARAMS = "KEY_SELECTED_DEEP_LINK_PARAMS"
        private const val KEY_IS_FROM_QA_BANNER = "KEY_IS_FROM_QA_BANNER"
        private const val KEY_PARENTING_HOME_FEED_CARD_VIEWED = "KEY_PARENTING_HOME_FEED_CARD_VIEWED"
        private const val KEY_PARENTING_OPENED_FROM = "KEY_PARENTING_OPENED_FROM"
        private const val KEY_PARENTING_OPENED_FROM_INBOX = "KEY_PARENTING_OPENED_FROM_INBOX"
    }

    fun isFromQaBanner() = getBoolean(KEY_IS_FROM_QA_BANNER)
    fun setFromQaBanner(value: Boolean) = putValue(KEY_IS_FROM_QA_BANNER, value)

    fun setSelectedDeepLinkParams(params: ParentingDeepLinkParams?) =
        putValue(KEY_SELECTED_DEEP_LINK_PARAMS, params)

    /**
     * The safe cast gives null when nothing is stored or the stored value is not
     * ParentingDeepLinkParams.
     */
    fun getSelectedDeepLinkParams() =
        getValue(KEY_SELECTED_DEEP_LINK_PARAMS) as? ParentingDeepLinkParams

    fun setParentingOpenedFrom(value: Boolean) = putValue(KEY_PARENTING_OPENED_FROM, value)
    /**
     * For example, if the flag has never been set, the lookup finds nothing and the elvis operator
     * yields false.
     */
    fun isParentingOpenedFrom() =
        getValue(KEY_PARENTING_OPENED_FROM) as? Boolean ?: false

    fun setParentingOpenedFromInbox(value: Boolean) =
        putValue(KEY_PARENTING_OPENED_FROM_INBOX, value)

    fun isParentingOpenedFromInbox() =
        getValue(KEY_PARENTING_OPENED_FROM_INBOX) as? Boolean ?: false

    fun setParentingHomeFeedCardViewed(value: Boolean) =
        putValue(KEY_PARENTING_HOME_FEED_CARD_VIEWED, value)

    fun isParentingHomeFeedCardViewed() =
        getValue(KEY_PARENTING_HOME_FEED_CARD_VIEWED) as? Boolean ?: false
}
