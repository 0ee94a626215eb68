/*
 * Shows member benefits in a title-less dialog with ValueRevolutionBottomTopDialogTheme, filled
 * from the view model's cached tier benefits response. onViewCreated sets the margins, the
 * adapter, the text and the close button, in that order. onResume logs a tracking event under the
 * screen name.
 */
package com.evriren.pgapp.pgapplication.ui.memberbenefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evriren.pgapp.api.responses.tierbenefits.Benefits
import com.evriren.pgapp.pgapplication.databinding.MemberBenefitsInformationDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getNbaLabel
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class MemberBenefitsInformationFragment : CommonBaseFragment() {
    /**
     * Binds the layout inflated in onCreateView, so use it only while that view exists.
     */
    private val binding by viewBinding(MemberBenefitsInformationDialogFragmentBinding::bind)

    override fun getTitle3(): String = "tiering_member_benefits"

    /**
     * Field-injected, as is the adapter below. Reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var memberBenefitsInformationProvider: TierBenefitsViewModel

    @Inject
    lateinit var memberBenefitsInformationAdapter: MemberBenefitsInformationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ValueRevolutionBottomTopDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.member_benefits_information_dialog_fragment, container, false)

    override fun onResume() {
        super.onResume()
        memberBenefitsInformationProvider.trackEvent(getTitle3())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRootMargins()
        // The adapter and its bindCallback are set before bindContent supplies the items, so
        // header rows already have the callback when first bound.
        setupAdapter()
        bindContent()
        setupCloseListener()
    }

    private fun setupRootMargins() {
        with(binding) {
            rootContainer.setMargins(
                0f,
                ViewUtils.getAvailableDimension(context, 60)
                    .toFloat(),
                0f,
                0f
            )
        }
    }

    private fun setupCloseListener() {
        binding.closeImage.setOnClickListener { dismiss() }
    }

    private fun setupAdapter() {
        binding.benefitsInformationRecycler.adapter = memberBenefitsInformationAdapter
        with(memberBenefitsInformationAdapter) {
            // Every header gets the same content description from the reward progress label,
            // whatever the item.
            bindCallback = { itemBinding, item ->
                itemBinding.itemHeaderPoints.contentDescription =
                    getNbaLabel(viewModel.getRewardProgressViewModel(), requireContext())
            }
        }
    }

    private fun bindContent() {
        val data = memberBenefitsInformationProvider.loadCachedResponse()
        with(binding) {
            titleText.text = data.title
            descriptionText.text = data.description
            subDescriptionText.text = data.subDescription
        }
        // With no benefits, the adapter keeps its current list, and only the title and
        // descriptions are filled.
        data.benefits?.let {
            // flattenBenefits turns the benefits into the flat list of header and benefit wrappers
            // that the adapter reads.
            val flattenBenefits = memberBenefitsInformationProvider.flattenBenefits(it as MutableList<Benefits>)
            memberBenefitsInformationAdapter.items = flattenBenefits
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MemberBenefitsInformationFragment = MemberBenefitsInformationFragment()
    }
}
