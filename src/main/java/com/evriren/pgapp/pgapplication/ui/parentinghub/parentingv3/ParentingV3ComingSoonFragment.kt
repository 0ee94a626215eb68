package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evriren.pgapp.api.responses.HomeFeedResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3ComingSoonBinding
import com.evriren.pgapp.pgapplication.ui.common.components.HarmoniaBadgeView
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.extensions.invisible
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Coming Soon screen for Parenting V3.
 */
class ParentingV3ComingSoonFragment : HomeControllerFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ParentingV3ComingSoonFragment()
    }

    private val bindingParentingComingSoon by viewBinding(FragmentParentingV3ComingSoonBinding::bind)

    /**
     * Publicly readable but assigned only here. It stays null until the view is created.
     */
    var badgeView: HarmoniaBadgeView? = null
        private set

    // Nothing to observe on this screen.
    override fun observeRewardState() = Unit

    override fun getHeaderScreenName(): String = getTranslatedText("parenting_screen_title")

    override fun getHeaderTitleText(): String = getTranslatedText("parenting_screen_title")

    /**
     * Empty title, unlike the header name and title, which use a translation key.
     */
    override fun getTitle3(): String = ""

    override fun shouldShowTierProgress(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_parenting_v3_coming_soon, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPrimaryButton()
        setupBadgeView()
        // Tint the notification icon with the primary color.
        notificationIcon?.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
    }

    /**
     * throttleFirst lets only the first tap in each 500 ms window through, so rapid taps open the
     * deep link once.
     */
    private fun setupPrimaryButton() {
        // Throttled click opens the deeplink taken from the translation key.
        RxView.clicks(bindingParentingComingSoon.primaryButton)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleDeepLink(getTranslatedText("parenting_coming_soon_primary_button_deeplink"))
            }
    }

    /**
     * The badge starts invisible and appears only after a positive unread count arrives.
     */
    private fun setupBadgeView() {
        val parent = bindingParentingComingSoon.homeHeader.notificationCountParenting
        badgeView = HarmoniaBadgeView(context).apply {
            bindTarget(parent)
            visibility = View.INVISIBLE
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed. A count of zero
        // or below hides the badge but keeps its layout space.
        viewModel2.unreadCount().observe(viewLifecycleOwner) { count ->
            badgeView?.apply {
                if (count > 0) {
                    show()
                    setBadgeNumber(count)
                } else {
                    invisible()
                }
            }
        }
    }

    // The unread count is the home feed's notification count, read as HomeControllerFragment reads it.
    private fun HomeViewModel.unreadCount(): LiveData<Int> = getHomeFeed().map { response ->
        ((response as? ApiResponse<*>)?.data as? HomeFeedResponse)?.let { getNotificationCount(it) } ?: 0
    }
}
