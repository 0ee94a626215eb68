/*
 * Shows the details of the badge held in BadgeViewModel.selectedBadge in a bottom sheet kept
 * expanded. Callers open it through the companion show, which stores the CTA and close callbacks
 * before the fragment is shown. setViewModel must also be called before the view is created,
 * because onViewCreated binds content from that view model. onViewCreated then fixes the sheet
 * state, wires the throttled close button, fills image, title, description and CTA, and prepares
 * accessibility.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.pgapplication.databinding.BadgeDetailBottomSheetLayoutBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscale
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BadgeDetailBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only by the companion show; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onCTAClicked: (String) -> Unit
    private lateinit var binding: BadgeDetailBottomSheetLayoutBinding
    private lateinit var onClose: () -> Unit
    /**
     * Must be set through setViewModel before onViewCreated runs, since bindBadgeContent reads
     * selectedBadge from it.
     */
    private lateinit var badgesViewModel: BadgeViewModel

    override fun getTheme() = R.style.ReferralCodeBottomSheetDialog

    fun setViewModel(viewModel: BadgeViewModel) {
        badgesViewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.badge_detail_bottom_sheet_layout, container, false)
            .also {
                // Binding to the inflated root here makes the binding available to every step run
                // from onViewCreated.
                binding = BadgeDetailBottomSheetLayoutBinding.bind(it)
            }
    }

    private fun configureBehavior() {
        (dialog as BottomSheetDialog?)?.apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // The callback receives this same behavior so it can push the state back to
                // expanded.
                addBottomSheetCallback(BadgeDetailSheetCallback(this))
            }
        }
    }

    private fun setupCloseButton() {
        // throttleFirst lets only the first tap in each 500 ms window through, so a quick double
        // tap calls onClose and dismiss once. onClose runs before the sheet is dismissed.
        RxView.clicks(binding.crossButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onClose.invoke()
                dismiss()
            }
    }

    private fun bindBadgeContent() {
        // When no badge is selected nothing is bound, and the layout keeps its default content.
        badgesViewModel.selectedBadge?.let { badge ->
            // Image
            binding.image.apply {
                // The active image is loaded even for locked badges; the locked look comes only
                // from turning it grayscale.
                loadImage(badge.imageActive)
                if (!badge.unlocked) setGrayscale()
                badge.imageActive?.let {
                    setImageDescriptionFromUrl(it, this, requireContext() as FragmentActivity)
                }
            }

            // Title
            binding.heading.apply {
                text = activity.getTranslatedText(badge.title.orEmpty())
                if (!badge.unlocked) setTextColor(ContextCompat.getColor(context, R.color.badgesLockedColor))
            }

            // Description
            binding.bodyDescription.setText(activity.getTranslatedText(badge.description.orEmpty()))

            // CTA, only shown when it has text; clickable only when it also has a deeplink
            binding.cta.apply {
                if (!badge.ctaText.isNullOrEmpty()) {
                    text = badge.ctaText
                    badge.ctaDeeplinkUrl?.let { url ->
                        if (url.isNotEmpty()) {
                            // The CTA path hands the url to the caller and dismisses without
                            // calling onClose.
                            setOnClickListener {
                                onCTAClicked.invoke(url)
                                dismiss()
                            }
                        }
                    }
                    show()
                }
            }
        }
    }

    private fun setupAccessibility() {
        // The close button's content description comes from a translation key. The five views are
        // then passed to focusViews together, in the order they are added.
        val itemViewList = arrayListOf<View>()
        binding.crossButton.contentDescription =
            (requireContext() as FragmentActivity).getTranslatedText(
                "axe_my_badges_detail_bottom_popup_close_btn"
            )
        itemViewList.add(binding.crossButton)
        itemViewList.add(binding.image)
        itemViewList.add(binding.heading)
        itemViewList.add(binding.bodyDescription)
        itemViewList.add(binding.cta)

        itemViewList.focusViews(3000L)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBehavior()
        setupCloseButton()
        bindBadgeContent()
        setupAccessibility()
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(-1)
    }

    // Behavior callback for the bottom sheet state changes
    class BadgeDetailSheetCallback(
        private val behavior: BottomSheetBehavior<*>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Whenever a drag starts, the state is set back to expanded, so the sheet stays expanded
         * instead of following the drag down.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    companion object {
        private fun create(): BadgeDetailBottomSheet {
            return BadgeDetailBottomSheet()
        }

        fun show(
            fragmentManager: FragmentManager,
            onCTAClicked: (String) -> Unit,
            onClose: () -> Unit
        ): BadgeDetailBottomSheet {
            // The callbacks are assigned before show commits the fragment, so they are in place by
            // the time the view is created and clicked.
            return create().apply {
                this.onCTAClicked = onCTAClicked
                this.onClose = onClose
                show(fragmentManager, "BadgeDetailBottomSheet")
            }
        }
    }
}
