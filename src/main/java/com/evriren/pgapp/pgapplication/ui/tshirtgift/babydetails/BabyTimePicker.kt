/*
 * Opens a 24-hour time picker preset to the device's current hour and minute. It posts the chosen
 * time, formatted as hours and minutes, to selectedTime for observers to read.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails

import android.app.TimePickerDialog
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.common.logger.Logger
import java.util.Calendar
import javax.inject.Inject

class BabyTimePicker @Inject constructor() {

    val selectedTime = MutableLiveData<String>()

    fun showTimePicker(context: Context) {
        val calendar = Calendar.getInstance()

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(
            context,
            { _, selectedHour, selectedMinute ->
                Logger.info("ExampleCo", "timeSelected")
                // postValue hands the value to the main thread, so several quick posts may reach
                // observers as only the last one.
                selectedTime.postValue(formatTime(selectedHour, selectedMinute))
            },
            hour,
            minute,
            true
        ).show()
    }

    private fun formatTime(hour: Int, minute: Int): String {
        // Pads both fields to two digits, so hour 9 and minute 5 give 09:05.
        return String.format("%02d:%02d", hour, minute)
    }
}
