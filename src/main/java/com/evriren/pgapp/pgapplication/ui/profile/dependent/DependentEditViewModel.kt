/*
 * Drives the add and edit baby dialog by turning user input into Dependent objects, sending them
 * through DependentRepository and publishing each outcome while reporting analytics events. Before
 * building, validating or updating, dialogState must hold the dependent being edited and its
 * screen name, because buildUpdatedDependent, isNameCleared, getGenderDisplay, getDialogKey and
 * updateDependent all read it. saveNewDependent and updateDependent write to the same saveResult
 * and return it, so an observer of either sees the latest result of both. After a successful save
 * or edit, addedDependent carries the dependent the screen should show.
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
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.ScreenNameMissing
import com.pg.api.model.utilities.DateUtils
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.DependentModel
import com.pg.service.dependent.DependentRepository
import com.pg.service.dependent.dialog.BabyDialogConfig

import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

class DependentEditViewModel(
    private val dependentHelper: DependentFormHelper,
    private val segmentApiManager: AnalyticsTracker,
    private val apiUtils: DeviceInfoProvider,
    private val validatorUtils: FormValidator,
    private val dependentService: DependentRepository,
    private val profileBabyFlowData: DependentPreferences,
    private val globalData: SplashState
) : ViewModel() {

    /**
     * A single instance is shared by saves and updates and is returned from both saveNewDependent
     * and updateDependent.
     */
    val saveResult = MutableLiveData<DependentModel>()
    val addedDependent = MutableLiveData<Dependent>()
    /**
     * This class only reads it, so the caller must set it before any edit-related call.
     */
    var dialogState: BabyDialogConfig = BabyDialogConfig()
    var dialogDismissed = MutableLiveData<Any>()
        private set
    var events = MutableSharedFlow<Any>()
        private set

    fun createDependentWithBirthday(selectedDate: Date): LiveData<DependentModel> {
        val dependent = Dependent().apply {
            name = ""
            // Only the birthday is set, formatted in the device's default time zone, and the name
            // stays empty.
            birthday = DateUtils.formatDateInZone(selectedDate, TimeZone.getDefault())
        }
        return saveNewDependent(dependent)

    }

    fun saveNewDependent(dependent: Dependent): LiveData<DependentModel> {
        // An empty Profile is passed when the shared state has no profile yet.
        return LiveDataTransformations.switchMap(
            dependentService.saveDependent(dependent, globalData.profile ?: Profile())
        ) { newResult ->
            if(newResult.state == State.SUCCEEDED){
                // The dialog key may be null when the screen name is missing, and in that case a
                // warning is logged first.
                segmentApiManager.trackOnboardingPopup(getDialogKey(), false)
                collectNewDependent(result = newResult)
            }
            // This runs for every state, including failures, so observers see errors too.
            saveResult.value = newResult
            saveResult
        }
    }

    private fun collectNewDependent(result: DependentModel) {
        val oldDependents = result.preCallDependents
        // A dependent counts as new when its id is not among the pre-call ids. For example, pre
        // ids [1, 2] and post ids [1, 2, 3] give [3]. A null id matches any null id in the old
        // list.
        val newDependent = result.postCallDependents.filterNot { it?.id in oldDependents.map { it?.id } }
        if (newDependent.isNotEmpty()) {
            // Only the first new dependent is published, and nothing is posted when the lists hold
            // the same ids.
            addedDependent.postValue(newDependent[0])
        }
    }

    fun setBabyFlowDone() {
        profileBabyFlowData.setBabyAddedSuccess(true)
    }

    fun validateField(field: String?) = validatorUtils.validateFullName(field)

    fun getGenderDisplay(): String = apiUtils.getGenderLabel(dialogState.dependent.gender, true)

    fun getDialogKey(): String? {
        val dialogKey = dialogState.screenName
        if(dialogKey!=null){
            return dialogKey
        }
        // This is logged as a warning, and callers then pass the null key on to the trackers.
        Logger.warnException("UI", ScreenNameMissing(DependentFragment::class.java.simpleName, null))
        return null
    }

    fun buildUpdatedDependent(name: String?, dateSelectedBirthday: Date?, genderInput: String?): Dependent {
        Logger.debug("DependentViewModel", "getUpdatedDependent")
        // The dependent currently in dialogState is the base, and the helper applies the given
        // name, birthday and gender to it.
        return dependentHelper.buildUpdatedDependent(dialogState.dependent, name , dateSelectedBirthday, genderInput)
    }

    /**
     * True only when an existing name is being erased. For example, "Ava" to "" gives true, but ""
     * to "" gives false.
     */
    fun isNameCleared(name: String): Boolean =
        dialogState.dependent.name.isNotEmpty() && name.isEmpty()

    fun trackDependentSaved(){
        segmentApiManager.trackScreenViewedByName(getDialogKey())
    }

    fun sendEvent(key: String?) {
        segmentApiManager.trackAddDueDate(key)
    }

    fun updateDependent(updateDependent: Dependent): LiveData<DependentModel> {
        return LiveDataTransformations.switchMap(
            dependentService.updateDependent(dialogState.dependent, updateDependent, globalData.profile)
        ) {
            if (it.state == State.SUCCEEDED) {
                // Both snapshots are asserted non-null, so a successful result without them throws
                // NullPointerException here.
                val preChanges = it.preCallDependent!!
                val postChanges = it.postCallDependent!!
                // show what was saved/update in segment ...
                val detectedChanges = dependentHelper.detectChanges(preChanges, postChanges)
                segmentApiManager.trackBabyEdited(
                    detectedChanges.isBirthdayUpdated,
                    detectedChanges.isNameUpdated,
                    detectedChanges.isGenderUpdated,
                    getDialogKey()
                )
                saveResult.value = it
                // The caller's edited Dependent is posted, not the repository's postCallDependent.
                addedDependent.postValue(updateDependent)

            } else if(it.state == State.FAILED) {
                // The result is rebuilt with only state and errors, and every other field of the
                // repository result is dropped.
                saveResult.value = DependentModel(state = State.FAILED, errors = it.errors)
            }
            // Any state other than SUCCEEDED or FAILED leaves saveResult unchanged but still
            // returns it.
            saveResult
        }
    }




    class DependentEditViewModelFactory @Inject constructor(
        private val dependentHelper: DependentFormHelper,
        private val segmentApiManager: AnalyticsTracker,
        private val apiUtils: DeviceInfoProvider,
        private val validatorUtils: FormValidator,
        private val dependentService: DependentRepository,
        private val profileBabyFlowData: DependentPreferences,
        private val globalData: SplashState
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so an unchecked cast hands back this view model for any
            // requested type.
            return DependentEditViewModel(dependentHelper, segmentApiManager, apiUtils, validatorUtils, dependentService,profileBabyFlowData, globalData) as T
        }
    }
}
