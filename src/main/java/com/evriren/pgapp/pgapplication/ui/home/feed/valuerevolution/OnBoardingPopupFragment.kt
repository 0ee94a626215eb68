/*
 * Shows a non-cancelable onboarding dialog whose pages come from a JSON list of ValueAdvertiseItem
 * stored in its arguments. newInstance writes that JSON and the popup type. onViewCreated then
 * fetches the activity-scoped HomeViewModel and PopupViewModel, adjusts the layout for the home
 * feed type, wires the buttons and builds one CarouselPageFragment per item in a ViewPager. The
 * main button moves to the next page; past the last page it removes the popup from PopupViewModel
 * and dismisses the dialog. Page views and next taps are reported to HomeViewModel with one-based
 * page numbers.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType
import com.evriren.pgapp.pgapplication.databinding.OnBoardingPopupCarouselLayoutBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDrawable
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel
import com.google.gson.Gson
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class OnBoardingPopupFragment : DaggerDialogFragment() {

    @Inject
    lateinit var translationManager: TranslationStore

    @Inject
    lateinit var homeViewModelFactory: HomeViewModel.HomeViewModelFactory
    /**
     * This is set in onViewCreated, and the page listener and click handlers below read it, so
     * they must not run before that.
     */
    private lateinit var homeViewModel:HomeViewModel

    @Inject lateinit var popUpViewModelFactory: PopupViewModel.PopupViewModelFactory

    private lateinit var popUpViewModel: PopupViewModel

    private val binding by viewBinding(OnBoardingPopupBinder)

    class CarouselPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) :
        FragmentStatePagerAdapter(fm) {
        private val fragments = fragmentList

        // Returns the instance already in the list instead of creating a new fragment.
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    private fun setupCarousel(fragmentsList: List<Fragment>) {
        binding.onboardingPopupViewPager.adapter =
            CarouselPagerAdapter(childFragmentManager, fragmentsList)
        binding.onboardingPopupViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // This fires on swipes and on currentItem changes made in onNextClicked. Every page
            // except the last gets the cyan next button, and the last page gets the prominent
            // start button, so swiping back restores the next label.
            override fun onPageSelected(position: Int) {
                // position is zero-based, so the first page is reported as 1.
                homeViewModel.trackOnboardingCardViewed(position + 1)
                if (position < binding.onboardingPopupViewPager.adapter!!.count - 1) {
                    binding.ctaOnBoardingPopup.background = getFragmentDrawable(R.drawable.cyan_normal_button)
                    binding.ctaOnBoardingPopup.text = translationManager.translate("onboarding_popup_cta_next")
                } else {
                    binding.ctaOnBoardingPopup.background = getFragmentDrawable(R.drawable.prominent_normal_button)
                    binding.ctaOnBoardingPopup.text = translationManager.translate("onboarding_popup_cta_lets_start")
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })
        binding.onboardingTabLayout.setupWithViewPager(binding.onboardingPopupViewPager)
    }

    private fun showCarouselItems(){
        // With no JSON in the arguments the dialog dismisses at once, while an empty JSON array
        // gives a pager with no pages.
        arguments?.getString(ON_BOARDING_VALUE_ADVERTISING_DATA, null)?.apply {
            val items = Gson().fromJson(this, Array<ValueAdvertiseItem>::class.java).toList()
            val fragmentList: MutableList<Fragment> = mutableListOf()
            items.forEach {
                // A null image, title or description becomes an empty string, because newInstance
                // takes non-null values.
                fragmentList.add(CarouselPageFragment.newInstance(it.image.orEmpty(), it.title.orEmpty(), it.description.orEmpty()))
            }
            setupCarousel(fragmentList)
        } ?: run { dismiss() }
    }

    private fun bindClickListeners() {
        with(binding) {
            ctaClose.setOnClickListener {
                onBackClicked(this@OnBoardingPopupFragment)
            }

            ctaOnBoardingPopup.setOnClickListener {
                onNextClicked(this, this@OnBoardingPopupFragment)
            }

            tncOnBoardingPopup.setOnClickListener {
                onTermsClicked(this@OnBoardingPopupFragment)
            }
        }
    }

    private fun onBackClicked(onBoardingPopupFragment: OnBoardingPopupFragment) {
        onBoardingPopupFragment.dismiss()
    }

    private fun onNextClicked(
        onBoardingPopupBinder: OnBoardingPopupCarouselLayoutBinding,
        onBoardingPopupFragment: OnBoardingPopupFragment
    ) {
        // Example with three pages, so count is 2: from page 0 the target is 1 and next is
        // tracked. From page 1 the target is 2; it is tracked and the button switches to the start
        // label. From page 2 the target 3 exceeds count, so the popup is removed and the dialog
        // dismissed.
        val currentItem = onBoardingPopupBinder.onboardingPopupViewPager.currentItem + 1
        val adapter = onBoardingPopupBinder.onboardingPopupViewPager.adapter
        val count = adapter!!.count - 1
        onBoardingPopupBinder.onboardingPopupViewPager.currentItem = currentItem
        if (currentItem <= count) {
            onBoardingPopupFragment.homeViewModel.trackOnboardingNext(currentItem, ON_BOARDING_ID)
            if (currentItem == count) {
                onBoardingPopupBinder.ctaOnBoardingPopup.background = getFragmentDrawable(R.drawable.prominent_normal_button)
                onBoardingPopupBinder.ctaOnBoardingPopup.text = onBoardingPopupFragment.translationManager.translate("onboarding_popup_cta_lets_start")
            }
        }else{
            onBoardingPopupFragment.popUpViewModel.removePopup(ON_BOARDING_POP_UP)
            onBoardingPopupFragment.dismiss()
        }

    }

    private fun onTermsClicked(onBoardingPopupFragment: OnBoardingPopupFragment) {
        // Only a HomeActivity host can open the terms page; with any other host the tap does
        // nothing.
        if (onBoardingPopupFragment.activity is HomeActivity) {
            onBoardingPopupFragment.popUpViewModel.removePopup(BADGE_UNLOCK_POP_UP)
            (onBoardingPopupFragment.activity as HomeActivity).openStaticPage(ContentLink.PAMPERS_CASH_TERMS_CONDITIONS)
        }
    }

    private fun configureForHomeFeed() {
        with(binding) {
            arguments?.get(ON_BOARDING_POP_UP_TYPE)?.let {
                // Only HOME_FEED changes the layout: it shows the main button and hides the
                // what-is section and the close button. Other types keep the layout defaults.
                if (it as ValueAdvertiseType == ValueAdvertiseType.HOME_FEED) {
                    ctaOnBoardingPopup.visibility = View.VISIBLE
                    whatIsPampersCash.visibility = View.GONE
                    ctaClose.visibility = View.GONE
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AbbyyCodeScanDialogTheme
    }

    /**
     * The layout is inflated by hand, and the binding property binds to this view through
     * OnBoardingPopupBinder, so the layout must match OnBoardingPopupCarouselLayoutBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =  inflater.inflate(R.layout.on_boarding_popup_carousel_layout,
            container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // dismiss calls in this class.
        isCancelable = false

        // Both view models are scoped to the activity's store, so they are shared with anything
        // else that asks that store for the same class.
        homeViewModel = ViewModelProvider(
            requireActivity(),
            homeViewModelFactory
        )[HomeViewModel::class.java]

        popUpViewModel = ViewModelProvider(
            requireActivity(),
            popUpViewModelFactory
        )[PopupViewModel::class.java]

        // Order matters here: the view models are assigned above because the listeners use them,
        // and the carousel is built before the first page is tracked.
        configureForHomeFeed()
        bindClickListeners()
        showCarouselItems()
        // Adding the page listener does not report the page already on screen, so the first page
        // is tracked here.
        homeViewModel.trackOnboardingCardViewed(binding.onboardingPopupViewPager.currentItem + 1)
    }

    companion object {
        private const val ON_BOARDING_POP_UP_TYPE = "on_boarding_pop_up_type"
        private const val ON_BOARDING_VALUE_ADVERTISING_DATA = "on_boarding_value_advertising_data"
        private const val ON_BOARDING_POP_UP = "on_boarding_popup_carousel"
        private const val ON_BOARDING_ID = "pampers_cash_onboarding"
        private const val BADGE_UNLOCK_POP_UP = "Badges"

        @JvmStatic
        fun newInstance(valueAdvertiseItem: List<ValueAdvertiseItem>, type: ValueAdvertiseType): OnBoardingPopupFragment {
            val fragment = OnBoardingPopupFragment()
            val args = Bundle()
            // The items travel as Gson JSON and the type as a Serializable; showCarouselItems and
            // configureForHomeFeed read them back under the same keys.
            args.putString(ON_BOARDING_VALUE_ADVERTISING_DATA, Gson().toJson(valueAdvertiseItem))
            args.putSerializable(ON_BOARDING_POP_UP_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
