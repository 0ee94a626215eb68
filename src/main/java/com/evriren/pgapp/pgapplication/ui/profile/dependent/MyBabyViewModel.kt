/*
 * Backs the My Baby profile screen: it loads the user's dependents, removes a selected one, adds
 * one from a birthday and prepares the add-baby dialog, tracking each step in analytics. Loading,
 * removing and adding all write their results to the single removeResult LiveData, so an observer
 * of it sees whichever finished last. Removal takes two steps: selectBabyToRemove must run first,
 * and removeDependent clears that selection once the repository answers. A successful add or
 * removal also marks the baby flow done in DependentPreferences.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.State
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.ScreenNameMissing
import com.pg.analytics.Titled
import com.pg.api.model.utilities.DateUtils
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.DependentModel
import com.pg.service.dependent.DependentRepository
import com.pg.service.dependent.dialog.BabyDialogConfig

import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

class MyBabyViewModel(
    private val dependentHelper: DependentFormHelper,
    private val segmentApiManager: AnalyticsTracker,
    private val dependentService: DependentRepository,
    private val profileBabyFlowData: DependentPreferences,
    private val globalData: SplashState
) : ViewModel() {

    /**
     * In spite of its name, this holds the latest fetch, add or remove result.
     */
    val removeResult = MutableLiveData<DependentModel>()
    /**
     * Receives the dialog configuration built by saveDependent.
     */
    val addResult = MutableLiveData<BabyDialogConfig>()
    /**
     * Set by selectBabyToRemove and reset to null after the repository answers a removal.
     */
    private var dependentToRemove: Dependent?  = null

    fun trackScreen(screenNameProvider: Titled){
        val screenName = screenNameFor(screenNameProvider = screenNameProvider)
        segmentApiManager.trackScreenViewedByName(screenName)
    }

    fun screenNameFor(screenNameProvider: Titled): String? {
        // Only MyBabyFragment has a screen name, and any other Titled logs a warning and yields
        // null.
        return when(screenNameProvider){
            is MyBabyFragment-> "profile_my_baby"
            else -> {
                Logger.warnException("UI", ScreenNameMissing(screenNameProvider::class.java.simpleName, null))
                null
            }
        }
    }

    fun markBabyFlowDone() {
        profileBabyFlowData.setBabyAddedSuccess(true)
    }

    fun selectBabyToRemove(removeBaby: Dependent) {
        dependentToRemove = removeBaby
    }

    fun trackFlowExit() {
        segmentApiManager.trackProfileAddDueDate()
    }

    fun refreshDependents() = fetchDependents()

    fun fetchDependentsForScreen(screenNameProvider: Titled): LiveData<DependentModel> {
        // This flag is captured by the lambda, so tracking fires once per returned LiveData, on
        // the first success only, and later refreshes skip it.
        var tracked = false
        return LiveDataTransformations.switchMap(fetchDependents()) {
            if(!tracked && it.state == State.SUCCEEDED){
                tracked = true
                // For example, two dependents trigger the multiple-children events, while zero or
                // one tracks the plain screen view.
                if (it.postCallDependents.size > 1) {
                    segmentApiManager.trackMultipleChildrenListing()
                    segmentApiManager.trackAppBuffering("profile_my_baby_listing_multiple_children")
                } else {
                    trackScreen(screenNameProvider = screenNameProvider)
                    segmentApiManager.trackAppBuffering(screenNameProvider.title3)
                }
            }
            // The shared removeResult is returned, which fetchDependents has already set to this
            // result.
            removeResult
        }
    }

    fun trackMyBabyListing(){
        segmentApiManager.trackCtaEditBaby("profile","my_baby_listing")
    }

    fun fetchDependents(): LiveData<DependentModel> = LiveDataTransformations.switchMap(dependentService.get()) {
        removeResult.value = it
        removeResult
    }

    fun removeDependent(preferences: AppPreferences): LiveData<DependentModel> {
        // Without a prior selection, nothing is sent and the current removeResult is returned as
        // it is.
        if (dependentToRemove == null) {
            Logger.warn("DependentViewModel", "dependentToRemove was null")
            return removeResult
        }

        // The stored selected dependent is read from JSON, and if it is the one being removed, it
        // is cleared so it stays unselected after deletion.
        val dependent = GsonHolder.getGson().fromJson(preferences.selectedDependent, Dependent::class.java)
        if (dependent !=null && dependent == dependentToRemove) {
            preferences.selectedDependent = ""
        }
        return LiveDataTransformations.switchMap(
            dependentService.removeDependent(dependentToRemove!!, globalData.profile ?: Profile())
        ) { response ->
            dependentToRemove = null
            // Only success is tracked and marks the baby flow done. A failed response still
            // reaches removeResult.
            if (response.state == State.SUCCEEDED) {
                segmentApiManager.trackBabyRemoved("profile")
                markBabyFlowDone()
            }
            removeResult.value = response
            // A fresh LiveData wraps this single response, so the caller does not see later
            // fetches or adds written to removeResult.
            MutableLiveData<DependentModel>().apply { value = response }
        }
    }

    fun addDependentWithBirthday(selectedDate: Date): LiveData<DependentModel> {
        val dependent = Dependent().apply {
            name = ""
            // Only the birthday is set, formatted in the device's default time zone, and the name
            // stays empty.
            birthday = DateUtils.formatDateInZone(selectedDate, TimeZone.getDefault())
        }
        return createDependent(dependent)
    }

    fun saveDependent(isMissingNames:Boolean, dialogKey:String?, dependents: Dependent?){
        // The add-baby screen name is used only when names are missing, and otherwise an empty
        // string is passed to the helper.
        val screenName = if(isMissingNames){
            "profile_my_baby_add_baby"
        }else{
            ""
        }

        // No repository call happens here: the helper's dialog model is handed to the screen
        // through addResult.
        val result = dependentHelper.createDialogModel(isMissingNames, dialogKey, dependents, screenName)
        addResult.value = result
        segmentApiManager.trackAddAnotherBaby("profile","my_baby_listing")
    }

    private fun createDependent(dependent: Dependent): LiveData<DependentModel> = LiveDataTransformations.switchMap(
        dependentService.saveDependent(dependent, globalData.profile ?: Profile())
    ) { response ->
        if(response.state == State.SUCCEEDED){
            // Unlike the edit dialog, this always tracks under the fixed key "profile" and
            // publishes no added dependent.
            segmentApiManager.trackOnboardingPopup("profile", false)
            markBabyFlowDone()
        }
        removeResult.value = response
        removeResult
    }

    fun trackProfileView(){
        segmentApiManager.trackDeleteBabyPopup()
    }

    class MyBabyViewModelFactory @Inject constructor(
        private val dependentHelper: DependentFormHelper,
        private val segmentApiManager : AnalyticsTracker,
        private val dependentService: DependentRepository,
        private val profileBabyFlowData: DependentPreferences,
        private val globalData: SplashState
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so an unchecked cast hands back this view model for any
            // requested type.
            return MyBabyViewModel(dependentHelper, segmentApiManager, dependentService,profileBabyFlowData, globalData) as T
        }
    }

}
