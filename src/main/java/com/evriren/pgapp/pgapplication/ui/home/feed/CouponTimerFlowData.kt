package com.evriren.pgapp.pgapplication.ui.home.feed

import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.ui.common.components.TimerData
import com.evriren.pgapp.pgapplication.utilities.CouponTimerState
import javax.inject.Inject

/**
 * The coupon timer shared by the activities and reward screens: whether it runs, and the time left
 * that the countdown posts.
 */
class CouponTimerFlowData @Inject constructor() {
    private val timerState = CouponTimerState()
    private val timerLiveData = MutableLiveData<TimerData>()

    fun setTimerActive(active: Boolean) {
        timerState.value = active
    }

    fun isTimerActive(): Boolean = timerState.value == true

    fun getTimerState(): CouponTimerState = timerState

    fun getTimerLiveData(): MutableLiveData<TimerData> = timerLiveData
}
