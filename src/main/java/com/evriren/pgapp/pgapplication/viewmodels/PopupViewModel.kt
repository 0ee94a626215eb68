/*
 * Tracks open popups by name in a stack without duplicates. visibility is true only while none are
 * open. "NotificationEducationalPopUp" also toggles a separate flag.
 */
package com.evriren.pgapp.pgapplication.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pg.analytics.AnalyticsTracker
import java.util.ArrayDeque
import javax.inject.Inject

class PopupViewModel(private val segmentApiManager: AnalyticsTracker) : ViewModel() {

    /**
     * Names are pushed on top but removed by value, so removal order need not match push order.
     */
    private val popupStack: ArrayDeque<String> = ArrayDeque<String>()
    private val _visibility = MutableLiveData<Boolean>()
    val visibility: LiveData<Boolean> = _visibility

    private var notificationEducationalShown = false

    init {
        _visibility.value = true
    }

    /**
     * A name already present is ignored, so a repeat push changes neither the stack, the
     * visibility nor the flag.
     */
    fun pushPopup(popupName: String) {
        if (!popupStack.contains(popupName)) {
            popupStack.push(popupName)
            _visibility.value = popupStack.isEmpty()
            if (popupName == "NotificationEducationalPopUp") {
                notificationEducationalShown = true
            }
        }

    }

    /**
     * Removes and returns true only when the given popup is the single one open; with two open, or
     * a different one alone, nothing changes.
     */
    fun dismissIfOnlySpecial(specialPopupName: String): Boolean {
        return if (popupStack.size == 1 && popupStack.contains(specialPopupName)) {
            removePopup(specialPopupName)
            true
        } else {
            false
        }
    }

    /**
     * A name not in the stack leaves it unchanged, but visibility is still re-set and the
     * educational flag still cleared.
     */
    fun removePopup(popupName: String) {
        popupStack.remove(popupName)
        _visibility.value = popupStack.isEmpty()
        if (popupName == "NotificationEducationalPopUp") {
            notificationEducationalShown = false
        }
    }

    fun isNotificationEducationalShown(): Boolean {
        return notificationEducationalShown
    }

    fun setNotificationEducationalShown(shown: Boolean) {
        notificationEducationalShown = shown
    }

    @Suppress("unchecked_cast")
    class PopupViewModelFactory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker
    ) : ViewModelProvider.Factory  {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PopupViewModel::class.java)) {
                return  PopupViewModel(segmentApiManager) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
