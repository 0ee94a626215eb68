/*
 * Runs a diaper size survey one step at a time and reports it to analytics. loadSurveyQuestions
 * fetches the survey, and onSurveyResponse stores it and sorts its questions and answers by
 * numeric order. The screen then moves currentIndex through the questions and then through three
 * baby info steps: first, measurement and summary. A selected answer that carries a new journey
 * type swaps the remaining questions for that journey's questions. Picker choices go into
 * selectedOptions, and syncSelectedOptions copies them into the fields registered in
 * formFieldDataMap. submitQuestionnaire then reads those fields and every selected answer into one
 * request.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.FormFieldData
import com.evriren.pgapp.api.models.FormFieldOptions
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.AnsweredQuestionnaire
import com.evriren.pgapp.api.requests.DSTSubmitQuestionnaireRequest
import com.evriren.pgapp.api.requests.DSTSurveyQuestionsAnswersRequest
import com.evriren.pgapp.api.responses.diapersizetracker.Answer
import com.evriren.pgapp.api.responses.diapersizetracker.DSTSubmitQuestionnaireResponse
import com.evriren.pgapp.api.responses.diapersizetracker.DSTSurveyQuestionsAnswersResponse
import com.evriren.pgapp.api.responses.diapersizetracker.DependentRecommendation
import com.evriren.pgapp.api.responses.diapersizetracker.Question
import com.evriren.pgapp.api.responses.diapersizetracker.RecommendedProducts
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.getBirthDate
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.unescapeUnicode
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.api.model.utilities.DateUtils
import com.pg.daos.ApiResultStateWithData
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.DependentModel
import com.pg.service.dependent.DependentRepository
import com.pg.service.dependent.dialog.BabyDialogConfig
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.comparisons.compareValues

/**
 * Holds all survey progress in memory. questions, currentIndex, surveyResponse and the two maps
 * are plain fields that are changed from the screen's calls, so the step queries only give correct
 * results after the survey has loaded.
 */
