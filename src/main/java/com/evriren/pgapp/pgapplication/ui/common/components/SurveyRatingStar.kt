/*
 * Shows a five-star rating row and reports taps. bindStar records each star in order and attaches
 * a click handler, and setSelection marks the stars up to the rating as selected and the rest as
 * unselected. Taps publish the rating on onSurveyRatingStarSelect, while setting currentRating
 * from code updates the stars without emitting anything.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.evriren.pgapp.pgapplication.databinding.StubSurveyRatingStarBinding
import io.reactivex.subjects.PublishSubject

class SurveyRatingStar @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding: StubSurveyRatingStarBinding =
        StubSurveyRatingStarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Index i holds the star for rating i + 1, following the order of the bindStar calls in init.
     */
    private val starImages = arrayListOf<AppCompatImageView>()
    val onSurveyRatingStarSelect: PublishSubject<Int> = PublishSubject.create()
    /**
     * Example: setting 3 selects stars one to three and unselects four and five.
     */
    var currentRating = 0
        set(value) {
            field = value
            setSelection(value)
        }

    /**
     * When false, taps are ignored, but assigning currentRating still redraws the stars.
     */
    var selectable = true

    init {
        bindStar(binding.starOne, 1)
        bindStar(binding.starTwo, 2)
        bindStar(binding.starThree, 3)
        bindStar(binding.starFour, 4)
        bindStar(binding.starFive, 5)
    }

    private fun bindStar(starImageView: AppCompatImageView, rating: Int) {
        starImages.add(starImageView)

        starImageView.setOnClickListener {
            if (selectable) {
                // Tapping the star that matches the current rating does nothing, so repeated taps
                // never emit again.
                if (!starImageView.isSelected || (rating != currentRating)) {
                    setSelection(rating)
                    currentRating = rating
                    onSurveyRatingStarSelect.onNext(rating)
                }
            }
        }
    }

    private fun setSelection(rating: Int) {
        // The rating must be between 0 and the number of stars; 0 clears every star, and a larger
        // value indexes past the list and throws.
        for (i in 0 until rating) {
            starImages[i].isSelected = true
        }

        for (i in rating until starImages.size) {
            starImages[i].isSelected = false
        }
    }
}
