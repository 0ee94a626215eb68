/*
 * Fills the club details info screen with three numbered steps and a two-column grid of
 * sub-offers, but only when the view model reports the V2 feature enabled. onViewCreated runs
 * setupSteps, setupBoostGrid and applyHeadingDescriptions in that order, and all three need the
 * inflated view. Step text comes from translate keys built from the step number. Grid items come
 * from valueAdvertisingViewModel. accessibleViews gives the screen's main views in reading order,
 * and the headings get a translated suffix in their content descriptions.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetailsv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evriren.pgapp.pgapplication.databinding.ClubDetailsV2InfoLayoutBinding
import com.evriren.pgapp.pgapplication.databinding.StepItemBinding
import com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment
import com.evriren.pgapp.pgapplication.ui.common.components.GridSpacingDecoration
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.getDrawableResId
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ClubDetailsV2InfoFragment : BaseClubDetailsFragment() {

    private val binding: ClubDetailsV2InfoLayoutBinding by viewBinding(ClubDetailsV2InfoLayoutBinding::bind)
    /**
     * Assigned only in setupBoostGrid, so it stays uninitialised when the feature check is false.
     */
    private lateinit var boostYourBalanceAdapter: ValueAdvertiseAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.club_details_v2_info_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this is false, the inflated layout is left unbound.
        if (viewModel.isClubDetailsV2Enabled()) {
            setupSteps()
            setupBoostGrid()
            applyHeadingDescriptions()
        }
    }

    private fun setupSteps() {
        listOf(binding.step1, binding.step2, binding.step3).forEachIndexed { index, stepBinding ->
            val stepNumber = index + 1
            // A null result here skips the whole step, for example when the fragment has no
            // context, and leaves its texts unset.
            val iconRes = context?.getDrawableResId("ic_club_detail_step_$stepNumber") ?: return@forEachIndexed
            // For index 0 the step number is 1, giving the keys club_details_v2_step1_heading and
            // club_details_v2_step1_description.
            val heading = translate("club_details_v2_step${stepNumber}_heading")
            val description = translate("club_details_v2_step${stepNumber}_description")
            bindStep(stepBinding, iconRes, heading, description, stepNumber)
        }
    }

    private fun bindStep(
        stepBinding: StepItemBinding,
        iconRes: Int,
        heading: String,
        description: String,
        stepNumber: Int
    ) {
        stepBinding.stepHeading.text = heading
        stepBinding.stepDescription.text = description
        stepBinding.stepIcon.setImageResource(iconRes)
        // A screen reader reads the step as one phrase: translated step label, heading,
        // description.
        stepBinding.container.contentDescription =
            "${translate("axe_pclub_details_step_$stepNumber")}, $heading, $description"
    }

    // The last item takes the full row when the list length is odd
    private fun setupBoostGrid() {
        // The span lookup below captures this list, so its size is fixed when the grid is set up.
        val items = valueAdvertisingViewModel.clubDetailsSubOffersData.toMutableList()

        boostYourBalanceAdapter = ValueAdvertiseAdapter(
            items,
            getFragmentDimension(R.dimen.general_space).toInt()
        )

        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (items.size % 2 == 0 || position != items.size - 1) 1 else 2
        }

        binding.boostBalanceRV.layoutManager = layoutManager
        binding.boostBalanceRV.addItemDecoration(
            GridSpacingDecoration(
                getFragmentDimension(R.dimen.general_space).toInt(),
                2,
                false
            )
        )
        binding.boostBalanceRV.isNestedScrollingEnabled = false
        binding.boostBalanceRV.adapter = boostYourBalanceAdapter
    }

    /**
     * Each call builds a new list in reading order: first heading, the three steps, second
     * heading, grid.
     */
    val accessibleViews: List<View>
        get() = mutableListOf<View>().apply {
            add(binding.clubDetailsHeadingH2)
            add(binding.step1.root)
            add(binding.step2.root)
            add(binding.step3.root)
            add(binding.boostBalanceHeadingH2)
            add(binding.boostBalanceRV)
        }

    /**
     * Reads each heading's current text, so it must run after that text is set. It rebuilds from
     * the text, so a second call does not stack suffixes.
     */
    fun applyHeadingDescriptions() {
        val suffix = translate("axe_pclub_details_v2_heading")
        binding.clubDetailsHeadingH2.apply {
            contentDescription = "$text, $suffix"
        }
        binding.boostBalanceHeadingH2.apply {
            contentDescription = "$text, $suffix"
        }
    }

    companion object {
        fun create(): ClubDetailsV2InfoFragment = ClubDetailsV2InfoFragment()
    }

}
