/*
 * A PickerField whose items and hint are set together at runtime; the hint passes through
 * translate on each read. Both values are stored before initPicker runs, so getData and
 * getPickerName return them from then on.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet

class DiaperSizeTrackerInfoPicker @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PickerField(context, attrs, defStyleAttr) {
  private var pickerHint: String = ""
  private var items: Array<String> = emptyArray()

  override fun getPickerName(): String {
    return translate(pickerHint)
  }

  override fun getData(): Array<String> {
    return items
  }

  fun setItemsWithHint(data: List<String>, pickerHint: String) {
    items = data.toTypedArray()
    this.pickerHint = pickerHint
    initPicker()
  }
}
