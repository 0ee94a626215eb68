/*
 * Binds each DailyHighFiveCard into a stacked card whose text, margins and background colour
 * depend on its position 0, 1 or 2. Each holder keeps its own view binding. bindCard and
 * bindSectionCard write through the adapter-wide binding field, so bindDailyCard must point that
 * field at the holder's binding before delegating. Clicks on the call-to-action button and on the
 * container are forwarded to the replaceable ctaClickHandler and cardClickHandler lambdas, which
 * do nothing until a caller assigns them.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.responses.DailyHighFiveCard
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3DailyHighFiveCardNewBinding
import com.evriren.pgapp.pgapplication.ui.common.BindableViewHolder
import com.evriren.pgapp.pgapplication.ui.common.ItemListAdapter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ViewModel
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDrawableCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class DailyHighFiveAdapter(private val parentingV3ViewModel: ParentingV3ViewModel) : ItemListAdapter() {

  /**
   * Mutable and shared by all holders: set on every inflation and reassigned on every bind, so it
   * only refers to the right views while one holder is being bound.
   */
  private lateinit var binding: FragmentParentingV3DailyHighFiveCardNewBinding
  /**
   * Called with the card and its adapter position on a container click; a caller assigns it to
   * react, and by default it does nothing.
   */
  var cardClickHandler: (card: DailyHighFiveCard, index: Int) -> Unit = NoOpCardClickAction
  /**
   * Called with the card and position when the third card's call-to-action is tapped; it is a
   * no-op by default.
   */
  var ctaClickHandler: (card: DailyHighFiveCard, index: Int) -> Unit = NoOpCtaClickAction

  /**
   * IdentityIdProvider returns the position unchanged, e.g. 2 gives 2. getItemViewType below
   * returns a fixed layout instead.
   */
  override val layoutIdProvider: (position: Int) -> Int = IdentityIdProvider

  /**
   * Every position reports the same layout, so any holder can be recycled for any position.
   */
  override fun getItemViewType(position: Int): Int {
    return R.layout.fragment_parenting_v3_daily_high_five_card_new
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyHighFiveAdapter.DailyHighFiveViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // This assignment lasts only until the next bind, because bindDailyCard resets the field to
    // the bound holder's own binding.
    binding = FragmentParentingV3DailyHighFiveCardNewBinding.inflate(layoutInflater, parent, false)
    return DailyHighFiveViewHolder(binding.root)
  }

  /**
   * Builds a holder from an already inflated view. The holder makes its own binding from it and
   * does not touch the shared field.
   */
  override fun createViewHolder(view: View): DailyHighFiveAdapter.DailyHighFiveViewHolder {
    return DailyHighFiveViewHolder(view)
  }

  inner class DailyHighFiveViewHolder(view: View) : BindableViewHolder(
    view
  ) {
    /**
     * Bound once to this holder's view; this, not the shared field, is the binding that belongs to
     * this holder.
     */
    private val holderBinding = FragmentParentingV3DailyHighFiveCardNewBinding.bind(view)

    override fun bind(item: Any, position: Int) {
      // Unchecked cast: an item that is not a DailyHighFiveCard throws ClassCastException.
      bindDailyCard(item as DailyHighFiveCard, position)
    }

    fun bindDailyCard(item: DailyHighFiveCard, position: Int) {
        // Must run before bindCard, which reads the shared field. Without it, the card would be
        // drawn into whichever holder was created or bound last.
        binding = holderBinding
        val cardView = binding.cardView
        cardView.setOutlineShadowColor(R.color.colorPrimary)
      bindCard(this, item, position)
    }
  }

  private fun bindCard(
    dailyHighFiveViewHolder: DailyHighFiveAdapter.DailyHighFiveViewHolder,
    dailyHighFiveCard: DailyHighFiveCard,
    position: Int
  ) {
    val dailyHighFiveCardHolder = dailyHighFiveViewHolder.itemView
    binding.titleText.text = truncateTitle(dailyHighFiveCard.title)
    // The doodle image is shown and loaded only when the view model reports it is configured.
    // Otherwise the icon's visibility and image are left untouched.
    if (parentingV3ViewModel.isConfigured()) {
      binding.doodleIcon.show()
      ViewUtils.loadImage(dailyHighFiveCard.imageUrl, binding.doodleIcon, 0, 0)
    }
    // Only positions 0, 1 and 2 get section text, margins and a background. Any other position
    // gets only the title, the image and the container listeners.
    when (position) {
      0 -> {
        binding.readMoreDailyHighFiveStack.hide()
        binding.readMoreDailyHighFiveStack.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Position 0 shows doYouKnowContent on a green background; position 1 below shows
        // supportContent on yellow. Both hide the read-more button and remove it from
        // accessibility.
        bindSectionCard(dailyHighFiveCardHolder,
          dailyHighFiveCard.doYouKnowContent,
          R.dimen.parenting_daily_high_five_stack_first_card_left_margin_on_three_cards,
          R.dimen.parenting_daily_high_five_stack_first_card_right_margin_on_three_cards,
          R.drawable.parenting_dh5_card_background_green)
      }

      1 -> {
        binding.readMoreDailyHighFiveStack.hide()
        binding.readMoreDailyHighFiveStack.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        bindSectionCard(dailyHighFiveCardHolder,
          dailyHighFiveCard.supportContent,
          R.dimen.parenting_daily_high_five_stack_second_card_left_margin_on_three_cards,
          R.dimen.parenting_daily_high_five_stack_second_card_right_margin_on_three_cards,
          R.drawable.parenting_dh5_card_background_yellow)
      }

      2 -> {
        // The read-more button appears only on the third card, and only when ctaText has a
        // non-whitespace character. A blank ctaText uses GONE so the button takes no space.
        if (dailyHighFiveCard.ctaText.isNotBlank()) {
          binding.readMoreDailyHighFiveStack.text = dailyHighFiveCard.ctaText
          binding.readMoreDailyHighFiveStack.contentDescription = dailyHighFiveCard.ctaText
          binding.readMoreDailyHighFiveStack.importantForAccessibility =
                  View.IMPORTANT_FOR_ACCESSIBILITY_YES
          binding.readMoreDailyHighFiveStack.visibility = View.VISIBLE
          binding.readMoreDailyHighFiveStack.isFocusable = true
          binding.readMoreDailyHighFiveStack.isClickable = true
          // onCtaClicked ignores the view and forwards the card and position to ctaClickHandler.
          binding.readMoreDailyHighFiveStack.setOnClickListener { onCtaClicked(dailyHighFiveCard, position, it) }
        } else {
          binding.readMoreDailyHighFiveStack.visibility = View.GONE
          binding.readMoreDailyHighFiveStack.importantForAccessibility =
                  View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        bindSectionCard(dailyHighFiveCardHolder,
          dailyHighFiveCard.parentingGpsContent,
          R.dimen.parenting_daily_high_five_stack_third_card_left_margin_on_three_cards,
          R.dimen.parenting_daily_high_five_stack_third_card_right_margin_on_three_cards,
          R.drawable.parenting_dh5_card_background_pale_turquoise)
      }
    }
    // setOnClickListener makes a view clickable, so isClickable = false has to come after it to
    // leave the container non-clickable and unfocusable.
    binding.container.setOnClickListener { onCardClicked(dailyHighFiveCard, position, it) }
    binding.container.isClickable = false
    binding.container.isFocusable = false
    binding.container.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    binding.container.setOnTouchListener(touchPredicate)
  }

  private fun onCtaClicked(
    dailyHighFiveCard: DailyHighFiveCard,
    position: Int,
    view: View
  ) {
    ctaClickHandler.invoke(dailyHighFiveCard, position)
  }

  private fun onCardClicked(
    dailyHighFiveCard: DailyHighFiveCard,
    position: Int,
    view: View
  ) {
    cardClickHandler.invoke(dailyHighFiveCard, position)
  }

  private fun truncateTitle(title: String): String {
    // Titles over 12 characters are cut to their first 13. A 20-character title becomes 13
    // characters, a 13-character title comes back whole, and titles of 12 or fewer pass through.
    val maxLength = 12
    val minLength = 13
    return if (title.length > maxLength) {
      title.substring(0, minLength)
    } else {
      title
    }
  }

  private fun applyHorizontalMargins(view: View?, startMarginResId: Int, endMarginResId: Int) {
    // A null view is skipped. Otherwise both dimension resources are read through the view and set
    // as its left and right margins.
    view?.let { viewNotNull ->
      viewNotNull.setMargins(
              left = viewNotNull.getDimensionFloat(startMarginResId),
              right = viewNotNull.getDimensionFloat(endMarginResId)
      )
    }
  }

  private fun bindSectionCard(
    dailyHighFiveCardHolder: View,
    text: String,
    startMarginResId: Int,
    endMarginResId: Int,
    backgroundResId: Int
  ) {
    // Writes through the shared binding field, so it depends on bindDailyCard having pointed that
    // field at the current holder.
    applyHorizontalMargins(binding.cardView, startMarginResId, endMarginResId)
    ViewUtils.setHtmlText(binding.descriptionText, text)
    // The holder's item view is used only to resolve the background drawable.
    binding.bottomBackground.background = dailyHighFiveCardHolder.getDrawableCompat(backgroundResId)
  }
}
