/*
 * Home-tab fragment that shows the cross-platform view supplied by the bridge host in
 * BridgeRegistry (mbsHost). Its lifecycle callbacks drive that host: attach and detach register
 * and clear its permission launcher, and create hands it the activity and this fragment. Resume
 * swaps the host view into frameLayout, fires a homefeed impression over the host's method channel
 * and may reload data after a measurement screen. Once the view is bound, selected-dependent
 * updates are forwarded to the host. Every bridge step is skipped while mbsHost is null.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class MyBabySectionFragment : HomeControllerFragment() {

    @Inject
    lateinit var dependentViewModelFactory: DependentEditViewModel.DependentEditViewModelFactory

    /**
     * Scoped to the activity by ViewModelProvider in onCreate, so it is shared with other
     * fragments of the same activity; it stays uninitialised if no activity is present then.
     */
    protected lateinit var dependentViewModel: DependentEditViewModel

    @BindView(R.id.frameLayout)
    lateinit var frameLayout: FrameLayout

    @BindView(R.id.headerView)
    lateinit var headerView: LinearLayout

    override fun getTitle3(): String = TAG
    override fun shouldShowTierProgress(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BridgeRegistry.getInstance().mbsHost?.let {
            it.registerPermissionLauncher()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this screen's tag, "my_baby_homefeed", as the last visited screen for deep-link
        // handling.
        sharedViewModel.deepLinkHandler.lastVisitedScreen = getTitle3()
        // Inside run, this is the activity, which is why the fragment has to be named as
        // this@MyBabySectionFragment when it is handed to the host.
        activity?.run {
            dependentViewModel = ViewModelProvider(this, dependentViewModelFactory)
                .get(DependentEditViewModel::class.java)
            BridgeRegistry.getInstance().mbsHost?.hostActivity = activity
            BridgeRegistry.getInstance().mbsHost?.babySectionFragment = this@MyBabySectionFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.my_baby_section_fragment, container, false)

    override fun onDetach() {
        super.onDetach()
        BridgeRegistry.getInstance().mbsHost?.let {
            it.clearPermissionLauncher()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host view is committed into frameLayout again each time the
        // tab comes back.
        populateFragment()

        // isHostAtHome calls handlePendingDeepLink, so this check can act on a pending deep link.
        // If it returns true, the measurement flag is only reset. Otherwise, if a measurement
        // screen was open, data is reloaded with the profile fetched again, and the flag is cleared
        // once the refreshed data has been sent.
        if (isHostAtHome()) {
            BridgeRegistry.getInstance().mbsHost?.measurementOpen = false
        } else if (BridgeRegistry.getInstance().mbsHost?.measurementOpen == true) {
            BridgeRegistry.getInstance().mbsHost?.let { clearCachedSession(it) }
            BridgeRegistry.getInstance().mbsHost
                ?.let { refreshAndApply(it, shouldReload = true, shouldSendProfile = true, callback = {
                    BridgeRegistry.getInstance().mbsHost?.measurementOpen = false
                }) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before updateScreenName, which reads headerView.
        ButterKnife.bind(this, view)
        updateScreenName()
        startObserving()
    }

    private fun startObserving() {
        observeHomeFeed()
    }

    override fun closeHostScreen() {}

    fun observeHomeFeed() {
        BridgeRegistry.getInstance().mbsHost?.let { bridge ->
            val refreshCallback = createRefreshCallback()
            // If createDependentLiveData returns null, nothing is observed; otherwise emissions
            // are delivered while this fragment's lifecycle is active.
            createDependentLiveData(bridge, refreshCallback)
                ?.observe(this, ParentingHeaderUpdater)
        }
    }

    fun createRefreshCallback(): () -> Unit = { populateFragment() }

    /**
     * Holds no fragment reference and looks up mbsHost on each emission; a null dependent is
     * passed to the host as null.
     */
    private object ParentingHeaderUpdater : (ParentingDependent?) -> Unit {
        override fun invoke(dependent: ParentingDependent?) = updateHeader(dependent)

        private fun updateHeader(dependent: ParentingDependent?) {
            BridgeRegistry.getInstance().mbsHost?.setSelectedDependent(dependent?.dependent)
        }
    }

    override fun requestSso() {}

    fun populateFragment() {
        try {
            // Committing a fragment transaction after state is saved throws IllegalStateException,
            // so, for example, a refresh callback that arrives while the fragment is paused only
            // logs and returns.
            if (!isResumed || !isAdded || childFragmentManager.isStateSaved) {
                Logger.debug("MyBabySectionFragment", "Skipping populateFragment: state saved or fragment not active")
                return
            }

            frameLayout.visibility = View.VISIBLE

            // commit is asynchronous, so the impression event may be sent before the host view is
            // actually attached.
            BridgeRegistry.getInstance().mbsHost?.let { bridge ->
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.frameLayout, bridge.getHostView())
                    .commit()

                bridge.methodChannel
                    .invokeMethod(MyBabySectionEvent.TRIGGER_HOMEFEED_IMPRESSION.eventName, null)
            }
        } catch (exception: Exception) {
            Logger.error("MyBabySectionFragment", "populateFragment: ${exception.message}")
        }
    }

    /**
     * Sets the title on screenNameText, a content description of the title, two spaces and the
     * translated "axe_heading", and makes it visible.
     */
    fun updateScreenName() {
        (headerView.findViewById<View>(R.id.screenNameText) as TranslationTextView)
            .setText(getHeaderTitleText())
        (headerView.findViewById<View>(R.id.screenNameText) as TranslationTextView)
            .contentDescription = "${getHeaderTitleText()}  ${getTranslatedText("axe_heading")}"
        (headerView.findViewById<View>(R.id.screenNameText) as TranslationTextView).visibility =
            View.VISIBLE
    }

    public override fun openLink(url: String) {
        super.openLink(url)
    }

    public override fun openWebView(url: String?) {
        super.openWebView(url)
    }

    override fun getHeaderTitleText(): String = getTranslatedText("mbs_appbar_title")

    /**
     * Returns false when the activity is missing or is not a HomeActivity, and then no pending
     * deep link is handled.
     */
    private fun isHostAtHome(): Boolean = (activity as? HomeActivity)?.handlePendingDeepLink() ?: false

    companion object {
        private const val TAG = "my_baby_homefeed"

        /**
         * Marks the new fragment as a home instance before it is shown.
         */
        fun newInstance(): MyBabySectionFragment =
            MyBabySectionFragment().apply { setHomeInstance(true) }
    }
}
