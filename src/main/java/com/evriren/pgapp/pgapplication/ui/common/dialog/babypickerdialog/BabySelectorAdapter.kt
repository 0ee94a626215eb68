/*
 * Turns a list of Dependent items into rows of a baby selector. The last row uses a curved layout
 * and every other row a plain one: getItemViewType picks the layout and onCreateViewHolder builds
 * the matching holder. Each holder binds the name, age, accessibility text and a "more options"
 * icon whose look follows isEditMode. A row tap calls onItemClick. A throttled icon tap either
 * opens the dependent context menu (edit mode) or forwards the tap to the row. Menu choices return
 * through onActionSelected, which prepares defaultDependentPicker with the screen name and then
 * requests removal or builds a BabyDialogConfig posted to pickerDialogEvent.
 * defaultDependentPicker must be assigned before any of these paths run, and selectedDependent is
 * shared by all holders.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.ExpandableBabySelectorCurveItemBinding
import com.evriren.pgapp.pgapplication.databinding.ExpandableBabySelectorItemBinding
import com.evriren.pgapp.pgapplication.ui.common.BindableViewHolder
import com.evriren.pgapp.pgapplication.ui.common.ItemListAdapter
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentActionListener
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentMenuAction
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.evriren.pgapp.pgapplication.utilities.extensions.getColorCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDrawableCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.increaseHitArea
import com.evriren.pgapp.pgapplication.utilities.extensions.isZero
import com.evriren.pgapp.pgapplication.utilities.extensions.longOrZero
import com.jakewharton.rxbinding2.view.RxView
import com.pg.analytics.AnalyticsTracker
import com.pg.clubpampers.android.pl.R
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.dialog.BabyDialogConfig
import com.pg.service.dependent.dialog.BabyDialogMode
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BabySelectorAdapter @Inject constructor(
    private val dependentAgeHelper: DependentAgeHelper,
    private val dependentContextMenuDialog: DependentContextMenu,
    private val dependentHelper: DependentFormHelper,
    private val segmentApiManager: AnalyticsTracker,
    private val configurator: EnvironmentConfigImpl
) : ItemListAdapter() {
    /**
     * Defaults to a no-op, so row taps do nothing until a caller assigns it; it receives the
     * tapped dependent and the holder's position at tap time.
     */
    var onItemClick: (Dependent, Int) -> Unit = { _, _ -> }
    /**
     * Set through setHomeScreen; it picks the screen name "home" or "parenting", gates the
     * home-only analytics calls and, together with the brand reward flag, the white row
     * backgrounds.
     */
    private var isHomeScreen = false
    /**
     * The icon drawable reads this at bind time, while the tap behaviour reads it at click time,
     * so rows bound before a change keep their old icon until they are rebound.
     */
    var isEditMode = false
    var highlightBabyName = false
    /**
     * Private and writable here; outside code only observes it through pickerDialogEvent.
     */
    private val pickerEvent = SingleLiveEvent<BabyDialogConfig>()
    val pickerDialogEvent: LiveData<BabyDialogConfig>
        get() = pickerEvent

    /**
     * Reassigned each time a curve row binds, so it holds the most recently bound last row;
     * reading it before any curve row has bound throws UninitializedPropertyAccessException.
     */
    lateinit var lastItemBinding: ExpandableBabySelectorCurveItemBinding
    /**
     * Returns the view type unchanged, which getItemViewType already sets to a layout resource id.
     */
    override val layoutIdProvider: (Int) -> Int = { it }

    // Extra touch area, applied around the "more options" icon.
    val hitAreaExtension = 30f

    /**
     * With itemCount 3, only position 2 counts as last; with a single item, position 0 is both
     * first and last.
     */
    private fun isLastItem(position: Int): Boolean {
        return position == itemCount - 1
    }

    private fun currentScreen(): String {
        return if (isHomeScreen) "home" else "parenting"
    }

    lateinit var defaultDependentPicker: BabyPickerViewModel
    /**
     * Both setters get the same screen name; it is called before every picker use so that the
     * latest setHomeScreen value applies.
     */
    fun preparePicker() {
        val screen = currentScreen()
        defaultDependentPicker.setProfileId(screen)
        defaultDependentPicker.setSessionToken(screen)
    }
    /**
     * Set by a "more options" tap or by a selection prompt in updateSelection, and null until
     * then.
     */
    private var selectedDependent: Dependent? = null

    fun setHomeScreen(isHomeScreen: Boolean) {
        this.isHomeScreen = isHomeScreen
    }

    open inner class BaseItemViewHolder(view: View) : BindableViewHolder(view),
        DependentActionListener {

        /**
         * The cast is unchecked, so an item that is not a Dependent throws ClassCastException.
         */
        override fun bind(item: Any, position: Int) {
            val dependent = item as Dependent
            bindDependent(dependent, position)
        }

        /**
         * Empty in the base holder; CurveItemViewHolder and ItemViewHolder override it, and
         * holders made by createViewHolder bind nothing.
         */
        open fun bindDependent(item: Dependent, position: Int) {
        }

        /**
         * The context menu calls this back because show2 receives this holder as its listener; a
         * null or any other action only logs.
         */
        override fun onActionSelected(action: DependentMenuAction?) {
            when (action) {
                DependentMenuAction.EDIT_DEPENDENT -> {
                    // The picker gets the screen name first, and then updateSelection opens it for
                    // the dependent chosen last.
                    preparePicker()
                    updateSelection()
                }

                DependentMenuAction.DELETE_DEPENDENT -> {
                    if (isHomeScreen) {
                        dependentContextMenuDialog.trackMenuEvent(
                            "home",
                            "remove_baby_info"
                        )
                    }
                    preparePicker()
                    // selectedDependent is whichever dependent had its icon tapped last, across
                    // all holders, not necessarily this holder's item.
                    defaultDependentPicker.requestRemoval(selectedDependent)
                }

                else -> Logger.debug("PnG", "left empty on purpose")
            }
        }

        /**
         * Edit mode shows the dots icon with the edit label; otherwise it shows the dropdown icon
         * with the selector label.
         */
        fun applyMoreOptionsIcon(context: Context, moreOptions: AppCompatImageView) {
            if (isEditMode) {
                moreOptions.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_selector_more_option_dots)
                )
                moreOptions.contentDescription = translate("axe_edit_baby_info")
            } else {
                moreOptions.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_selector_more_option_dropdown)
                )
                moreOptions.contentDescription = translate("axe_baby_selector")
            }
        }

        /**
         * The name is written first and replaced by the missing-name title only when null or
         * empty, so a name of just spaces is shown as is, while contentDescription treats blank
         * names as missing.
         */
        fun bindNameAndAge(
            item: Dependent,
            babyNameForSelector: TranslationTextView,
            babyAgeForSelector: TranslationTextView
        ) {
            babyNameForSelector.text = item.name
            val nameText: CharSequence? = item.name
            if (nameText.isNullOrEmpty()) {
                babyNameForSelector.text = translate("parenting_top_bar_baby_name_missing_title")
            }
            babyAgeForSelector.text = dependentAgeHelper.getBabyAgeSubtitle(item.babyAgeInMonths)
        }

        fun bindClickListeners(
            item: Dependent,
            rootForBabySelector: ConstraintLayout,
            moreOptions: AppCompatImageView
        ) {
            // layoutPosition is read when the tap happens, so it reflects any moves since the
            // bind.
            rootForBabySelector.setOnClickListener {
                onItemClick.invoke(item, layoutPosition)
            }
            val touchHandler = touchPredicate
            rootForBabySelector.setOnTouchListener { view, event -> touchHandler(view, event) }
            // Enlarges the touch area around the icon by hitAreaExtension (30f).
            moreOptions.increaseHitArea(hitAreaExtension)
            // throttleFirst lets the first tap through and drops the rest for 1000 ms: taps at 0,
            // 400 and 1200 ms handle only the first and the last.
            RxView.clicks(moreOptions)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    selectedDependent = item
                    // selectedDependent is set just before this call, so menu actions that follow
                    // act on this row's dependent.
                    handleMoreOptionsClick(moreOptions, rootForBabySelector)
                }
        }

        private fun handleMoreOptionsClick(
            moreOptions: AppCompatImageView,
            rootForBabySelector: ConstraintLayout
        ) {
            // Outside edit mode the icon acts like the row itself: performClick triggers the root
            // listener and so onItemClick.
            if (isEditMode) {
                if (isHomeScreen) {
                    segmentApiManager.trackCtaEvent(
                        "home",
                        "view_more_options",
                        "edit_remove_baby_info"
                    )
                }

                // On the home screen, the CTA event is tracked before the menu opens and the
                // menu-view event after it.
                dependentContextMenuDialog.show2(moreOptions.context, this)
                if (isHomeScreen) {
                    dependentContextMenuDialog.trackMenuView(
                        "home",
                        "edit_remove_baby_info"
                    )
                }
            } else rootForBabySelector.performClick()
        }
    }

    /**
     * Holder for the last row, which has the curved bottom layout.
     */
    inner class CurveItemViewHolder(private val binding: ExpandableBabySelectorCurveItemBinding) :
        BaseItemViewHolder(binding.root) {

        override fun bindDependent(item: Dependent, position: Int) {

            val context = itemView.context
            lastItemBinding = binding
            val babyNameForSelector = binding.babyNameForSelector
            val babyAgeForSelector = binding.babyAgeForSelector
            bindNameAndAge(item, babyNameForSelector, babyAgeForSelector)
            // Reads as the name, or the missing-name title when the name is null or blank, then a
            // space and the age subtitle.
            binding.root.contentDescription =
                "${
                    item.name?.takeIf { !it.isBlank() } ?: translate(
                        "parenting_top_bar_baby_name_missing_title"
                    )
                } ${
                    dependentAgeHelper.getBabyAgeSubtitle(
                        item.babyAgeInMonths
                    )
                }"
            val moreOptionsIcon = binding.moreOptions
            applyMoreOptionsIcon(context, moreOptionsIcon)
            // White top part and white curve drawable apply only on the home screen with brand
            // rewards on.
            if (isHomeScreen && configurator.isBrandRewardEnabled()) {
                binding.curveTopPart.setBackgroundColor(itemView.getColorCompat(R.color.white))
                binding.bottomDivider.background = itemView.getDrawableCompat(
                    R.drawable.ic_baby_selector_bottom_curve_white
                )
            }

            // Position 0 takes the first pair of dimensions and lets clMain fill its parent; in a
            // one-item list the only row is both curved and at position 0.
            if (position.isZero()) {
                binding.rootForBabySelector.setViewHeight(
                    itemView.resources.getDimensionPixelSize(R.dimen.double_medium_large_space)
                )
                binding.curveTopPart.setViewHeight(
                    itemView.resources.getDimensionPixelSize(R.dimen.double_extra_general_space)
                )
                binding.clMain.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // Later curved rows use taller root and top sizes, and clMain's height is then
                // taken from this root height.
                binding.rootForBabySelector.setViewHeight(
                    itemView.resources.getDimensionPixelSize(R.dimen.extra_double_medium_large_space)
                )
                binding.curveTopPart.setViewHeight(
                    itemView.resources.getDimensionPixelSize(R.dimen.expandable_baby_selector_curve_item_top_view)
                )
                // This height is derived from the root's height set above, minus
                // smallest_space.
                binding.clMain.setViewHeight(
                    binding.rootForBabySelector.layoutParams.height - itemView.resources.getDimensionPixelSize(R.dimen.smallest_space)
                )
            }

            // Highlighting only sets the highlight color; nothing here sets the color back when
            // the flag is false.
            if (highlightBabyName) {
                applyHighlightColor(itemView.context, babyNameForSelector)
            }
            bindClickListeners(item, binding.rootForBabySelector, binding.moreOptions)
        }


        /**
         * Reassigning layoutParams, not only changing the field, makes the view request a new
         * layout.
         */
        fun View.setViewHeight(height: Int) {
            layoutParams = layoutParams.also { it.height = height }
        }
    }

    /**
     * Holder for every row except the last.
     */
    inner class ItemViewHolder(private val binding: ExpandableBabySelectorItemBinding) :
        BaseItemViewHolder(binding.root) {

        override fun bindDependent(item: Dependent, position: Int) {
            val context = itemView.context

            val babyNameForSelector = binding.babyNameForSelector
            val babyAgeForSelector = binding.babyAgeForSelector
            bindNameAndAge(item, babyNameForSelector, babyAgeForSelector)

            binding.root.contentDescription =
                "${
                    item.name?.takeIf { !it.isBlank() } ?: translate(
                        "parenting_top_bar_baby_name_missing_title"
                    )
                } ${
                    dependentAgeHelper.getBabyAgeSubtitle(
                        item.babyAgeInMonths
                    )
                }"
            val moreOptionsIcon = binding.moreOptions
            applyMoreOptionsIcon(context, moreOptionsIcon)
            // On the home screen with brand rewards on, the divider becomes light and the row
            // background white.
            if (isHomeScreen && configurator.isBrandRewardEnabled()) {
                binding.bottomDivider.setBackgroundColor(itemView.getColorCompat(R.color.dividerLight))
                binding.rootForBabySelector.setBackgroundColor(itemView.getColorCompat(R.color.white))
            }

            if (highlightBabyName) {
                applyHighlightColor(itemView.context, babyNameForSelector)
            }
            bindClickListeners(item, binding.rootForBabySelector, binding.moreOptions)
        }
    }

    fun applyHighlightColor(context: Context, babyNameText: TranslationTextView) {
        babyNameText.setTextColor(
            ContextCompat.getColor(context, R.color.baby_selector_color)
        )
    }

    /**
     * Returns layout ids as view types; for 4 items, positions 0 to 2 get the plain layout and
     * position 3 the curved one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLastItem(position)) {
            R.layout.expandable_baby_selector_curve_item
        } else R.layout.expandable_baby_selector_item
    }

    override fun createViewHolder(view: View): BaseItemViewHolder = BaseItemViewHolder(view)

    /**
     * Only the curved layout id gives a CurveItemViewHolder; any other view type falls back to
     * ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return if (viewType == R.layout.expandable_baby_selector_curve_item) {
            CurveItemViewHolder(
                ExpandableBabySelectorCurveItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                ExpandableBabySelectorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * A true selection means a new dependent, so no existing dependent is passed; false passes
     * selectedDependent for editing.
     */
    fun showPicker(selection: Boolean, pickerType: String) {
        preparePicker()
        defaultDependentPicker.setSelectionEnabled(selection)
        val dialogConfig =
            dependentHelper.createDialogModel(
                selection,
                pickerType,
                if (selection) null else selectedDependent,
                defaultDependentPicker.getProfileId()
            )
        // isNewDependent always matches selection, so observers can tell adding apart from
        // editing.
        dialogConfig.isNewDependent = selection
        // postValue hands the config to LiveData observers on the main thread, even if this is
        // called from another thread.
        pickerEvent.postValue(dialogConfig)
    }

    fun updateSelection(
        isSelectionPrompt: Boolean = false,
        dependent: Dependent? = null
    ) {
        // Updates the picker's selection and opens the picker for the selected dependent,
        // choosing the picker type from the dependent's age.

        if (isSelectionPrompt) {
            // Only a prompt with a non-null dependent replaces the selection; otherwise the
            // earlier one stays.
            dependent?.let { selectedDependent = it }
        }
        // Passes the selected id through longOrZero, and true as the second argument whenever this
        // call is not a selection prompt.
        defaultDependentPicker.selectDependentOptionally(
            selectedDependent?.id.longOrZero(),
            isSelectionPrompt.not()
        )
        // An age of 0 or more gives BORN; a negative value gives EXPECTING, for example -2 for a
        // baby not yet born.
        val pickerType =
            if (selectedDependent?.babyAgeInMonths.firstNonNullInt() >= 0)
                BabyDialogMode.BORN
            else BabyDialogMode.EXPECTING

        // Always called with selection false, so the picker opens to edit selectedDependent
        // instead of adding one.
        showPicker(false, pickerType)
    }
}
