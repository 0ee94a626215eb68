/*
 * Checks that DateRangeValidator accepts both of its bounds, rejects values one past either bound,
 * and accepts nothing when its start is greater than its end. It also checks that the range
 * survives a round trip through a Parcel via CREATOR. The plain Application in @Config makes
 * Robolectric run without the app's own application class.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.os.Parcel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateRangeValidatorTest {

    @Test
    fun acceptsBothBoundsAndRejectsDatesOutside() {
        val validator = DateRangeValidator(1_000L, 2_000L)

        assertTrue(validator.isValid(1_000L))
        assertTrue(validator.isValid(2_000L))
        assertFalse(validator.isValid(999L))
        assertFalse(validator.isValid(2_001L))
    }

    @Test
    fun reversedRangeAcceptsNoDate() {
        val validator = DateRangeValidator(2_000L, 1_000L)

        assertFalse(validator.isValid(1_500L))
    }

    @Test
    fun keepsItsRangeThroughTheParcelThePickerStoresItIn() {
        val parcel = Parcel.obtain()
        DateRangeValidator(1_000L, 2_000L).writeToParcel(parcel, 0)
        // Rewinds the parcel so that createFromParcel reads from the first written value; without
        // this the read would start after the data.
        parcel.setDataPosition(0)

        val restored = DateRangeValidator.CREATOR.createFromParcel(parcel)

        assertTrue(restored.isValid(1_000L))
        assertFalse(restored.isValid(2_001L))
        parcel.recycle()
    }
}
