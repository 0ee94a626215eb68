/*
 * Renders a parenting hug card in one of two layouts chosen by isAltLayout. When the flag is true,
 * cardBinding is attached to this view; otherwise altCardBinding is attached, and the other
 * binding stays inflated but detached. XML attributes are applied first, and then bind fills the
 * card from a ParentingHugCard with its list position and divider flags. The doodle side
 * alternates by position, and only the altCardBinding layout rewrites its ConstraintSet and title
 * padding to match. The chevron is drawn as an image span that replaces a placeholder in the
 * stored title text, so every text change must be followed by a chevron pass.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.evriren.pgapp.api.responses.ParentingHugCard
import com.evriren.pgapp.pgapplication.databinding.ParentingHugCardBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingHugCardVariantABinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isEven
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholderInTextWithImageSpan
import com.evriren.pgapp.pgapplication.utilities.extensions.setPadding
import com.evriren.pgapp.pgapplication.utilities.pgApp
import com.pg.clubpampers.android.pl.R

/**
 * isAltLayout is only read after construction and decides which binding each setter writes to. It
 * has no default, so callers pass it by name after the optional arguments.
 */
class HugCardView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var isAltLayout: Boolean
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Used only to translate the suffix appended to the content description.
     */
    private var translator: TranslationStore = context.pgApp.translationManager

    /** Invoked when a card is tapped. The argument is the card position in the list. */
    var itemClickListener: (Int) -> Unit = {}

    /** Layouts used in this view */
    private val cardBinding: ParentingHugCardVariantABinding
    private val altCardBinding: ParentingHugCardBinding

    /**
     * Both bindings are inflated whatever the flag, because later code reads views of both; only
     * the chosen one is attached to this LinearLayout. This block must precede rightConstraints,
     * which clones altCardBinding.container during field initialization.
     */
    init {

        if (isAltLayout) {
            cardBinding = ParentingHugCardVariantABinding.inflate(LayoutInflater.from(context), this, true)
            altCardBinding =
                ParentingHugCardBinding.inflate(LayoutInflater.from(context), this, false)
        } else {
            altCardBinding =
                ParentingHugCardBinding.inflate(LayoutInflater.from(context), this, true)
            cardBinding = ParentingHugCardVariantABinding.inflate(LayoutInflater.from(context), this, false)
        }
    }

    private var text = ""
    private var doodleImageRes: Int = R.drawable.about_my_baby_doodle
    private var chevronImageRes: Int = R.drawable.ic_chevron_right_filled

    /** Side of the card the doodle is shown on. */
    private var doodlePosition: HugCardSide = HugCardSide.RIGHT

    /** Constraints and title padding the default layout was inflated with, used for the right side. */
    private val rightConstraints = ConstraintSet().apply { clone(altCardBinding.container) }
    /**
     * Snapshot of the title's horizontal padding at inflation, restored when the doodle returns to
     * the right side; first is the left padding, second is the right.
     */
    private val rightTitlePadding = altCardBinding.title.paddingLeft to altCardBinding.title.paddingRight

    /**
     * Runs after the text, image and position fields above are initialized; if it ran earlier,
     * those initializers would overwrite what applyAttributes sets.
     */
    init {
        applyAttributes(attrs)
    }

    /** Applies styled custom attributes to the view */
    private fun applyAttributes(attrs: AttributeSet?) = with(
        context.theme.obtainStyledAttributes(
            attrs,
            com.evriren.pgapp.pgapplication.R.styleable.HugCardView,
            0, 0
        )
    ) {
        // Unset attributes fall back to an empty text and to the current doodle and chevron
        // drawables, and the position defaults to HugCardSide.fromOrdinal(1).
        try {
            // setText must come before setChevronImageRes, because the chevron span is built from
            // the stored text.
            setText(
                getString(com.evriren.pgapp.pgapplication.R.styleable.HugCardView_hugCardText)
                    .orEmpty()
            )
            setDoodleImageRes(
                getResourceId(
                    com.evriren.pgapp.pgapplication.R.styleable.HugCardView_hugCardDoodleImage,
                    doodleImageRes
                )
            )
            setChevronImageRes(
                getResourceId(
                    com.evriren.pgapp.pgapplication.R.styleable.HugCardView_hugCardChevronImage,
                    chevronImageRes
                )
            )
            setDoodleImagePosition(
                HugCardSide.fromOrdinal(
                    getInt(
                        com.evriren.pgapp.pgapplication.R.styleable.HugCardView_hugCardDoodlePosition,
                        1
                    )
                )
            )
        } finally {
            // recycle runs even if reading an attribute throws.
            recycle()
        }
    }

    private fun setText(text: String) {
        this.text = text
        // Plain text replaces any chevron span already in the title, so applyChevron has to run
        // afterwards.
        if (isAltLayout) cardBinding.title.text = text else altCardBinding.title.text = text
    }

    private fun setDoodleImage(url: String) {
        if (isAltLayout) cardBinding.doodle.loadImage(url) else altCardBinding.doodle.loadImage(url)
    }

    private fun setDoodleImageRes(@DrawableRes imageRes: Int) {
        doodleImageRes = imageRes
        if (isAltLayout)
            cardBinding.doodle.setImageResource(imageRes)
        else
            altCardBinding.doodle.setImageResource(imageRes)
    }

    private fun setChevronImageRes(@DrawableRes imageRes: Int) {
        chevronImageRes = imageRes
        // Zero means no chevron: the id is stored, the title keeps its plain text, and
        // applyChevron skips it as well.
        if (chevronImageRes == 0) return
        // The forward arrow is rendered via placeholder replacement inside the title text.
        val placeholder = "[ARROW_ICON]"
        // The span is built from the stored text, not from the title's current contents, so it
        // always reflects the last setText call.
        if (isAltLayout) {
            cardBinding.title.replacePlaceholderInTextWithImageSpan(
                text, placeholder,
                chevronImageRes,
                R.dimen.parenting_hug_card_chevron_size,
                R.dimen.parenting_hug_card_chevron_size,
                1
            )
        } else {
            altCardBinding.title.replacePlaceholderInTextWithImageSpan(
                text, placeholder,
                chevronImageRes,
                R.dimen.parenting_hug_card_chevron_size,
                R.dimen.parenting_hug_card_chevron_size,
                1
            )
        }
    }

    /**
     * Stores the doodle side; the default layout also re-applies its constraints
     * and the title alignment.
     */
    private fun setDoodleImagePosition(position: HugCardSide) {
        this.doodlePosition = position
        // The cardBinding layout keeps its inflated constraints and alignment; only the side is
        // recorded.
        if (isAltLayout) return
        applyDoodleConstraints()
        applyTitleAlignment()
    }

    private fun applyDoodleConstraints() {
        // The left side rewrites constraints. The right side restores the constraints and title
        // padding the container was inflated with.
        if (!doodlePosition.isLeft) {
            // Restoring the snapshot undoes an earlier left-side rewrite when the same view is
            // bound again for a right-side position.
            rightConstraints.applyTo(altCardBinding.container)
            altCardBinding.title.setPadding(rightTitlePadding.first, altCardBinding.title.paddingTop, rightTitlePadding.second, altCardBinding.title.paddingBottom)
            return
        }

        // Cloning the current state keeps every other constraint and changes only the doodle and
        // title links.
        val constraintSet = ConstraintSet()
        constraintSet.clone(altCardBinding.container)
        // The doodle is pinned to the container start and its end constraint is dropped.
        constraintSet.connect(R.id.doodle, ConstraintSet.START, com.evriren.pgapp.api.R.id.container, ConstraintSet.START)
        constraintSet.clear(R.id.doodle, ConstraintSet.END)

        constraintSet.connect(R.id.title, ConstraintSet.START, R.id.doodle, ConstraintSet.END)
        constraintSet.connect(R.id.title, ConstraintSet.END, R.id.forwardArrow, ConstraintSet.START)
        constraintSet.applyTo(altCardBinding.container)

        // On the left side both horizontal title paddings become general_space, truncated from its
        // float value to whole pixels.
        val spacing = getDimensionFloat(R.dimen.general_space)
        altCardBinding.title.setPadding(spacing.toInt(), altCardBinding.title.paddingTop, spacing.toInt(), altCardBinding.title.paddingBottom)
    }

    private fun applyTitleAlignment() {
        if (isAltLayout) {
            cardBinding.title.textAlignment = if (doodlePosition.isRight)
                TEXT_ALIGNMENT_VIEW_END else TEXT_ALIGNMENT_VIEW_START
        } else {
            altCardBinding.title.textAlignment = if (doodlePosition.isRight)
                TEXT_ALIGNMENT_VIEW_END else TEXT_ALIGNMENT_VIEW_START
        }
    }

    private fun setContentDescription(card: ParentingHugCard?) {
        // A null card or title gives an empty title, so the description then starts with the space
        // before the translated suffix. Both bindings receive it, whichever one is attached.
        val description = "${card?.title.orEmpty()} ${translator.translate("axe_button")}"
        altCardBinding.frame.contentDescription = description
        cardBinding.wrapper.contentDescription = description
    }
    fun bind(lastIndex: Int, position: Int, parentingHugCard: ParentingHugCard, hideDivider: Boolean) {
        // The side is picked from position + 1. Position 0 checks 1 and position 1 checks 2, so
        // with isEven true for even numbers the first card shows its doodle on the right and the
        // sides then alternate.
        setDoodleImagePosition(doodlePositionFor(position + 1))
        // This hides the separator on the last card and shows it on every other card.
        hideSeparatorIfLast(lastIndex, position)
        setDoodleImage(parentingHugCard.doodleImage.orEmpty())
        setText(parentingHugCard.title.orEmpty())
        setContentDescription(parentingHugCard)
        // Must follow setText, which replaced the title with plain text; this re-inserts the
        // chevron span into the new text.
        applyChevron()

        if (isAltLayout) {
            bindAlt(position, lastIndex, hideDivider)
        } else {
            // The lambda captures this bind's position but reads itemClickListener only when
            // tapped, so a listener assigned after bind is still used.
            altCardBinding.frame.setOnClickListener {
                itemClickListener(position)
            }
        }

    }

    private fun doodlePositionFor(position: Int) =
        if (position.isEven()) HugCardSide.LEFT else HugCardSide.RIGHT

    private fun hideSeparatorIfLast(lastIndex: Int, position: Int) {
        // Always acts on altCardBinding, even when cardBinding is the attached layout. The visible
        // branch is needed so a view previously bound as the last card shows its separator again.
        if (lastIndex == position) altCardBinding.separatorView.hide() else altCardBinding.separatorView.isVisible = true
    }

    private fun applyChevron() {
        if (chevronImageRes != 0) setChevronImageRes(chevronImageRes)
    }

    private fun bindAlt(position: Int, lastIndex: Int, hideDivider: Boolean) {
        // The divider shows only when hideDivider is false and the card is not last; for example,
        // with lastIndex 4 it shows at positions 0 to 3.
        cardBinding.divider.isVisible = !hideDivider && position != lastIndex
        cardBinding.wrapper.setOnClickListener { itemClickListener(position) }
    }

}
