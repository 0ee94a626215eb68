/*
 * A dialog that loads the onboarding offers through the activity-scoped view model. On success, it
 * places the club details child fragment into its own container, and the explore-club fragment too
 * when that list has items. Loading starts in onViewCreated behind a progress dialog. The observer
 * either shows the scroll view or shows an API error, and the dialog closes itself once that error
 * is dismissed. The close icon also dismisses it.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentValueAdvertisingRedesignedBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.applyInsetsPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ValueAdvertisingRedesignedFragment : BaseClubDetailsFragment() {


    private val binding by viewBinding(FragmentValueAdvertisingRedesignedBinding::bind)

    companion object {

        fun newInstance(): ValueAdvertisingRedesignedFragment {
            return ValueAdvertisingRedesignedFragment()
        }
    }


    override fun getTheme(): Int = R.style.ValueRevolutionBottomTopDialogTheme

    /**
     * This title is used for screen tracking, for the deep-link handler's last visited screen and
     * for error reporting.
     */
    override fun getTitle3(): String {
        return "club_app_details"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_value_advertising_redesigned, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on each resume, so returning to the dialog is tracked again.
        valueAdvertisingViewModel.trackScreen(getTitle3())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyRootInsets()
        setupViewModelObservers()
        // Repeated taps on the close icon within 500 ms are ignored
        RxView.clicks(binding.closeIcon).throttleFirst(
            500L,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { closeFragment() }
    }

    private fun setupViewModelObservers() {
        showProgressDialog()
        // Sets the deep-link handler's last visited screen to this screen's title before loading
        // starts.
        sharedViewModel.deepLinkHandler.lastVisitedScreen = getTitle3()
        with(valueAdvertisingViewModel) {
            // The result is observed with viewLifecycleOwner, so updates stop once the view is
            // destroyed.
            val result = loadAdvertisements(
                ValueAdvertiseType.ONBOARDING_W_OFFERS
            )
            result.observe(viewLifecycleOwner) { response ->
                val it = response as ApiResponse<*>?
                if (it?.isSuccessful == true && it.data != null) {
                    // A successful response with no club details offers still ends in the error
                    // path, with no response passed on.
                    if (hasClubDetailsOffers()) {
                        showClubDetails()
                        // The progress dialog stays up until the child fragments are placed.
                        dismissProgress()
                    } else {
                        showError(getTitle3(), null)
                    }
                } else {
                    showError(getTitle3(), it)
                }
            }
        }
    }

    private fun showClubDetails() {
        replaceFragment(
            R.id.clubDetails,
            ClubDetailsRedesignedFragment.create()
        )
        // The explore container stays empty when there are no explore-club items.
        if (valueAdvertisingViewModel.hasExplorePampersClub())
            replaceFragment(
                R.id.explorePampersClub,
                ExplorePampersClubFragment.create()
            )
        binding.apply {
            placeHolderLayout.hide()
            scrollView.show()
            // Scrolls back to the top so the content is shown from its start.
            scrollView.smoothScrollTo(0, 0)
        }
    }

    private fun showError(landingPageTitle: String, apiResponse: ApiResponse<*>?) {
        // The progress dialog is removed before the error is shown.
        dismissProgress()
        // The fragment is closed once the error dialog has been dismissed
        sharedViewModel.getErrorDialogDismissed().observe(viewLifecycleOwner) { closeFragment() }
        showApiError(landingPageTitle, apiResponse)
    }

    private fun applyRootInsets() {
        binding.root.applyInsetsPadding()
    }

    fun closeFragment() {
        dismiss()
    }

}
