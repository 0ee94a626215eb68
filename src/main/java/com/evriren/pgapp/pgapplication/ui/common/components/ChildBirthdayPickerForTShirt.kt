/*
 * Birthday picker whose upper date limit comes from a settable integer turned into a date by
 * DateLimits, with both limits exposed through public getters.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import java.util.Date

class ChildBirthdayPickerForTShirt(context: Context, attrs: AttributeSet) : ChildBirthdayPicker(context, attrs) {

    /**
     * Stays 0 until setMaxDate is called; getMaxDate converts it on every call, so a later change
     * affects the next read.
     */
    private var maxDate = 0

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        readAttributes(attrs)
    }

    override fun getMaxDate(): Date {
        return DateLimits.provideMaxDate(maxDate)
    }

    fun getPickerMaxDate(): Date {
        return getMaxDate()
    }

    fun getPickerMinDate(): Date {
        return getMinDate()
    }

    fun setMaxDate(maxDate: Int) {
        this.maxDate = maxDate
    }
}