class DiaperSizeTrackerViewModel(
    private val segmentApiManager: AnalyticsTracker,
    private val pgRepository: PgRepository,
    private val dependentHelper: DependentFormHelper,
    private val dependentService: DependentRepository,
    private val dstConfigProvider: MyBabyFeedConfig,
    private val translationManager: TranslationStore,
    private val apiUtils: DeviceInfoProvider,
    private val diaperSizeTrackerHelper: DiaperSurveyEligibilityManager,
    private val globalData: SplashState,
    private val parentingHubDependent: ParentingHubDependent,
    private val marketMapper: RegionChecker,
    private val oktaManager: OktaAuthManager,
    private val priceSpiderFlowConfigurationProvider: PriceSpiderFlowConfig
) : ViewModel() {

    /**
     * Set only through setDependent. The request and analytics code converts its id with
     * toString(), so when no dependent is set the id sent is the text "null".
     */
    private var dependent: Dependent? = null
    /**
     * The last successful survey response. Its full question list is the pool that
     * getQuestionsForType filters. Its currentJourneyType is overwritten whenever a selected
     * answer switches the journey. isSurveyMissing reports whether it is set, and resetState sets
     * it back to null.
     */
    private var surveyResponse: DSTSurveyQuestionsAnswersResponse? = null
    /**
     * Zero-based step position. Values 0 to count-1 are survey questions, count is the first info
     * step, count+1 is the measurement step and count+2 is the summary step. With 4 questions, the
     * summary step is reached at index 6.
     */
    private var currentIndex: Int = 0
    /**
     * The sorted working copy of the questions. Unlike surveyResponse.questions, it is trimmed and
     * extended when the journey type changes, and submitQuestionnaire reads answers only from this
     * list.
     */
    private var questions: MutableList<Question>? = null
    // Backing data for UI state tracking
    private val dependentLiveData = MutableLiveData<DependentModel>()
    private val questionsState = SingleLiveEvent<Boolean>()
    private val pickerState = SingleLiveEvent<Any>()
    // Maps UI form field keys to their backing data and selected option state.
    private val formFieldDataMap = HashMap<String, FormFieldData>()
    /**
     * Pending picker choices, keyed by the same field keys as formFieldDataMap. They stay here
     * until syncSelectedOptions copies them into the matching registered fields.
     */
    private val selectedOptions = HashMap<String, FormFieldOptions>()

    /**
     * Receives its dependencies by injection and passes them to the view model's constructor in
     * the same order.
     */
    class Factory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
        private val pgRepository: PgRepository,
        private val dependentHelper: DependentFormHelper,
        private val dependentService: DependentRepository,
        private val diaperSizeTrackerConfigurationProvider: MyBabyFeedConfig,
        private val translationManager: TranslationStore,
        private val apiUtils: DeviceInfoProvider,
        private val diaperSizeTrackerHelper: DiaperSurveyEligibilityManager,
        private val globalData: SplashState,
        private val parentingHubDependent: ParentingHubDependent,
        private val marketMapper: RegionChecker,
        private val oktaManager: OktaAuthManager,
        private val priceSpiderFlowConfigurationProvider: PriceSpiderFlowConfig
    ) : ViewModelProvider.Factory {
        // create ignores modelClass and always builds a DiaperSizeTrackerViewModel. The generic
        // cast to T cannot be checked, which is why the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiaperSizeTrackerViewModel(
                segmentApiManager,
                pgRepository,
                dependentHelper,
                dependentService,
                diaperSizeTrackerConfigurationProvider,
                translationManager,
                apiUtils,
                diaperSizeTrackerHelper,
                globalData,
                parentingHubDependent,
                marketMapper,
                oktaManager,
                priceSpiderFlowConfigurationProvider
            ) as T
        }
    }
    /**
     * Reads the synced selection of a registered field for the request. Date of birth sends the
     * option's display title, while every other field sends its value. A missing field, a missing
     * selection or a null text gives "".
     */
    private fun getFieldValue(key: String): String {
        val selectedOption = getSelectedOptionByKey(key)
        if (selectedOption != null) {
            val fieldValue = if (key == FIELD_DATE_OF_BIRTH) {
                selectedOption.title
            } else {
                selectedOption.value
            }
            if (fieldValue != null) {
                return fieldValue
            }
        }
        return ""
    }
    /**
     * Adds a field's choice to an analytics string only when the field has analytics enabled and a
     * synced selection. Otherwise the string comes back unchanged, so skipped fields add no comma.
     */
    private fun appendFieldValue(key: String, currentValue: String): String {
        val selectedOption = getAnalyticsOption(key)
        return if (selectedOption != null) {
            val valueToAppend = if (key == FIELD_DATE_OF_BIRTH) {
                selectedOption.title
            } else {
                selectedOption.value
            }
            // Append the extracted value to the current string
            joinWithComma(currentValue, valueToAppend.nullToEmpty())
        } else {
            currentValue
        }
    }
    /**
     * Comma-joins without a leading comma. ("", "a") gives "a" and ("a", "b") gives "a,b". An
     * empty value still adds its comma: ("a", "") gives "a,".
     */
    private fun joinWithComma(currentValue: String, value: String): String {
        return if (currentValue.isNotEmpty()) "$currentValue,$value" else value
    }
    private fun hasJourneyType(answer: Answer): Boolean {
        return answer.journeyType.isNonEmpty()
    }
    /**
     * A successful response with non-null data is stored, and its questions are sorted into the
     * working list. A failed response, or a successful one with null data, becomes a failure
     * result carrying the error text, endpoint and status code.
     */
    private fun onSurveyResponse(response: ApiResponse<*>): ApiResultStateWithData {
        if (response.isSuccessful) {
            val data = response.data
            if (data != null) {
                val model = response.data as DSTSurveyQuestionsAnswersResponse
                surveyResponse = model
                // A response without questions leaves an empty working list. The step checks then
                // place the first info step at index 0.
                val allQuestions = model.questions ?: arrayListOf()
                val sortedQuestions = sortQuestionsAndAnswers(allQuestions)
                questions = sortedQuestions
                return ApiResultStateWithData.success(response.data as Any)
            }
        }
        return ApiResultStateWithData.failure(response, response.errorResponseString, response.endpoint, response.getApiStatusCode())
    }
    /**
     * Re-runs onDependentChanged for every model the dependent repository emits.
     */
    private fun createDependentMap(): LiveData<DependentModel> {
        return LiveDataTransformations.switchMap(dependentService.get(), ::onDependentChanged)
    }
    /**
     * A missing previous journey type counts as "", so any non-empty new type counts as a change.
     */
    private fun isJourneyTypeChanged(newJourneyType: String): Boolean {
        val previousJourneyType = surveyResponse?.currentJourneyType.nullToEmpty()
        return newJourneyType != previousJourneyType
    }
    /**
     * postValue delivers the model later, on the main thread. The same dependentLiveData instance
     * is returned every time, so observers stay attached across changes.
     */
    private fun onDependentChanged(model: DependentModel): LiveData<DependentModel> {
        dependentLiveData.postValue(model)
        return dependentLiveData
    }
    /**
     * Gives the synced selection only for registered fields marked for analytics; every other case
     * gives null.
     */
    private fun getAnalyticsOption(key: String): FormFieldOptions? {
        val formFieldData = formFieldDataMap[key]
        return if (formFieldData != null && formFieldData.isAnalyticsEnabled
        ) formFieldData.selectedFormFieldOption
        else null
    }
    /**
     * Gives 0 before the survey has loaded. All step checks depend on this count.
     */
    private fun getQuestionCount(): Int {
        return questions?.size ?: 0
    }
    /**
     * show_slider is reported only when the recommendation screen is turned off.
     * trackResultProperties then adds the size-model fields and per-product fields and sends the
     * event.
     */
    private fun trackRecommendationResult(response: DSTSubmitQuestionnaireResponse) {
        val properties = EventPropertyMap()
        val recommendedSizeNumber = response.recommendedSizeInt
        properties[ATTR_RECOMMENDED_SIZE_NUMBER] = recommendedSizeNumber?.toString()
        properties[AT_DEPENDENT_ID] = dependent?.id.toString()
        if (!dstConfigProvider.isRecommendationScreenEnabled) {
            properties[ATTR_SHOW_SLIDER] = response.slider
        }
        properties[ATTR_MODEL_USED] = response.model.nullToEmpty()
        trackResultProperties(properties, response)
    }
    private fun trackQuestionEvent(screenTitle: String, answer: String, dependentId: String?) {
        segmentApiManager.trackSurveyAnswered(screenTitle, answer, dependentId)
    }
    private fun getPriceSpiderVariation(): String {
        return priceSpiderFlowConfigurationProvider.getDstRecommendationVariant()
    }
    private fun getDependentBirthDate(): Date? {
        return dependent?.let { it.getBirthDate() }
    }
    private fun getDependentGenderLabel(): String {
        // Uses a non-null assertion, so setDependent must have been called before any gender label
        // is shown from the dependent.
        return apiUtils.getGenderLabel(dependent!!.gender, true)
    }
    /**
     * index and question refer to the same element. Each question's answers are replaced by a
     * sorted copy in place, and then a new list of the questions, sorted by order, is returned.
     * The caller's list keeps its original order.
     */
    private fun sortQuestionsAndAnswers(allQuestions: List<Question>): MutableList<Question> {
        for ((index, question) in allQuestions.withIndex()) {
            val currentQuestion = allQuestions[index]
            currentQuestion.answers = question.answers?.sortedWith(AnswerOrderComparator())
        }
        return allQuestions.sortedWith(QuestionOrderComparator()).toMutableList()
    }
    private fun getPickerOption(key: String): FormFieldOptions? {
        return selectedOptions[key]
    }
    private fun isFieldVisible(field: FormFieldData): Boolean {
        return !field.isHidden
    }
    /**
     * The incoming model is ignored. Every switch ends at the one shared dependentLiveData.
     */
    private fun getDependentLiveDataFor(model: DependentModel): LiveData<DependentModel> {
        return dependentLiveData
    }
    /**
     * Only an answer that carries a journey type different from the current one acts. Form fields
     * are then cleared so they can be registered again, and the remaining questions are rebuilt
     * for the new journey.
     */
    private fun onAnswerSelected(answer: Answer) {
        val journeyType = answer.journeyType.nullToEmpty()
        if (hasJourneyType(answer) && isJourneyTypeChanged(journeyType)) {
            clearFormFields()
            surveyResponse?.currentJourneyType = journeyType
            trimQuestionsForJourney(journeyType)
        }
    }
    // Drops the questions after the current one and appends those of the new journey type
    private fun trimQuestionsForJourney(journeyType: String) {
        val currentQuestions = questions
        if (currentQuestions != null) {
            // Example: with 5 questions and currentIndex 1, positions 4, 3 and 2 are reset and
            // removed. Removing from the end keeps the lower positions valid during the loop. When
            // the current question is the last one, nothing is removed before the new journey's
            // questions are appended.
            val lastIndex = currentQuestions.lastIndex
            val nextIndex = currentIndex + 1
            if (nextIndex <= lastIndex) {
                for (i in lastIndex downTo nextIndex) {
                    val question = currentQuestions[i]
                    question.reset()
                    currentQuestions.removeAt(i)
                }
            }
            currentQuestions.addAll(getQuestionsForType(journeyType))
        }
    }
    /**
     * The match uses contains, so a question whose type string includes the journey type as a
     * substring is kept. The filtered questions are sorted by numeric order. With no stored
     * response, the result is empty.
     */
    private fun getQuestionsForType(type: String): List<Question> {
        val allQuestions = surveyResponse?.questions
        if (allQuestions != null) {
            return allQuestions
                .filter { it.type != null && it.type!!.contains(type) }
                .sortedWith(QuestionComparator())
        }
        return emptyList()
    }
    fun isPriceSpiderEnabled(): Boolean {
        return priceSpiderFlowConfigurationProvider.isPriceSpiderEnabled()
    }
    /**
     * The first info step shows the screen 1 description; every other step, questions included,
     * shows the screen 2 description.
     */
    fun getBabyDescription(): String? {
        return if (isFirstStep()) {
            getTranslation(DST_BABY_MORE_INFO_SCREEN_1_DESCRIPTION_KEY).toString()
        } else {
            getTranslation(DST_BABY_MORE_INFO_SCREEN_2_DESCRIPTION_KEY).toString()
        }
    }
    /**
     * Example: with 3 questions, 3 + 3 = 6, so this is true when currentIndex is 5.
     */
    fun isSummaryStep(): Boolean {
        return currentIndex + 1 == getQuestionCount() + SUMMARY_INDEX_OFFSET
    }
    /**
     * True only when both the weight and height picker entries exist and are both marked optional.
     * A missing entry counts as not optional.
     */
    fun areBabyMeasurementsOptional(): Boolean {
        val weight = getPickerOption(FIELD_BABY_WEIGHT)
        val weightOptional= weight?.isOptional ?: false

        val height = getPickerOption(FIELD_BABY_HEIGHT)

        return (height != null && height.isOptional) && weightOptional
    }
    fun isMeasurementStep(): Boolean {
        // With 3 questions, this is true when currentIndex is 4, one step before the summary.
        return currentIndex + 1 == getQuestionCount() + MEASUREMENT_INDEX_OFFSET
    }
    /**
     * A synced date-of-birth selection with a title wins. Otherwise the dependent's stored birth
     * date is formatted in the device's default time zone.
     */
    fun getDateOfBirthText(): String {
        val option = getSelectedOptionByKey(FIELD_DATE_OF_BIRTH)
        if (option != null) {
            val title = option.title
            if (title != null) return title
        }
        return DateUtils.formatDateInZone(getDependentBirthDate(), TimeZone.getDefault())
    }
    /**
     * A synced gender title wins. The fallback label needs a dependent, because
     * getDependentGenderLabel asserts one is set.
     */
    fun getBabyGenderText(): String? {
        val genderValue = getSelectedOptionByKey(FIELD_BABY_GENDER)
        return if (genderValue != null && genderValue.title != null) {
            genderValue.title
        } else getDependentGenderLabel()
    }
    fun isBabyInfoStep(): Boolean {
        return isFirstStep() || isMeasurementStep() || isSummaryStep()
    }
    /**
     * Maps an info popup tag to its translation key. Any tag not listed, including an empty one,
     * gets the mandatory-fields text. getInfoDialogTitleKey must keep the same tags so that title
     * and description match.
     */
    fun getInfoDialogDescriptionKey(popupType: String): String {
        return when (popupType) {
            INFO_TAG_SIZE_UP_RECOMMENDATIONS -> {
                BABY_MUST_SEE_OTHER_SIZE_TRANSLATION_KEY
            }

            INFO_TAG_WEIGHT -> {
                DST_INFO_DIALOG_BABY_WEIGH_DESCRIPTION_KEY
            }

            INFO_TAG_HEIGHT -> {
                DST_INFO_DIALOG_BABY_HEIGHT_DESCRIPTION_KEY
            }

            else -> {
                DST_INFO_DIALOG_MANDATORY_FIELDS_DESCRIPTION_KEY
            }
        }
    }
    /**
     * Returns the config's isQuestionAnswerSubtitleHidden flag unchanged.
     */
    fun isDstFeatureEnabled(): Boolean {
        return dstConfigProvider.isQuestionAnswerSubtitleHidden
    }
    fun getInfoDialogTitleKey(popupType: String): String {
        return when (popupType) {
            INFO_TAG_SIZE_UP_RECOMMENDATIONS -> {
                WHY_RECO_MIGHT_BE_DIFFERENT_KEY
            }

            INFO_TAG_WEIGHT -> {
                DST_INFO_DIALOG_BABY_WEIGH_TITLE_KEY
            }

            INFO_TAG_HEIGHT -> {
                DST_INFO_DIALOG_BABY_HEIGHT_TITLE_KEY
            }

            else -> {
                DST_INFO_DIALOG_MANDATORY_FIELDS_TITLE_KEY
            }
        }
    }
    /**
     * For each answer, copies the live isSelected into isAnswerSavedOnNextClick, which is what
     * resetAnswerSelections restores later. Each selected answer may switch the journey and trim
     * the following questions. This does not disturb the loop, because it walks the answers of a
     * question reference taken beforehand. The selected event titles are comma-joined into one
     * analytics event.
     */
    fun submitCurrentAnswers() {
        val selectedAnswerTitles = StringBuilder()
        val currentQuestion = getCurrentQuestion()
        val answers = currentQuestion.answers
        if (answers != null) {
            for (answer in answers) {
                answer.isAnswerSavedOnNextClick = answer.isSelected
                if (answer.isSelected) {
                    onAnswerSelected(answer)
                    if (selectedAnswerTitles.isNotEmpty()) {
                        selectedAnswerTitles.append(",").append(answer.eventTitle)
                    } else {
                        selectedAnswerTitles.append(answer.eventTitle.nullToEmpty())
                    }
                }
            }
        }
        val eventTitle = currentQuestion.eventTitle.nullToEmpty()
        val dependentId = dependent?.id.toString()
        trackQuestionEvent(eventTitle, selectedAnswerTitles.toString(), dependentId)
    }
    /**
     * The summary step gets the submit label, the measurement step gets the add-measurements
     * label, and every other step gets the common next label.
     */
    fun getNextButtonText(): String {
        return if (isSummaryStep()) {
            translationManager.translate(DST_SUBMIT_BUTTON_KEY)
        } else {
            if (isMeasurementStep()) {
                translationManager.translate(DST_ADD_MY_BABYS_MEASUREMENTS_BUTTON_KEY)
            } else {
                translationManager.translate(DST_COMMON_NEXT_BUTTON_KEY)
            }
        }
    }
    /**
     * Stores a display-only option: it has the placeholder as its title and an empty value, so it
     * sends "" once synced.
     */
    fun setPickerPlaceholder(placeholder: String?, pickerKey: String) {
        val placeholderOption = FormFieldOptions()
        placeholderOption.value = ""
        placeholderOption.title = placeholder
        selectedOptions[pickerKey] = placeholderOption
    }
    fun getProfile(): Profile? {
        return globalData.profile
    }
    /**
     * The profile's dependents that have a birthday; none without a loaded profile.
     */
    fun getValidDependents(): List<Dependent> =
        parentingHubDependent.getValidListOfDependents(getProfile()?.dependents ?: emptyList())
    /**
     * The value is "M" only when the text equals the translated boy label. Any other text,
     * including an empty one, becomes "F".
     */
    fun setPickerSelection(selectedText: String, pickerKey: String) {
        val selectedOption = FormFieldOptions()
        selectedOption.title = selectedText
        selectedOption.value = if (getTranslation(COMMON_BOY_KEY) == selectedText) "M" else "F"
        selectedOptions[pickerKey] = selectedOption
    }
    /**
     * Outside the list, for example on any info step where currentIndex is at least count, this
     * returns a fresh empty Question instead of failing.
     */
    fun getCurrentQuestion(): Question {
        val question = questions?.getOrNull(currentIndex)
        return question ?: Question()
    }
    /**
     * position indexes the visible options stored by registerFormField, which is the order
     * getPickerLabels returns. A position outside them throws. An unregistered key, or a field
     * without options, changes nothing.
     */
    fun selectPickerOption(position: Int, pickerKey: String) {
        val formFieldData = formFieldDataMap[pickerKey]
        if (formFieldData != null) {
            val options = formFieldData.options
            if (options != null) {
                selectedOptions[pickerKey] = options[position]
            }
        }
    }
    fun getCurrentIndex(): Int {
        return currentIndex
    }
    /**
     * Reports the result, clears the stored survey response in the eligibility manager, and makes
     * the surveyed dependent the selected parenting hub dependent.
     */
    fun onSubmitResponse(response: DSTSubmitQuestionnaireResponse) {
        trackRecommendationResult(response)
        diaperSizeTrackerHelper.clearSurveyResponse()
        parentingHubDependent.setSelectedParentingHubDependent(dependent)
    }
    /**
     * The info steps get fixed translated titles. Question steps use the current question's own
     * title, or "" when it has none.
     */
    fun getTitleText(): String? {
        val title = StringBuilder()
        if (isFirstStep()) {
            appendFirstInfoTitle(title)
        } else if (isMeasurementStep()) {
            title.append(getTranslation(DST_IMPROVE_THE_RESULTS_TITLE_KEY))
        } else if (isSummaryStep()) {
            appendSecondInfoTitle(title)
        } else {
            val currentQuestion = getCurrentQuestion()
            title.append(currentQuestion.title.nullToEmpty())
        }
        return title.toString()
    }
    /**
     * The relative model reports a direction code and the absolute model reports the absolute
     * size. Other models add neither. When the recommendation screen is enabled and there are
     * products, each product adds keys that end in its order; for example, order 2 gives
     * recommended_product_type_2. Wipes get an empty size. The plain recommended_size_number key
     * is then removed so that only the per-product sizes stay.
     */
    fun trackResultProperties(properties: EventPropertyMap, response: DSTSubmitQuestionnaireResponse) {
        if (response.model == DST_RELATIVE_SIZE_MODEL) {
            properties[ATTR_RELATIVE_SIZE_RECOMMENDATION] = getSizeDirectionCode(response.recommendedSizeType.nullToEmpty())
        } else if (response.model == DST_ABSOLUTE_SIZE_MODEL) {
            properties[ATTR_ABSOLUTE_SIZE_RECOMMENDATION] = response.recommendedSizeAbsolute.nullToEmpty()
        }
        val products = response.products
        if (products != null && dstConfigProvider.isRecommendationScreenEnabled) {
            for (product in products) {
                val suffix = "_" + product.order
                properties[ATTR_RECOMMENDED_PRODUCT_TYPE + suffix] = product.toggleValue?.lowercase(Locale.ROOT)

                properties[ATTR_RECOMMENDED_SUBBRAND + suffix] = product.brand
                if (product.isWipes()) {
                    properties[ATTR_RECOMMENDED_SIZE_NUMBER + suffix] = ""
                } else {
                    properties[ATTR_RECOMMENDED_SIZE_NUMBER + suffix] = product.recommendedSizeInt.toString() + ""
                }
            }
            properties.remove(ATTR_RECOMMENDED_SIZE_NUMBER)
        }
        segmentApiManager.trackWithScreenViewedCheck(DST_RESULT_PAGE_NAME, properties)
    }
    fun getDstConfig(): MyBabyFeedConfig {
        return dstConfigProvider
    }
    /**
     * Undoes unsaved taps on the current question by restoring each answer to the state saved by
     * the last submitCurrentAnswers.
     */
    fun resetAnswerSelections() {
        val currentQuestion = getCurrentQuestion()
        val answers = currentQuestion.answers
        if (answers != null) {
            for (answer in answers) {
                answer.isSelected = answer.isAnswerSavedOnNextClick
            }
        }
    }
    /**
     * Builds the request from the device locale and the eligibility manager's survey id. Results
     * pass through onSurveyResponse, which stores the survey when the result is successful.
     */
    fun loadSurveyQuestions(): LiveData<ApiResultStateWithData> {
        val locale = apiUtils.getLocale()
        val surveyId = diaperSizeTrackerHelper.surveyId
        val request = DSTSurveyQuestionsAnswersRequest(locale, surveyId)
        return LiveDataTransformations.map(pgRepository.dstSurveyQuestionsAnswers(request) as LiveData<ApiResponse<*>>, ::onSurveyResponse)
    }
    /**
     * Resets only the position and the stored response. questions, formFieldDataMap and
     * selectedOptions keep their contents.
     */
    fun resetState() {
        currentIndex = 0
        surveyResponse = null
    }
    /**
     * Must run before submitQuestionnaire or trackMoreInfoAnswers, because those read only the
     * synced selectedFormFieldOption. Pending keys with no registered field are skipped.
     */
    fun syncSelectedOptions() {
        for ((key, value) in selectedOptions) {
            val formFieldData = formFieldDataMap[key]
            if (formFieldData != null) {
                formFieldData.selectedFormFieldOption = value
            }
        }
    }
    fun getSortedRecommendedProducts(dependentRecommendation: DependentRecommendation): List<RecommendedProducts> {
        val products = dependentRecommendation.products
        return products?.sortedWith(RecommendedProductComparator()) ?: emptyList()
    }
    fun setDependent(dependent: Dependent) {
        this.dependent = dependent
    }
    /**
     * The argument order differs from this method's parameters: createDialogModel takes the date
     * picker type before the dependent and the screen name last.
     */
    fun buildDependentDialogModel(show: Boolean, screenName: String, datePickerTyp: String, dependent: Dependent): BabyDialogConfig {
        return dependentHelper.createDialogModel(show, datePickerTyp, dependent, screenName)
    }
    fun isSurveyIdEmpty(): Boolean {
        return diaperSizeTrackerHelper.surveyId.isEmpty()
    }
    fun getDependentLiveData(): MutableLiveData<DependentModel> {
        return dependentLiveData
    }
    fun isSurveyMissing(): Boolean {
        return surveyResponse == null
    }
    /**
     * Combines field values, config flags, the dependent, locale, survey id and profile into one
     * request. The date is today's date, formatted in the default time zone. userId is "" when no
     * profile is loaded.
     */
    fun submitQuestionnaire(): LiveData<ApiResponse<DSTSubmitQuestionnaireResponse>> {
        val request = DSTSubmitQuestionnaireRequest()
        request.birthDate = getFieldValue(FIELD_DATE_OF_BIRTH)
        request.currentBrand = getFieldValue(FIELD_CURRENT_PAMPERS_DIAPERS)
        request.currentSize = getFieldValue(FIELD_CURRENT_DIAPER_SIZE)
        request.gender = getFieldValue(FIELD_BABY_GENDER)
        if (dstConfigProvider.isProductRecoLogicEnabled) {
            request.productRecoLogic = "new"
        }
        request.currentHeight = getFieldValue(FIELD_BABY_HEIGHT)
        request.currentWeight = getFieldValue(FIELD_BABY_WEIGHT)
        request.whenMeasurementWasTaken = getFieldValue(FIELD_WHEN_BABY_MEASURED)
        request.howWasYourBabyMeasured = getFieldValue(FIELD_HOW_BABY_MEASURED)
        val date = DateUtils.formatDateInZone(Date(), TimeZone.getDefault())
        request.date = date
        request.dependentId = dependent?.id.toString()
        request.dependentIdNumber = dependent?.idNumber.toString()
        val locale = apiUtils.getLocale()
        request.locale = locale
        request.surveyId = diaperSizeTrackerHelper.surveyId
        val profile = getProfile()
        request.userId = profile?.id ?: ""
        request.surveyName = surveyResponse?.title.nullToEmpty()
        // Only questions still in the working list contribute, so questions removed by a journey
        // switch are not sent. Each selected answer becomes one entry that carries both its own
        // data and its question's order and title.
        val questions = this.questions
        if (questions != null) {
            for (question in questions) {
                val answers = question.answers
                if (answers != null) {
                    for (answer in answers) {
                        if (answer.isSelected) {
                            val questionnaire = AnsweredQuestionnaire()
                            questionnaire.answer = answer.title.nullToEmpty()
                            questionnaire.id = answer.id.nullToEmpty()
                            questionnaire.answerOrder = answer.order.nullToEmpty()
                            questionnaire.answerSizing = answer.sizing
                            questionnaire.answerSizingScore = answer.sizingScore
                            questionnaire.journeyType = answer.journeyType
                            questionnaire.order = question.order.nullToEmpty()
                            questionnaire.title = question.title.nullToEmpty()
                            request.questions.add(questionnaire)
                        }
                    }
                }
            }
        }
        return pgRepository.dstSubmitQuestionnaire(request) as LiveData<ApiResponse<DSTSubmitQuestionnaireResponse>>
    }
    fun appendSecondInfoTitle(stringBuilder: StringBuilder) {
        stringBuilder.append(getTranslation(DST_BABY_MORE_INFO_SCREEN_2_TITLE_KEY))
    }
    fun trackScreenView(screenName: String, cta: String) {
        segmentApiManager.trackCtaClicked(screenName, cta)
    }
    fun trackScreenViewWithVariation(screenName: String, cta: String, variation: String) {
        segmentApiManager.trackCtaClickedWithVariation(screenName, cta, variation)
    }
    fun getQuestionsLiveData(): SingleLiveEvent<Boolean> {
        return questionsState
    }
    fun markScreenShown(screenName: String) {
        diaperSizeTrackerHelper.trackLeaveSurveyDialog(screenName)
    }
    /**
     * Returns the display titles in the same order as the stored options, so a list position maps
     * directly to selectPickerOption. An unregistered key gives an empty list.
     */
    fun getPickerLabels(pickerKey: String): MutableList<String> {
        val labels = ArrayList<String>()
        val formFieldData = formFieldDataMap[pickerKey]
        if (formFieldData != null) {
            val options = formFieldData.options
            if (options != null) {
                for (option in options) {
                    labels.add(option.title.nullToEmpty())
                }
            }
        }
        return labels
    }
    /**
     * screen_name defaults to recommended_size and is replaced when a screen name is given.
     */
    fun trackErrorDialogViewed(product: RecommendedProducts, url: String, errorMessage: String, screenName: String?) {
        val properties = EventPropertyMap()
        properties["error_message"] = errorMessage
        properties["screen_name"] = "recommended_size"
        if (screenName != null) {
            properties["screen_name"] = screenName
        }
        properties["sub_brand"] = product.brand
        properties["link_url"] = url
        properties["variation"] = getPriceSpiderVariation()
        properties["variant"] = dstConfigProvider.ctaVariantName
        segmentApiManager.trackWithScreenViewedCheck("Error Dialog Viewed", properties)
    }
    fun getSelectedOptionByKey(pickerKey: String): FormFieldOptions? {
        val formFieldData = formFieldDataMap[pickerKey]
        return formFieldData?.selectedFormFieldOption
    }
    /**
     * link_url is sent only when the price spider flow is enabled. product_type is sent only when
     * the product has a non-empty type, but its value comes from toggleValue, lowercased. Wipes
     * send a null diaper_size; other products send their size as text, for example "4".
     */
    fun trackHomeBuyNowClicked(product: RecommendedProducts, url: String) {
        val properties = EventPropertyMap()
        properties["screen_name"] = "home"
        properties["CTA"] = "dst_buy_now"
        properties["sub_brand"] = product.brand
        if (isPriceSpiderEnabled()) {
            properties["link_url"] = url
        }
        if (product.type.nullToEmpty() != "") {
            properties["product_type"] = product.toggleValue?.lowercase(Locale.ROOT)
        }
        properties["variant"] = getDstConfig().ctaVariantName
        properties["variation"] = getPriceSpiderVariation()
        if (product.isWipes()) {
            properties["diaper_size"] = null
        } else {
            properties["diaper_size"] = "" + product.recommendedSizeInt
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", properties)
    }
    /**
     * The price_spider_widget variant uses the size-specific URL and all other variants use the
     * general product URL. Both are unescaped, and a missing URL becomes "".
     */
    fun getProductUrl(product: RecommendedProducts): String {
        return if (getPriceSpiderVariation() == "price_spider_widget") {
            product.productSizeUrl.nullToEmpty().unescapeUnicode()
        } else {
            product.productUrl.nullToEmpty().unescapeUnicode()
        }
    }
    /**
     * Unlike the home event, product_type here is the product's raw type, not the lowercased
     * toggle value.
     */
    fun trackRecommendedSizeBuyNowClicked(product: RecommendedProducts, url: String) {
        val properties = EventPropertyMap()
        properties["screen_name"] = "recommended_size"
        properties["CTA"] = "dst_buy_now"
        properties["sub_brand"] = product.brand
        if (isPriceSpiderEnabled()) {
            properties["link_url"] = url
        }
        properties["variation"] = getPriceSpiderVariation()
        if (product.type.nullToEmpty() != "") {
            properties["product_type"] = product.type
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", properties)
    }
    /**
     * Gives ten times the percent of count+1 steps passed. Example: with 4 questions and
     * currentIndex 2, 100 / 5 = 20, and 20 × 2 × 10 = 400. The Int conversion drops any fraction.
     */
    fun getProgressPercent(): Int {
        return (100.toDouble() / (getQuestionCount() + 1) * currentIndex * 10).toInt()
    }
    fun trackScreenViewed(screenName: String) {
        segmentApiManager.trackScreenViewed(screenName)
    }
    /**
     * "UpSize" gives "1" and "DownSize" gives "-1". Any other text, including "", gives "0".
     */
    fun getSizeDirectionCode(recommendedCardSize: String): String {
        return if (recommendedCardSize == "UpSize") "1" else if (recommendedCardSize == "DownSize") "-1" else "0"
    }
    fun trackScreenViewedWithAppSection(screenName: String, appSection: String) {
        val properties = EventPropertyMap()
        properties["app_section"] = appSection
        segmentApiManager.trackScreenViewedWithProperties(screenName, properties)
    }
    /**
     * Example: ids "a" and "b" give "a,b". An empty list gives "". A product without an id still
     * adds a comma.
     */
    fun getProductIds(products: List<RecommendedProducts>): String {
        var productIds = ""
        for (product in products) {
            productIds = joinWithComma(productIds, product.productId.nullToEmpty())
        }
        return productIds
    }
    /**
     * The first info step reports size, brand, date of birth and gender. Any other step reports
     * height, weight, how measured and when measured. The innermost call adds its field first, and
     * fields without analytics or a synced choice are left out.
     */
    fun trackMoreInfoAnswers() {
        if (isFirstStep()) {
            val answers = appendFieldValue(
                FIELD_BABY_GENDER,
                appendFieldValue(FIELD_DATE_OF_BIRTH, appendFieldValue(FIELD_CURRENT_PAMPERS_DIAPERS, appendFieldValue(FIELD_CURRENT_DIAPER_SIZE, "")))
            )
            val eventTitle = getTranslation("mpf_current_diaper_info_question_event_title")
            trackQuestionEvent(eventTitle, answers, dependent?.id.toString())
        } else {
            val answers = appendFieldValue(
                FIELD_WHEN_BABY_MEASURED,
                appendFieldValue(FIELD_HOW_BABY_MEASURED, appendFieldValue(FIELD_BABY_WEIGHT, appendFieldValue(FIELD_BABY_HEIGHT, "")))
            )
            val eventTitle = getTranslation("mpf_measurement_info_question_event_title")
            trackQuestionEvent(eventTitle, answers, dependent?.id.toString())
        }
    }
    fun getProductTitles(products: List<RecommendedProducts>): String {
        var productTitles = ""
        for (product in products) {
            productTitles = joinWithComma(productTitles, product.title.nullToEmpty())
        }
        return productTitles
    }
    fun getPickerStateLiveData(): SingleLiveEvent<Any> {
        return pickerState
    }
    /**
     * Only the first registration for a key is kept; later calls for the same key change nothing
     * until clearFormFields runs. Hidden options are dropped. A title comes from the option's own
     * translation key, or else from the common title key with [VALUE] replaced by the option text,
     * or else it is empty. A field without options gets one blank option. The passed formFieldData
     * itself is changed and stored.
     */
    fun registerFormField(formFieldData: FormFieldData, pickerKey: String) {
        if (!formFieldDataMap.containsKey(pickerKey)) {
            val visibleOptions = ArrayList<FormFieldOptions>()
            formFieldData.options?.let { options ->
                for (option in options) {
                    if (!option.shouldHide) {
                        val title = StringBuilder()
                        if (option.title.isNonEmpty()) {
                            title.append(getTranslation(option.title!!))
                        } else if (option.option.isNonEmpty() && formFieldData.commonOptionsTitleKey.isNonEmpty()) {
                            title.append(getTranslation(formFieldData.commonOptionsTitleKey!!).replace(VALUE_PLACEHOLDER, option.option!!))
                        } else {
                            title.append("")
                        }
                        val formFieldOption = FormFieldOptions(title.toString(), "", option.isOptional, option.value)
                        visibleOptions.add(formFieldOption)
                    }
                }
            } ?: run {
                visibleOptions.add(FormFieldOptions(title = "", option = "", value = ""))
            }
            formFieldData.options = visibleOptions
            formFieldDataMap[pickerKey] = formFieldData
        }
    }
    /**
     * An order that is missing or not numeric becomes null. compareValues puts null before any
     * number, so such answers sort first.
     */
    class AnswerOrderComparator : Comparator<Answer?> {
        override fun compare(answer1: Answer?, answer2: Answer?): Int {
            val order1 = answer1?.order?.toIntOrNull()
            val order2 = answer2?.order?.toIntOrNull()
            return compareValues(order1, order2)
        }
    }
    /**
     * Orders the same way as QuestionOrderComparator: numeric order, with missing or non-numeric
     * orders first.
     */
    class QuestionComparator : Comparator<Question?> {
        override fun compare(question1: Question?, question2: Question?): Int {
            val order1 = question1?.order?.toIntOrNull()
            val order2 = question2?.order?.toIntOrNull()
            return compareValues(order1, order2)
        }
    }
    class QuestionOrderComparator : Comparator<Question?> {
        override fun compare(question1: Question?, question2: Question?): Int {
            val order1 = question1?.order?.toIntOrNull()
            val order2 = question2?.order?.toIntOrNull()
            return compareValues(order1, order2)
        }
    }
    /**
     * A missing order counts as 0, so those products sort with any product whose order is 0.
     */
    class RecommendedProductComparator : Comparator<RecommendedProducts?> {
        override fun compare(product1: RecommendedProducts?, product2: RecommendedProducts?): Int {
            val order1 = product1?.order ?: 0
            val order2 = product2?.order ?: 0
            return compareValues(order1, order2)
        }
    }
    fun appendFirstInfoTitle(stringBuilder: StringBuilder) {
        stringBuilder.append(getTranslation(DST_BABY_MORE_INFO_SCREEN_1_TITLE_KEY))
    }
    /**
     * Info steps always count as answered. A question step needs at least one answer selected, and
     * an empty Question has none.
     */
    fun hasAnySelectedAnswer(): Boolean {
        if (isBabyInfoStep()) {
            return true
        }
        val currentQuestion = getCurrentQuestion()
        val answers = currentQuestion.answers
        if (answers != null) {
            for (answer in answers) {
                if (answer.isSelected) {
                    return true
                }
            }
        }
        return false
    }
    fun getDependent(): Dependent? {
        return dependent
    }
    fun isBabyInfoAvailable(): Boolean {
        return diaperSizeTrackerHelper.isSurveyPending
    }
    /**
     * Uses the dependent's name when it is set and non-empty. Otherwise it uses the translated
     * default baby name.
     */
    fun getBabyNameOrDefault(): String {
        return if (dependent != null && dependent!!.name.isNonEmpty()) {
            dependent!!.name!!
        } else {
            getTranslation(DST_BABY_SELECTOR_SCREEN_DUE_BABY_NAME_KEY)
        }
    }
    /**
     * Each visibility check below returns the inverse of the isHidden flag of the config field
     * named in its body. That field, not the method's name, decides the result.
     */
    fun isGenderFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.babyGenderField)
    }
    fun isBirthDateFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.babyHeightField)
    }
    fun isHeightFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.babyWeightField)
    }
    /**
     * Replaces every [BABY_NAME] in the translated text with the baby's name or the default name.
     */
    fun getHeightDescription(): String? {
        val description = getTranslation(DST_IF_YOU_KNOW_BABY_HEIGHT_DESCRIPTION_KEY)
        return description.replace(BABY_NAME_PLACEHOLDER, getBabyNameOrDefault())
    }
    fun isWeightFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.currentDiaperSizeField)
    }
    fun getAccuracyHeading(): String? {
        return getTranslation(DST_GET_MORE_ACCURATE_RESULTS_HEADING_KEY)
    }
    fun isMeasuredFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.currentPampersDiapersField)
    }
    fun isHowMeasuredFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.dateOfBirthField)
    }
    fun isBrandFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.howBabyMeasuredField)
    }
    fun getTranslation(translationKey: String): String {
        return translationManager.translate(translationKey)
    }
    fun isSizeFieldVisible(): Boolean {
        return isFieldVisible(dstConfigProvider.whenBabyMeasuredField)
    }
    /**
     * Chains two switchMaps over the dependent repository. Every path ends at dependentLiveData,
     * so observers see each dependent the repository emits.
     */
    fun getDependentFormLiveData(): LiveData<DependentModel> {
        return LiveDataTransformations.switchMap(createDependentMap(), ::getDependentLiveDataFor)
    }
    /**
     * Sends "new" as the product logic only when the config enables it; otherwise it sends null.
     */
    fun getRecommendationLiveData(): LiveData<ApiResultStateWithData> {
        val productLogic = if (dstConfigProvider.isProductRecoLogicEnabled) "new" else null
        return diaperSizeTrackerHelper.getEligibility(getProfile(), productLogic)
    }
    /**
     * Because the keys are gone afterwards, the next registerFormField call for each key registers
     * its new data.
     */
    fun clearFormFields() {
        formFieldDataMap.clear()
    }
    /**
     * Post-increment: it returns the index before the move, so 2 returns 2 and leaves 3. There is
     * no bounds check, so callers keep the index between 0 and count+2.
     */
    fun nextIndex(): Int {
        return currentIndex++
    }
    fun clearSelectedOptions() {
        selectedOptions.clear()
    }
    /**
     * Returns the old index and then decreases it, with no lower bound.
     */
    fun previousIndex(): Int {
        return currentIndex--
    }
    fun isMarketSupported(): Boolean {
        return marketMapper.isSpain
    }
    fun isFirstStep(): Boolean {
        // Example: with 3 questions, 3 + 1 = 4, so this is true when currentIndex is 3, just past
        // the last question.
        return currentIndex + 1 == getQuestionCount() + FIRST_STEP_INDEX_OFFSET
    }
    fun isOptionalMarket(): Boolean {
        return marketMapper.isPortugal
    }
    /**
     * Each constant carries a string key.
     */
    enum class RecommendationType(val key: String){
        NO_RECOMMENDATION("no_reco"),
        RECOMMENDATION_EXPIRED("reco_expired"),
        PRENATAL_RECOMMENDATION("prenatal_reco"),
        NEWBORN_RECOMMENDATION("newborn_reco"),
        SIZE_UP("size_up"),
        SIZE_DOWN("size_down"),
        SAME_SIZE("same_size")
    }
    /**
     * The field keys below are shared by formFieldDataMap and selectedOptions, and they connect
     * registration, picker input, syncing and the request fields.
     */
    companion object {
        private const val FIELD_DATE_OF_BIRTH = "fieldDateOfBirth"
        private const val FIELD_BABY_GENDER = "fieldBabyGender"
        private const val FIELD_BABY_WEIGHT = "fieldBabyWeight"
        private const val FIELD_BABY_HEIGHT = "fieldBabyHeight"
        private const val FIELD_CURRENT_PAMPERS_DIAPERS = "fieldCurrentPampersDiapers"
        private const val FIELD_CURRENT_DIAPER_SIZE = "fieldCurrentDiaperSize"
        private const val FIELD_WHEN_BABY_MEASURED = "fieldWhenBabyMeasured"
        private const val FIELD_HOW_BABY_MEASURED = "fieldHowBabyMeasured"

        // Step positions after the last survey question
        private const val FIRST_STEP_INDEX_OFFSET = 1
        private const val MEASUREMENT_INDEX_OFFSET = 2
        private const val SUMMARY_INDEX_OFFSET = 3

        /**
         * Both dialog key lookups match these tags.
         */
        private const val INFO_TAG_SIZE_UP_RECOMMENDATIONS = "info_recommendations"
        private const val INFO_TAG_WEIGHT = "info_weight"
        private const val INFO_TAG_HEIGHT = "info_height"

        private const val DST_BABY_MORE_INFO_SCREEN_1_DESCRIPTION_KEY = "dst_baby_more_info_screen_1_description"
        private const val DST_BABY_MORE_INFO_SCREEN_2_DESCRIPTION_KEY = "dst_baby_more_info_screen_2_description"
        private const val DST_BABY_MORE_INFO_SCREEN_1_TITLE_KEY = "dst_baby_more_info_screen_1_title"
        private const val DST_BABY_MORE_INFO_SCREEN_2_TITLE_KEY = "dst_baby_more_info_screen_2_title"
        private const val BABY_MUST_SEE_OTHER_SIZE_TRANSLATION_KEY = "mpf_recommendation_perfect_size_can_differ"
        private const val DST_INFO_DIALOG_BABY_WEIGH_DESCRIPTION_KEY = "dst_info_dialog_baby_weigh_description"
        private const val DST_INFO_DIALOG_BABY_HEIGHT_DESCRIPTION_KEY = "dst_info_dialog_baby_height_description"
        private const val DST_INFO_DIALOG_MANDATORY_FIELDS_DESCRIPTION_KEY = "dst_info_dialog_mandatory_fields_description"
        private const val WHY_RECO_MIGHT_BE_DIFFERENT_KEY = "mpf_recommendation_why_different_size"
        private const val DST_INFO_DIALOG_BABY_WEIGH_TITLE_KEY = "dst_info_dialog_baby_weigh_title"
        private const val DST_INFO_DIALOG_BABY_HEIGHT_TITLE_KEY = "dst_info_dialog_baby_height_title"
        private const val DST_INFO_DIALOG_MANDATORY_FIELDS_TITLE_KEY = "dst_info_dialog_mandatory_fields_title"
        private const val DST_SUBMIT_BUTTON_KEY = "dst_submit_button"
        private const val DST_ADD_MY_BABYS_MEASUREMENTS_BUTTON_KEY = "dst_add_my_babys_measurements_button"
        private const val DST_COMMON_NEXT_BUTTON_KEY = "dst_common_next_button"
        private const val COMMON_BOY_KEY = "common_boy"
        private const val DST_IMPROVE_THE_RESULTS_TITLE_KEY = "dst_improve_the_results_title"
        private const val DST_BABY_SELECTOR_SCREEN_DUE_BABY_NAME_KEY = "dst_baby_selector_screen_due_baby_name"
        private const val DST_IF_YOU_KNOW_BABY_HEIGHT_DESCRIPTION_KEY = "dst_if_you_know_baby_height_description"
        private const val DST_GET_MORE_ACCURATE_RESULTS_HEADING_KEY = "dst_get_more_accurate_results_heading"

        /**
         * Text placeholders that are replaced in translated strings: the baby name in the height
         * description, and the option text in common option titles.
         */
        private const val BABY_NAME_PLACEHOLDER = "[BABY_NAME]"
        private const val VALUE_PLACEHOLDER = "[VALUE]"

        /**
         * Compared with response.model to choose which size recommendation is reported.
         */
        private const val DST_RELATIVE_SIZE_MODEL = "relative_model"
        private const val DST_ABSOLUTE_SIZE_MODEL = "absolute_model"
        private const val DST_RESULT_PAGE_NAME = "Diaper Size Tracker Questionnaire Result"

        private const val ATTR_RELATIVE_SIZE_RECOMMENDATION = "relative_size_recommendation"
        private const val ATTR_ABSOLUTE_SIZE_RECOMMENDATION = "absolute_size_recommendation"
        private const val ATTR_RECOMMENDED_PRODUCT_TYPE = "recommended_product_type"
        private const val ATTR_RECOMMENDED_SUBBRAND = "recommended_subbrand"
        /**
         * Also used as the prefix for per-product size keys, which get an underscore and the
         * product order added.
         */
        private const val ATTR_RECOMMENDED_SIZE_NUMBER = "recommended_size_number"
        private const val AT_DEPENDENT_ID = "dependent_id"
        private const val ATTR_SHOW_SLIDER = "show_slider"
        private const val ATTR_MODEL_USED = "model_used"
    }
}
