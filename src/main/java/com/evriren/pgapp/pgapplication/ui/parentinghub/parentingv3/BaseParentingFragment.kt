package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.extensions.isNotificationSchemeLink
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

/**
 * Base fragment for Parenting V3 content screens.
 * Provides common functionality for content and error states, header margin setup and full screen mode.
 */
abstract class BaseParentingFragment(
    @LayoutRes private val layoutRes: Int
) : BaseFragment() {

    /**
     * Scoped to the activity, so every Parenting V3 fragment in the same activity shares one view
     * model instance.
     */
    val viewModel: ParentingV3ViewModel by activityViewModels(
        factoryProducer = { getViewModelFactory() }
    )

    /**
     * Lazy, and the views are read on each call, so subclasses may supply their bindings after
     * construction. A null errorScreenBinding yields null content and action views.
     */
    private val contentStateController by lazy {
        object : ContentStateController() {
            override val contentView: View? get() = errorScreenBinding?.rootContainer

            override val actionView: View? get() = errorScreenBinding?.errorScreenTryAgainCTA

            /**
             * Retrying reruns the subclass's full load, not just the failed request.
             */
            override fun retry() {
                loadData()
            }
        }
    }

    abstract fun onBindingReady()

    abstract fun loadData()

    abstract fun onExit()

    abstract val babyMilestoneBinding: BabyMilestoneBinding?

    abstract val articleHeaderBinding: ParentingHubArticleHeaderBinding?

    abstract val errorScreenBinding: ErrorScreenBinding?

    override fun getTitle3(): String = viewModel.getScreenName(this)

    /**
     * API errors are only passed to the view model for reporting. The title is not used.
     */
    override fun handleApiError(title: String?, response: ApiResponse<*>?) {
        viewModel.trackApiError(this, response)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(layoutRes, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderMargins()
    }

    /**
     * Margins apply only when a milestone header exists. Any missing binding skips the step
     * without error.
     */
    private fun applyHeaderMargins() {
        babyMilestoneBinding?.header?.let { header ->
            articleHeaderBinding?.backButton?.setMargins(
                left = header.getDimensionFloat(R.dimen.parenting_v3_header_horizontal_margin)
            )
            articleHeaderBinding?.closeButton?.setMargins(
                right = header.getDimensionFloat(R.dimen.parenting_v3_header_horizontal_margin)
            )
        }
    }

    /**
     * The shared view model is told about every link before it is dispatched. onFinish runs after
     * either branch, but for notification links it may run before the deep link callback fires.
     */
    protected open fun handleLinkClick(link: String, onFinish: () -> Unit) {
        sharedViewModel.handleDeepLinkClick(link, false, title3, false)
        if (link.isNotificationSchemeLink()) {
            viewModel.handleDeepLink(link) { deeplinkParams -> sharedViewModel.setDeepLink(deeplinkParams) }
        } else {
            openLink(link)
        }
        onFinish()
    }

    protected fun showContent(view: View) {
        contentStateController.showContent(view)
    }

    /**
     * The host screen is closed before the error screen takes over. The failure is reported last,
     * once the error UI is visible.
     */
    protected fun showFailureWithError(response: ApiResponse<*>?, otherRootView: View) {
        closeHostScreen()
        contentStateController.showError(otherRootView)
        showErrorHeader()
        handleApiError(title3, response)
    }

    private fun showErrorHeader() {
        errorScreenBinding?.errorHeader?.let { header ->
            header.show()
            header.binding.backButton.setOnClickListener {
                header.screen
                viewModel.navigateBack()
            }
            header.binding.closeButton.setOnClickListener {
                header.screen
                viewModel.navigateBack()
            }
        }
    }

    /**
     * Closes the host screen and reports the error, but shows no error screen or header.
     */
    protected fun showFailure(response: ApiResponse<*>?) {
        closeHostScreen()

        handleApiError(title3, response)
    }

    /**
     * Sticky immersive mode hides the status and navigation bars. A swipe shows them only briefly.
     */
    fun enterFullScreen() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        view?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Reverses enterFullScreen: view flags are reset first, then the window flag is cleared.
     */
    fun exitFullScreen() {
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
