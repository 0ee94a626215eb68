/*
 * A card view that inflates its own layout and fills it from a GrowingSizeBonusCard through
 * bindCard. bindCard first sets the call-to-action text size, then the texts, then the subtitle
 * typeface loaded from assets. Taps on the call-to-action link are throttled and forwarded to
 * onClickOfGrowingSizeCardHyperTextCTA, which does nothing until a caller assigns it. Each
 * bindCard call makes a new click subscription on the link.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.newscansize

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.evriren.pgapp.pgapplication.databinding.GrowingSizeBonusContainerBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getStringResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setSemiBoldSpans
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextSizeRes
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GrowingSizeBonusCardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val binding = GrowingSizeBonusContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private object OnClickNoOp : (GrowingSizeBonusCard) -> Unit {
        override fun invoke(p1: GrowingSizeBonusCard) {
            // no op
        }
    }

    /**
     * The property is read when a tap arrives, not when bindCard runs, so assigning it after
     * binding still takes effect.
     */
    var onClickOfGrowingSizeCardHyperTextCTA: (GrowingSizeBonusCard) -> Unit = OnClickNoOp

    private fun GrowingSizeBonusContainerBinding.setCardData(growingSizeBonusCard: GrowingSizeBonusCard) {
        topIcon?.text = growingSizeBonusCard.growingSizeCardTopIcon
        growingSizeCardTitle?.setSemiBoldSpans(growingSizeBonusCard.growingSizeCardTitle)
        subTitle?.text = growingSizeBonusCard.growingSizeCardSubTitle
        growingSizeCardHyperText?.text = growingSizeBonusCard.growingSizeCardCTAText
    }

    private fun GrowingSizeBonusContainerBinding.setGrowingSizeCardSubTitleFontPath(
        growingSizeBonusCard: GrowingSizeBonusCard,
    ) {
        // The string behind fontResource is used as an asset path. Typeface.createFromAsset throws
        // if no font asset exists at that path.
        val typeface =
            Typeface.createFromAsset(
                context?.assets,
                this@GrowingSizeBonusCardContainer.getStringResource(growingSizeBonusCard.fontResource),
            )
        subTitle?.typeface = typeface
    }

    /**
     * When sizeBonus is true the link uses larger_text_size; otherwise it uses
     * small_extra_large_text_size.
     */
    private fun GrowingSizeBonusContainerBinding.setSizeBonusUI(sizeBonus: Boolean) {
        if (sizeBonus) {
            growingSizeCardHyperText.setTextSizeRes(R.dimen.larger_text_size)
        } else {
            growingSizeCardHyperText.setTextSizeRes(R.dimen.small_extra_large_text_size)
        }
    }

    fun bindCard(growingSizeBonusCard: GrowingSizeBonusCard, sizeBonus: Boolean) =
        binding.setSizeBonusUI(sizeBonus).also {
            binding.setCardData(growingSizeBonusCard).also { binding.setGrowingSizeCardSubTitleFontPath(growingSizeBonusCard) }
        }.also {
            // A tap is forwarded with the card passed to this bindCard call, and any further taps
            // within the next 500 ms are ignored.
            binding.growingSizeCardHyperText?.let { hyperText ->
                com.jakewharton.rxbinding2.view.RxView.clicks(hyperText).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        onClickOfGrowingSizeCardHyperTextCTA(growingSizeBonusCard)
                    }
            }
        }
}
