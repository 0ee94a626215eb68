/*
 * Lists the user's dependents for the T-shirt gift flow and sends each choice on to the baby
 * details screen. After the activity is created, it requests SSO and observes the view model's
 * dependent load. A success fills texts and visibilities from the translation model, feeds the
 * adapter and loads the offer banner, while a failure goes to the shared API error handler.
 * Tapping a listed dependent edits it, and the add controls start a new empty one; both paths
 * record the selection in the view model before pushing the details fragment.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.GiftingTshirtBabyListingFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtBaseFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class BabyListingFragment : GiftingTShirtBaseFragment() {
    companion object Factory {
        @JvmStatic
        fun newInstance() = BabyListingFragment()
    }

    @Inject
    lateinit var babyListingAdapter: DependentListAdapter

    private val binding by viewBinding(GiftingTshirtBabyListingFragmentBinding::bind)

    /**
     * One listener instance is shared by the add button and the add-another text, so both start a
     * new dependent.
     */
    private val onAddClickListener = View.OnClickListener { onAddClick(it) }

    private fun onAddClick(view: View) {
        val dependent = Dependent()
        // new dependent
        saveDependent(dependent, true)
    }

    /**
     * Copies every text and visibility straight from the model, so which of the empty state,
     * button, list or add-another link shows is decided by the model, not here.
     */
    private fun bindViewState(translationModel:DependentListingTextAndVisibilityModel) {
        with(binding) {
            emptyBabyTitle.text = translationModel.subTitle
            tShirtListingHeadingTitle.text = translationModel.title
            addBabyDetailsButton.text = translationModel.buttonTitle
            emptyBabyTitle.visibility = translationModel.subTitleVisibility
            tShirtListingSubHeading.text = translationModel.infoAboutSizeDesc
            addBabyDetailsButton.visibility = translationModel.buttonVisibility
            addAnotherBabyTextView.text = translationModel.clickableTextViewTitle
            babyListingRecyclerView.visibility = translationModel.babyListingVisibility
            addAnotherBabyTextView.visibility = translationModel.clickAbleTextViewVisibility
        }
    }

    /**
     * A SUCCESS state means data is a DependentAndOffersModel; any other state is treated as an
     * error and data is cast to an ApiResponse carrying an ErrorResponse. closeHostScreen runs
     * after either branch.
     */
    private fun onDependentDataResult(dataResult: ApiResultStateWithData) {
        if (ApiResultStateWithData.State.SUCCESS == dataResult.state) {
            val responseData = dataResult.data as DependentAndOffersModel

            // bind data to view state
            val translationModel = responseData.babyListingTranslationModel
            bindViewState(translationModel!!)

            // bind dependents data to recyclerview
            val dependents = responseData.dependent
            // With a null or empty list the adapter is never set, so the recycler stays empty and
            // the model's visibilities alone shape the screen.
            if (!dependents.isNullOrEmpty()) {
                binding.babyListingRecyclerView.adapter = babyListingAdapter
                babyListingAdapter.submitDependents(dependents)
            }

            // fetch offer banner
            val offers = responseData.offers
            // An offer whose image string is empty is skipped, leaving the banner as prepared in
            // onViewCreated.
            if (offers != null && offers.image.isNotEmpty()) {
                ViewUtils.loadImage(offers.image, binding.tShirtOfferBanner, 0, 0)
            }
        } else {
            val errorResponse = dataResult.data as ApiResponse<ApiResponse.ErrorResponse>
            handleApiError(getTitle3(), errorResponse)
        }
        closeHostScreen()

    }


    private fun setupBackKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()

        view.setOnKeyListener { back, keyCode, event ->
            onBackKey(back, keyCode, event)
        }
    }

    /**
     * Only ACTION_UP of the back key is handled and consumed; its ACTION_DOWN and all other keys
     * return false and pass on, so one press calls onBackClick once rather than twice.
     */
    private fun onBackKey(back: View, keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.ACTION_UP == event.action) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                onBackClick(back)
                return true
            }
        }
        return false
    }

    private fun onDependentChanged(dependent: Dependent) {
        // edit an existing dependent
        saveDependent(dependent, false)
        // Submit tracking happens only when a listed dependent is edited, not on the add path.
        giftingTShirtViewModel.trackSubmit()
    }

    /**
     * The selection is stored in the shared view model before the details fragment is pushed, with
     * isNew marking whether it is a fresh entry.
     */
    private fun saveDependent(dependent: Dependent, isNew: Boolean) {
        // update selected dependent
        giftingTShirtViewModel.selectDependent(dependent, isNew)
        // navigate to details
        pushFragment(BabyDetailsFragment.newInstance())
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestSso()
        // fetch data
        giftingTShirtViewModel.loadDependents().observe(
            viewLifecycleOwner) { onDependentDataResult(it) }
    }

    /**
     * With more than one fragment in the host's stack the base back behaviour runs; when this
     * listing is the only one, the host is cast to HomeActivity and switched to its home tab.
     */
    override fun onBackClick(view: View) {
        if ((activity as BaseActivity).getFragmentCount() > 1) {
            super.onBackClick(view)
        } else {
            (activity as HomeActivity).openHomeTab()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifting_tshirt_baby_listing_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen resets the selection to a new empty dependent, so a choice
        // made before leaving does not linger.
        giftingTShirtViewModel.selectDependent(Dependent(), true)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // observe the dependent selected in the list
            babyListingAdapter.selectedDependent.observe(
                viewLifecycleOwner) { onDependentChanged(it!!) }

            // set click listeners
            val addClickListener = onAddClickListener
            addAnotherBabyTextView.setOnClickListener(addClickListener)

            // The banner is prepared here, before any offer image can arrive from the load started
            // in onActivityCreated.
            BabyListingViewUtils.setupOfferBanner(tShirtOfferBanner)

            // set button click listeners
            addBabyDetailsButton.setOnClickListener(addClickListener)

            // enable back key backwards navigation
            setupBackKeyListener(view)
        }
    }
}
