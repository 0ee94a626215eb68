package com.evriren.pgapp.pgapplication.utilities

import androidx.lifecycle.MutableLiveData

/**
 * Whether a reward's coupon timer is running. The screens observe it; true also asks the my-rewards
 * list to open the order of the running coupon.
 */
class CouponTimerState : MutableLiveData<Boolean>()
