/*
 * Holds the dependencies that the Flutter bridge handlers use and exposes the account profile. Two
 * references are set late through BridgeHandler callbacks. handleRequest must run before viewModel
 * is read, which MpfFlutterActivity's constructor does. attachViewModel must run before
 * globalData2 is read. The nested factory builds the view model from injected dependencies.
 */
package com.evriren.pgapp.pgapplication.crossplatform.mpf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHandler
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent
import javax.inject.Inject

class MpfViewModel(
    val diaperSizeTrackerHelper: DiaperSurveyEligibilityManager,
    val parentingHubDependent: ParentingHubDependent,
    val diaperSizeTrackerConfigurationProvider: MyBabyFeedConfig,
    private val globalDataFactory: AccountViewModel.Factory,
) : ViewModel(), BridgeHandler {

    /**
     * Reading globalData2 before attachViewModel throws UninitializedPropertyAccessException.
     */
    private lateinit var globalViewModel: AccountViewModel
    /**
     * The profileStore is read again on each access, so it follows the current AccountViewModel
     * state.
     */
    val globalData2: SplashState get() = globalViewModel.profileStore
    lateinit var viewModel: CrossPlatformBridge
        private set

    override fun handleRequest(viewModel: CrossPlatformBridge) {
        this.viewModel = viewModel
    }

    override fun attachViewModel(viewModel: ViewModelStoreOwner) {
        // The AccountViewModel is resolved through the given owner's store, so it is the same
        // instance other users of that owner get.
        globalViewModel = ViewModelProvider(viewModel, globalDataFactory)[AccountViewModel::class.java]
    }

    class MpfViewModelFactory @Inject constructor(
        private val diaperSizeTrackerHelper: DiaperSurveyEligibilityManager,
        private val parentingHubDependent: ParentingHubDependent,
        private val diaperSizeTrackerConfigurationProvider: MyBabyFeedConfig,
        private val globalViewModelFactory: AccountViewModel.Factory,
    ) : ViewModelProvider.Factory {

        /**
         * Whatever modelClass is requested, an MpfViewModel is built and cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MpfViewModel(
            diaperSizeTrackerHelper = diaperSizeTrackerHelper,
            parentingHubDependent = parentingHubDependent,
            diaperSizeTrackerConfigurationProvider = diaperSizeTrackerConfigurationProvider,
            globalDataFactory = globalViewModelFactory,
        ) as T
    }
}
