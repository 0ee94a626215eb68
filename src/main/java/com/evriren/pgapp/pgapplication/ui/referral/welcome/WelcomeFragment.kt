/*
 * Shows the welcome screen for a user who joined through a referral. The view model supplies the
 * heading through LiveData and applies the translation to the body text. Binding also clears the
 * shared welcome-screen flag. The button resets the referral segment, opens the home activity and
 * finishes the current one. The screen name comes from the view model, both for the title and for
 * the tracking done on each resume.
 */
package com.evriren.pgapp.pgapplication.ui.referral.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.WelcomeToClubViaRafFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.referral.RafFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class WelcomeFragment: RafFragment() {

    private val binding by viewBinding(WelcomeToClubViaRafFragmentBinding::bind)


    private fun setTitleText(binder: WelcomeToClubViaRafFragmentBinding, text: String) {
        binder.welcomeScreenHeading.text = text
    }

    private fun onNextClicked(view: View) {
        rafViewModel.resetSegment()
        // Home is started before this activity finishes. If activity is already null, neither call
        // has any effect.
        HomeActivity.start(activity)
        activity?.finish()
    }

    private fun setupNextButton() {
        binding.apply {
            rafWelcomeGotItButton.setOnClickListener(::onNextClicked)
        }
    }

    private fun bindViews() {
        binding.apply {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            // Each new value overwrites the heading.
            rafViewModel.translationLiveData.observe(viewLifecycleOwner, Observer{
                // Inside apply, this is the binding, which setTitleText receives explicitly.
                setTitleText(this, it)
            })
            rafViewModel.applyTranslation(welcomeScreenBodyTextView)
        }
        // The flag is cleared as soon as the views are bound, not when the user taps the button.
        sharedViewModel.welcomeScreenShowed = false
        setupNextButton()
    }

    override fun getTitle3(): String? {
        return rafViewModel.getScreenName(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.welcome_to_club_via_raf_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        rafViewModel.trackScreenName(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    companion object {
        @JvmStatic
        fun create() = WelcomeFragment()
    }
}
