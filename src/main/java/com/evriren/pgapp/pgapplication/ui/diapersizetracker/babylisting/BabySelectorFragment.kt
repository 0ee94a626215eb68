/*
 * Lists the user's valid dependents so one can be picked for the diaper size survey, with links to
 * add a baby or edit one that arrived sooner. onViewCreated calls initViews, which wires the click
 * handlers and fills the adapter from the shared view model. Each user action is logged through
 * the view model before it is acted on, and a picked dependent is handed to the native bridge
 * flow.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.databinding.FragmentDstBabySelectorListBinding
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.isBirthdayInFuture
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.service.dependent.dialog.BabyDialogMode
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BabySelectorFragment : DiaperSizeTrackerFragment() {

    /**
     * Binds lazily to the view inflated in onCreateView, so it can only be read from onViewCreated
     * onward.
     */
    private val viewBinding by viewBinding(FragmentDstBabySelectorListBinding::bind)

    override fun getTitle3() = "diaper_size_tracker_survey_baby_picker"

    @Inject
    lateinit var babySelectorAdapter: BabyListingAdapter

    /**
     * The displayed order relies on sortedBy being stable: the second sort only moves expected
     * babies behind born ones and keeps each group's descending birthday order, so born B (newer)
     * and A (older) plus expected C show as B, A, C.
     */
    private fun initViews() {
        viewBinding.run {
            // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens
            // one add-baby flow, not two.
            RxView.clicks(addBabyLink)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    diaperSizeTrackerViewModel.trackScreenView(getTitle3(), "add_baby")
                    submitDependent()
                }

            myBabyListRecyclerView.apply {
                isNestedScrollingEnabled = false
                adapter = babySelectorAdapter
            }

            // The note is only shown when at least one baby is still expected
            dueBabyNoteTextView.setVisibilityFlags(
                diaperSizeTrackerViewModel.getValidDependents().any { it.isBirthdayInFuture() }
            )
            // Youngest first, babies not yet born at the end
            diaperSizeTrackerViewModel.getValidDependents()
                .sortedByDescending { it.birthday }
                .sortedBy { it.isBirthdayInFuture() }
                .apply(babySelectorAdapter::replaceDependents)

            // Opens the baby dialog in EDIT mode for the tapped dependent.
            babySelectorAdapter.onArrivedClick = { dependent ->
                diaperSizeTrackerViewModel.trackScreenViewWithVariation(
                    getTitle3(),
                    "edit_baby_info",
                    "baby_arrived_sooner"
                )
                submitDependent(false, datePickerTyp = BabyDialogMode.EDIT, dependent = dependent)
            }

            babySelectorAdapter.onItemClick = { dependent ->
                diaperSizeTrackerViewModel.trackScreenView(getTitle3(), "diaper_size_tracker_take_survey")
                submitSelection(dependent)
            }
        }
    }

    private fun submitSelection(dependent: Dependent) {
        // The flow starts only while the fragment is attached to an activity, and a tap after
        // detach is dropped.
        if (activity != null) {
            mpfNativeBridge.startDependentFlow(dependent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_dst_baby_selector_list, container, false)

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, so returning to this screen counts as
        // another view.
        diaperSizeTrackerViewModel.trackScreenViewed(getTitle3())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        sharedViewModel.logEventWithScreenName(getTitle3())

        diaperSizeTrackerViewModel.run {
            if (isSurveyIdEmpty()) {
                showLoading()
                // The observer is tied to viewLifecycleOwner, so it stops when the view is
                // destroyed, and any emission, whatever its value, hides the loading indicator.
                getRecommendationLiveData().observe(
                    viewLifecycleOwner,
                    {
                        hideLoading()
                    }
                )
            }
        }
    }

    companion object {
        fun newInstance() = BabySelectorFragment()
    }
}
