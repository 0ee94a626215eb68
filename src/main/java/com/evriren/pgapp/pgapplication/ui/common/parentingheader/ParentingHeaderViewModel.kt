/*
 * Holds the parenting header's selected dependent and the LiveData flows that report it to the UI.
 * mappedDependentState maps the shared selection from ParentingHubDependent and tags it CHANGED.
 * getDependentStateLiveData reloads profiles whenever notifyDependentAddedOrUpdated fires and tags
 * the picked dependent ADDED_OR_UPDATED. The selection lives in a plain field, a private
 * MediatorLiveData and ParentingHubDependent, which updateSelectedDependent sets together.
 * getDependentStateLiveData must run before notifyDependentAddedOrUpdated or
 * isDependentAddedUpdated, because it creates the lateinit trigger they use.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingScreenTextProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.DependentHeaderFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingExploreFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomeCard
import com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomePresenter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics
import com.evriren.pgapp.pgapplication.ui.parentinghub.topbar.TopBarMapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.topbar.TopBarModel
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.ScreenNameMissing
import com.pg.analytics.Titled
import com.pg.api.service.ProfileService
import com.pg.daos.ApiResultStateWithData
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.dialog.BabyDialogConfig
import com.pg.service.dependent.dialog.BabyDialogMode

import javax.inject.Inject

class ParentingHeaderViewModel(
  private val dependentHelper: DependentFormHelper,
  private val segmentApiManager: AnalyticsTracker,
  private val parentingHubDependent: ParentingHubDependent,
  private val parentingTopBarModelFactory: TopBarMapper,
  private val personalizedWelcomeModelFactory: PersonalizedWelcomePresenter,
  private val profileService: ProfileService,
  private val parentingV3ConfigProvider: ParentingHubConfigProvider,
  private val parentingScreenTitleProvider: ParentingScreenTextProvider,
  private val parentingAnalyticsProvider: ParentingHubAnalytics
) : ViewModel() {

  private var listener: PersonalizedWelcomeCard? = null
  /**
   * Synchronous copy of the selection read by createDependentDialog, showPersonalizedWelcome and
   * chooseMatchingDependent; setSelectedDependent changes only this, so it can differ from the
   * LiveData copies.
   */
  private var selectedDependent: Dependent? = null
  /**
   * Mirrors updateSelectedDependent, and is set to null when a profile has no valid dependents or
   * the shared selection becomes null.
   */
  private val selectedDependentLiveData = MediatorLiveData<Dependent?>()
  /**
   * Replaced on each getDependentStateLiveData call, so a mediator returned earlier stops
   * receiving notifications; reading it before the first call throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var dependentAddedUpdatedLiveData: MediatorLiveData<Boolean>

  class ViewModelFactory @Inject constructor(
    private val dependentHelper: DependentFormHelper,
    private val segmentApiManager: AnalyticsTracker,
    private val parentingHubDependent: ParentingHubDependent,
    private val parentingTopBarModelFactory: TopBarMapper,
    private val personalizedWelcomeModelFactory: PersonalizedWelcomePresenter,
    private val profileService: ProfileService,
    private val parentingV3ConfigProvider: ParentingHubConfigProvider,
    private val parentingScreenTitleProvider: ParentingScreenTextProvider,
    private val parentingAnalyticsProvider: ParentingHubAnalytics
  ) : ViewModelProvider.Factory {
    // modelClass is ignored; this always builds a ParentingHeaderViewModel and casts it to T.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ParentingHeaderViewModel(
          dependentHelper,
          segmentApiManager,
          parentingHubDependent,
          parentingTopBarModelFactory,
          personalizedWelcomeModelFactory,
          profileService,
          parentingV3ConfigProvider,
          parentingScreenTitleProvider,
          parentingAnalyticsProvider
      ) as T
    }
  }

  private fun sendSegmentScreenView(screenName: String) {
    segmentApiManager.trackCtaEditBaby(screenName,screenName)
  }

  private fun sendSegmentTrack(screenName: String) {
    segmentApiManager.trackAddAnotherBaby(screenName, screenName)
  }

  /**
   * Returns null for a null profile or an empty valid list; only the empty case clears
   * selectedDependentLiveData, and neither case touches the field or ParentingHubDependent.
   */
  private fun pickDependent(profile: Profile?): Dependent? {

    profile?.let {
      val babies = parentingHubDependent.getValidListOfDependents(it.dependents)

      if (babies.isNotEmpty()) {
        return chooseMatchingDependent(babies)
      } else {
        selectedDependentLiveData.value = null
      }
    }
    return null
  }

  /**
   * Keeps the current selection if a dependent with the same id is still listed, taking the list's
   * object, else falls back to the first: selected id 7 in [3, 7] keeps 7, in [3, 5] picks 3.
   * Needs a non-empty list, which pickDependent guarantees.
   */
  private fun chooseMatchingDependent(babies: List<Dependent>): Dependent{
      selectedDependent?.let { selected ->
        babies.forEach {
          if (it.id == selected.id) {
            updateSelectedDependent(it)
            return it
          }
        }
      }
    updateSelectedDependent(babies[0])
    return babies[0]
  }

  private fun getSelectedDependentLiveData(): LiveData<Dependent?> {
    return parentingHubDependent.selectedDependent
  }

  fun getDependentStateLiveData(): LiveData<ApiResultStateWithData> {

    val mediatorLiveData = MediatorLiveData<ApiResultStateWithData>()

    dependentAddedUpdatedLiveData = MediatorLiveData<Boolean>()

    // Only a true emission starts a reload; false or null is ignored.
    mediatorLiveData.addSource(dependentAddedUpdatedLiveData) { dependnetUpdatedOrAdded ->
      if (dependnetUpdatedOrAdded == true) {
        val profilesFromApi =
          profileService.loadProfiles(false)

        // Each reload adds a new profiles LiveData as another source, so every notification adds
        // one more.
        mediatorLiveData.addSource(profilesFromApi) { profileResult ->
          if (profileResult != null && profileResult.isSuccess && profileResult.profile != null) {
            mediatorLiveData.value = ApiResultStateWithData(
              ApiResultStateWithData.State.SUCCESS,
              ParentingDependent(pickDependent(profileResult.profile),
                DependentChangeType.ADDED_OR_UPDATED))
          } else {
            // FAILURE passes the raw result plus its error text, endpoint and HTTP code to the
            // observer.
            mediatorLiveData.value = ApiResultStateWithData(
              ApiResultStateWithData.State.FAILURE,
              data = profileResult,
              apiResponse = profileResult.errorMessage,
              apiEndpoint = profileResult.endpoint,
              apiStatusCode = profileResult.httpCode
            )
          }
        }
      }
    }

    return mediatorLiveData
  }

  fun showPersonalizedWelcome() {
    personalizedWelcomeModelFactory.markDismissed(selectedDependent)
  }

  fun removeDependent(dependentId: Long) {
    parentingHubDependent.removeDependentFromConfig(dependentId)
  }

  /**
   * Sets only the field and does not publish; updateSelectedDependent also updates the LiveData
   * and ParentingHubDependent.
   */
  fun setSelectedDependent(item: Dependent?) {
    selectedDependent = item
  }

  fun setListener(listener: PersonalizedWelcomeCard) {
    this.listener = listener
  }

  fun logScreenEnter(screenName : String){
    parentingAnalyticsProvider.trackScreenResume(screenName)
  }

  fun logScreenExit(screenName: String){
    parentingAnalyticsProvider.trackScreenEnter(screenName)
  }

  /**
   * Each set value is emitted, so calling this again triggers another profile reload.
   */
  fun notifyDependentAddedOrUpdated() {
    dependentAddedUpdatedLiveData.value = true
  }

  fun createDependentDialog(isAddEvent: Boolean, screenName: String): BabyDialogConfig {

    // Adding gets no model; editing with no selection gets a blank Dependent, otherwise the
    // current selection.
    val dependentToEditModel = when {
      isAddEvent -> null
      selectedDependent == null -> Dependent()
      else -> selectedDependent
    }

    return dependentHelper.createDialogModel(
      isAddEvent,
      BabyDialogMode.PARENTING,
      dependentToEditModel,
      screenName
    )
  }

  fun getScreenTitle(): String? {
    return parentingScreenTitleProvider.getTitle()
  }

  /**
   * Two known fragments map to fixed names; any other Titled is logged as ScreenNameMissing and
   * yields null.
   */
  fun resolveScreenName(screenNameProvider: Titled) : String?{
    when(screenNameProvider){
      is ParentingExploreFragment -> return "parenting_homefeed"
      is DependentHeaderFragment -> return "parenting"
      else  -> {
        Logger.warnException("UI",
          ScreenNameMissing(screenNameProvider.javaClass.simpleName, null))
        return null
      }
    }
  }

  fun getSelectedDependent(): Dependent? {
    return selectedDependent
  }

  /**
   * Each read builds a new mapped LiveData, so observe one instance. The mapping runs only while
   * it is observed: a non-null value updates the field, while null clears just the private
   * LiveData and leaves the field on the previous dependent.
   */
  val mappedDependentState: LiveData<ParentingDependent>
    get() = LiveDataTransformations.map(getSelectedDependentLiveData()) { dependent ->
      if ( dependent != null) {
        selectedDependent = dependent
      }else {
        selectedDependentLiveData.value = null
      }
      ParentingDependent(dependent,
        status = DependentChangeType.CHANGED)
    }

  fun getListener(): PersonalizedWelcomeCard? {
    return listener
  }

  fun multiply(layoutWeight: Int, baselineHeight: Int) : Int {
    return layoutWeight.times(baselineHeight)
  }

  fun getTopBarModel(selectedDependent: Dependent?, screenNameProvider: Titled): TopBarModel{

    val topbarModel = parentingTopBarModelFactory.buildTopBar(selectedDependent)

      return topbarModel
  }

  /**
   * False until notifyDependentAddedOrUpdated runs, then stays true since nothing here sets false;
   * throws before getDependentStateLiveData.
   */
  fun isDependentAddedUpdated() = true == dependentAddedUpdatedLiveData.value

  /**
   * true sends the add-another event, false the edit event, each passing screenName as both
   * arguments.
   */
  fun trackScreen(shouldTrack: Boolean, screenName: String){
    if(shouldTrack){
      sendSegmentTrack(screenName)
    }else{
      sendSegmentScreenView(screenName)
    }
  }

  fun updateSelectedDependent(dependent: Dependent?) {
    // Setting a LiveData value must happen on the main thread, so this method and pickDependent,
    // which calls it, must too.
    selectedDependentLiveData.value = dependent
    selectedDependent = dependent
    parentingHubDependent.setSelectedParentingHubDependent(dependent)
  }
}
