/*
 * Shows one question as a card in one of two layouts, chosen once by the constructor's withDivider
 * flag. The binding is held as the common ViewBinding type, so each setter checks the concrete
 * type before touching its views. bind fills the image, divider, HTML title, accessibility text
 * and click handler, and a click reports the bound position through itemClickListener.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.evriren.pgapp.api.responses.Question
import com.evriren.pgapp.pgapplication.databinding.HomeFeedParentingQuestionsHarmonizedCardBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedParentingQuestionsCardBinding
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.pg.clubpampers.android.pl.R

class QuestionCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, withDivider: Boolean)
  : LinearLayout(context, attrs, defStyleAttr) {

    private var doodleImageRes = R.drawable.ic_doodle_greetings_sun_smiling

    private val translator = DeviceInfo.getPgApp(context).translationManager
    private var text = ""
    /**
     * Holds whichever of the two card bindings init created; it is rooted at the inflated card
     * view, not at this layout.
     */
    private val binding: ViewBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        val rootView: CardView
        // Only this variant has a dividerView, so setDivider acts only when withDivider was true.
        if (withDivider) {
            val parentingDwnBinding = HomeFeedParentingQuestionsHarmonizedCardBinding.inflate(layoutInflater, this, true)
            rootView = parentingDwnBinding.cardView
            // Inflation already attaches the card to this layout; binding again from the card view
            // makes binding.root the card, which bind later uses for the content description and
            // clicks.
            binding = HomeFeedParentingQuestionsHarmonizedCardBinding.bind(rootView)
        } else {
            val parentingDwnBinding = HomeFeedParentingQuestionsCardBinding.inflate(layoutInflater, this, true)
            rootView = parentingDwnBinding.cardView
            binding = HomeFeedParentingQuestionsCardBinding.bind(rootView)
        }
    }

    /**
     * Defaults to a listener that ignores the position, so clicking a card before a listener is
     * assigned does nothing.
     */
    var itemClickListener: (Int) -> Unit = DefaultItemClickListener

    private object DefaultItemClickListener : (Int) -> Unit {
        override fun invoke(position: Int) {
            // No operation
        }
    }

    private fun setDivider(hide: Boolean) {
        if(binding is HomeFeedParentingQuestionsHarmonizedCardBinding){
            binding.dividerView.visibility = if (hide) GONE else VISIBLE
        }
    }


    private fun setDoodleImage(imageUrl: String) {
        if(binding is HomeFeedParentingQuestionsCardBinding){
            binding.image.loadImageOrResource(imageUrl, R.color.white)
        }else if(binding is HomeFeedParentingQuestionsHarmonizedCardBinding){
            binding.image.loadImageOrResource(imageUrl, R.color.white)
        }
    }

    private fun setDoodleImageRes(doodleImageRes: Int) {
        this.doodleImageRes = doodleImageRes
        if(binding is HomeFeedParentingQuestionsCardBinding){
            binding.image.setImageResource(doodleImageRes)
        }else if(binding is HomeFeedParentingQuestionsHarmonizedCardBinding){
            binding.image.setImageResource(doodleImageRes)
        }
    }

    private fun setText(text: String) {
        this.text = text
        if(binding is HomeFeedParentingQuestionsCardBinding){
            ViewUtils.setHtmlText(binding.title,text)
        }else if(binding is HomeFeedParentingQuestionsHarmonizedCardBinding){
            ViewUtils.setHtmlText(binding.title,text)
        }
    }

    fun bind(position: Int, hideSide: Boolean, content: Question) {
        setDoodleImage(content.image)
        setDivider(hideSide)
        setText(content.question)
        // Sets the card's accessibility text to the question followed by the translation of the
        // axe_button key.
        binding.root.contentDescription = "${content.question} ${translator.translate("axe_button")}"
        // The position is captured at bind time, so a reused card must be bound again to report
        // its new position.
        binding.root.setOnClickListener { itemClickListener(position) }

    }
}
