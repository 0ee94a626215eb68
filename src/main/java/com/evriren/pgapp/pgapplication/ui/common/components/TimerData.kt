/*
 * Holds a timer label, an integer progress value and a visibility flag.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

data class TimerData(val timer: String,val progress: Int ,val  shouldShow: Boolean)
