/*
 * Holds the state behind the survey screens: the loaded SurveyBE, the current question index,
 * per-answer selection, rating and applicability lists, and a page list supplied by a
 * SurveyLiveDataProvider. setSurvey must run before any question method, and loadPages before any
 * page method, because both dereference their field without a null check. Question navigation
 * updates the currentQuestion LiveData and posts a SurveyScreenTypeWrapper on navigationEvents,
 * which tells observers which layout to show. submitSurvey turns submitted answers into a
 * SubmitSurveyRequest, picks the poll or non-poll repository call from the survey's feedback type,
 * and maps the response into a thank-you LiveData plus a navigation event. The tracking methods
 * share base properties: screen name, survey title, id and count.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.survey.SubmitSurveyPollResponse;
import com.evriren.pgapp.api.models.survey.SubmitSurveyRequest;
import com.evriren.pgapp.api.models.survey.SurveyBE;
import com.evriren.pgapp.api.models.survey.SurveyPage;
import com.evriren.pgapp.api.models.survey.SurveyRequest;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.home.feed.SurveyCardStore;
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.SurveyThankYouPollDataWrapper;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;

public class SurveyViewModel extends ViewModel {
    /**
     * Each postEvent call sets a new wrapper here; handleSubmitResult and handlePollSubmitResult
     * also return this same object, so switchMap callers observe the same stream as getEvents.
     */
    private final SingleLiveEvent<SurveyScreenTypeWrapper> navigationEvents = new SingleLiveEvent<>();
    private final MutableLiveData<SurveyBE.Survey> thankYouMessage = new MutableLiveData<>();
    private final MutableLiveData<SurveyBE.Survey> thankYouMessageCta = new MutableLiveData<>();
    private final MutableLiveData<SurveyThankYouPollDataWrapper> thankYouPoll = new MutableLiveData<>();
    private final MutableLiveData<SurveyThankYouPollDataWrapper> thankYouPollCta = new MutableLiveData<>();
    /**
     * Set by goToQuestion and moveToPreviousQuestion, and exposed as getQuestionChanges.
     */
    private final MutableLiveData<SurveyBE.Survey.Question> currentQuestion = new MutableLiveData<>();
    private final MutableLiveData<SurveyBE.Survey> multiSurveyThankYou = new MutableLiveData<>();
    /**
     * Supplies the survey count whenever multiSurvey is false.
     */
    private final SurveyCardStore surveyCounter;
    /**
     * Written as a side effect of hasMorePages; getPageIndex clamps negative values to 0.
     */
    private int pageIndex = 0;
    /**
     * Null until loadPages runs; the page accessors cast its value to a List of SurveyPage and
     * index into it, so the page must be in range.
     */
    private SurveyLiveDataProvider surveyPages;
    private final MutableLiveData<Boolean> validationError = new MutableLiveData<>();
    /**
     * Receives page + 1 from onPageSelected; getProgress maps each value through tryAdvancePage.
     */
    private MutableLiveData progress = new MutableLiveData();
    private MutableLiveData pageData = new MutableLiveData();
    private SurveyBE survey;
    /**
     * Sent as-is in the fetchSurvey request, and parsed to an int by getSurveyCount in
     * multi-survey mode.
     */
    private String surveyCount;
    /**
     * A value of 0 means not rated; hasStarRating requires at least 1.
     */
    private int starRating;
    private String surveyCode;
    /**
     * -1 means no question is shown yet: isCurrentAnswerValid returns false for it, and
     * getCurrentQuestion or getCurrentEventTitle would fail to index the list.
     */
    private int questionIndex = -1;
    private boolean multiSurvey;
    private boolean fromHome;
    private final SurveyConfigurationHolder pageFactory;
    private final AnalyticsTracker analytics;
    private final DeviceInfoProvider localeProvider;
    private final PgRepository repository;

    SurveyViewModel(AnalyticsTracker analytics, SurveyConfigurationHolder pageFactory, DeviceInfoProvider localeProvider, PgRepository pgRepository, SurveyCardStore surveyCounter) {
        this.analytics = analytics;
        this.pageFactory = pageFactory;
        this.localeProvider = localeProvider;
        this.repository = pgRepository;
        this.surveyCounter = surveyCounter;
    }

    /**
     * Reads the SN of the given page.
     */
    private String getPageSn(int page) {
        return ((SurveyPage) ((List) surveyPages.getLiveData().getValue()).get(page)).getSn();
    }

    /**
     * In multi-survey mode, the raw display string decides the type: both drop menus give
     * choice_one_option, while stars and both multiple-option displays give
     * multiple_choice_multiple_options. Otherwise the SurveyType of the current question decides,
     * and STARS gives choice_one_option. An unknown display gives "".
     */
    private String getAnswerType() {
        if (multiSurvey) {
            String display = getCurrentQuestion().getDisplay();
            // Starts at a value that no case below matches, so a display with no match falls to
            // default.
            char displayKind = 65535;
            // The hash only narrows the choice to a candidate string; equals confirms it, so a
            // colliding string with different text keeps the no-match value.
            switch (display.hashCode()) {
                case 756772032:
                    if (display.equals("simpleDropMenu")) {
                        displayKind = 0;
                        break;
                    }
                    break;
                case 1723681462:
                    if (display.equals("searchDropMenu")) {
                        displayKind = 1;
                        break;
                    }
                    break;
                case 109757537:
                    if (display.equals("stars")) {
                        displayKind = 2;
                        break;
                    }
                    break;
                case 737314414:
                    if (display.equals("multipleOptions")) {
                        displayKind = 3;
                        break;
                    }
                    break;
                case 968001895:
                    if (display.equals("multipleOptionsWithImage")) {
                        displayKind = 4;
                        break;
                    }
                    break;
            }
            switch (displayKind) {
                case 0:
                case 1:
                    return "choice_one_option";
                case 2:
                case 3:
                case 4:
                    return "multiple_choice_multiple_options";
                default:
                    return "";
            }
        }
        switch (getDisplayType()) {
            case TEXT_MULTI_OPTIONS:
            case IMAGE_MULTI_OPTIONS:
                return "multiple_choice_multiple_options";
            case TEXT_SINGLE_OPTION:
            case IMAGE_SINGLE_OPTION:
            case STARS:
                return "choice_one_option";
            default:
                return "";
        }
    }

    /**
     * Base properties shared by every survey tracking event; survey must already be set.
     */
    private EventPropertyMap buildEventProperties() {
        EventPropertyMap eventPropertyMap = new EventPropertyMap();
        eventPropertyMap.put("screen_name", getScreenName());
        eventPropertyMap.put("survey_name", survey.getSurvey().getSurveyTitle());
        eventPropertyMap.put("survey_id", getSurveyId());
        eventPropertyMap.put("survey_count", getSurveyCount());
        return eventPropertyMap;
    }

    private String getSurveyId() {
        return survey.getSurvey().getSurveyId();
    }

    /**
     * Returns 1 for "poll" or "pollwithcta" feedback and 0 otherwise; submitSurvey uses it to
     * choose the repository endpoint and also sends it with the request.
     */
    private int getSurveyType() {
        return (isPoll(survey) || isPollWithCta(survey)) ? 1 : 0;
    }

    /**
     * Reports the chosen option's key twice: once as a CTA event under the page SN, and once as a
     * user attribute keyed by the page CA.
     */
    private void trackOption(int page, int option) {
        analytics.trackCtaM5Home(getPageSn(page), getOptionKey(page, option));
        analytics.setUserAttribute(getPageCa(page), getOptionKey(page, option));
    }

    /**
     * Counts the true entries and accepts min <= count <= limit, both bounds inclusive. Example:
     * min 1 and limit 3 with two options selected is valid; with none selected it is invalid.
     */
    private boolean isAnswerCountValid(SurveyBE.Survey.Question question) {
        boolean valid = false;
        int selectedCount = 0;
        for (Boolean selected : question.getAnswerSelectionStatusList()) {
            if (selected) {
                selectedCount++;
            }
        }
        if (selectedCount >= question.getMinLimit() && selectedCount <= question.getLimit()) {
            valid = true;
        }
        return valid;
    }

    private boolean hasStarRating() {
        return getStarRating() > 0;
    }

    private String getPageTtk(int page) {
        return ((SurveyPage) ((List) surveyPages.getLiveData().getValue()).get(page)).getTTK();
    }

    private boolean isMultipleView() {
        return "multiple".equalsIgnoreCase(getSurvey2().getSurvey().getViewType());
    }

    /**
     * Builds analytics values for the current question only when it is marked submitted, otherwise
     * returns an empty list. "NR" values are reported as "Not Relevant".
     */
    private List getAnswerValues() {
        ArrayList arrayList = new ArrayList();
        if (getCurrentQuestion().getSubmitted()) {
            for (SubmitSurveyRequest.Question question : (List<SubmitSurveyRequest.Question>) getAnswersFor(getCurrentQuestion())) {
                arrayList.add(question.getAnswerValue().equals("NR") ? "Not Relevant" : question.getAnswerValue());
            }
        }
        return arrayList;
    }

    private boolean isStarsDisplay() {
        return getCurrentQuestion().getDisplay().equals("stars");
    }

    /**
     * Indexes by questionIndex directly, so a question must be current.
     */
    private String getCurrentEventTitle() {
        return ((SurveyBE.Survey.Question) survey.getSurvey().getQuestions().get(this.questionIndex)).getEventTitle();
    }

    /**
     * hasMorePages also stores page as pageIndex. Example: with 3 pages, choosing an option on
     * page 2 (0-based) posts 3, which is not below the count, so the validation error is posted
     * and false is returned.
     */
    private Boolean tryAdvancePage(Integer page) {
        if (hasMorePages(page.intValue())) {
            return Boolean.TRUE;
        }
        showValidationError();
        return Boolean.FALSE;
    }

    private String getPageCa(int page) {
        return ((SurveyPage) ((List) surveyPages.getLiveData().getValue()).get(page)).getCa();
    }

    /**
     * Success needs both isSuccessful and non-null data, and the data is cast to
     * SubmitSurveyPollResponse. multiSurvey takes precedence over the feedback type. The thank-you
     * LiveData is set before the event is posted, so an observer reacting to the event can already
     * read it. On failure, the whole response goes out with ERROR_MESSAGE.
     */
    private LiveData<SurveyScreenTypeWrapper> handlePollSubmitResult(SurveyBE surveyBE, ApiResponse apiResponse) {
        if (apiResponse.isSuccessful() && apiResponse.data != null) {
            if (multiSurvey) {
                multiSurveyThankYou.setValue(surveyBE.getSurvey());
                postEvent(SurveyLayoutType.MULTI_SURVEY_THANK_YOU);
            } else if (isPollWithCta(surveyBE)) {
                thankYouPollCta.setValue(new SurveyThankYouPollDataWrapper(surveyBE.getSurvey(), (SubmitSurveyPollResponse) apiResponse.data));
                postEvent(SurveyLayoutType.THANK_YOU_POLL_CTA, apiResponse.data, surveyBE);
            } else {
                thankYouPoll.setValue(new SurveyThankYouPollDataWrapper(surveyBE.getSurvey(), (SubmitSurveyPollResponse) apiResponse.data));
                postEvent(SurveyLayoutType.THANK_YOU_POLL, apiResponse.data, surveyBE);
            }
        } else {
            postEvent(SurveyLayoutType.ERROR_MESSAGE, apiResponse);
        }
        return this.navigationEvents;
    }

    /**
     * Same branching as handlePollSubmitResult, but success needs only isSuccessful, and the
     * message events carry the SurveyBE instead of response data.
     */
    private LiveData<SurveyScreenTypeWrapper> handleSubmitResult(SurveyBE surveyBE, ApiResponse apiResponse) {
        if (apiResponse.isSuccessful()) {
            if (multiSurvey) {
                multiSurveyThankYou.setValue(surveyBE.getSurvey());
                postEvent(SurveyLayoutType.MULTI_SURVEY_THANK_YOU);
            } else if (isMessageWithCta(surveyBE)) {
                thankYouMessageCta.setValue(surveyBE.getSurvey());
                postEvent(SurveyLayoutType.THANK_YOU_MESSAGE_CTA, surveyBE);
            } else {
                thankYouMessage.setValue(surveyBE.getSurvey());
                postEvent(SurveyLayoutType.THANK_YOU_MESSAGE, surveyBE);
            }
        } else {
            postEvent(SurveyLayoutType.ERROR_MESSAGE, apiResponse);
        }
        return this.navigationEvents;
    }

    public int getPageIndex() {
        return Math.max(this.pageIndex, 0);
    }

    /**
     * Does nothing when there are no questions or when the index is 0 or -1. Unlike goToQuestion,
     * it updates currentQuestion but posts no navigation event.
     */
    public void moveToPreviousQuestion() {
        int index;
        if (!hasQuestions() || (index = this.questionIndex) <= 0) {
            return;
        }
        int previousIndex = index - 1;
        this.questionIndex = previousIndex;
        this.currentQuestion.setValue(survey.getSurvey().getQuestions().get(previousIndex));
    }

    /**
     * Option keys come from the page's OTK list by position, so option must be within that list.
     */
    String getOptionKey(int page, int option) {
        return (String) ((SurveyPage) ((List) surveyPages.getLiveData().getValue()).get(page)).getOTKs().get(option);
    }

    public void trackScreenView(Titled titled) {
        analytics.trackScreenViewedByName(getScreenNameFor(titled));
    }

    List getOptionKeys(int page) {
        return ((SurveyPage) ((List) surveyPages.getLiveData().getValue()).get(page)).getOTKs();
    }

    /**
     * Ignores an index at or past the list end, and writes only when the value actually changes.
     * The same applies to the two sibling setters for rating and selection.
     */
    public synchronized void setAnswerApplicability(SurveyBE.Survey.Question question, int index, Boolean applicable) {
        if (index < question.getAnswerSelectionApplicabilityList().size() && !applicable.equals(question.getAnswerSelectionApplicabilityList().get(index))) {
            question.getAnswerSelectionApplicabilityList().set(index, applicable);
        }
    }

    public synchronized void setAnswerRating(SurveyBE.Survey.Question question, int index, int rating) {
        if (index < question.getAnswerSelectionRatingList().size() && question.getAnswerSelectionRatingList().get(index).intValue() != rating) {
            question.getAnswerSelectionRatingList().set(index, rating);
        }
    }

    /**
     * Returns null rather than failing when there are no questions or the index is past the end.
     */
    SurveyBE.Survey.Question getQuestion(int index) {
        if (!hasQuestions() || index >= survey.getSurvey().getQuestions().size()) {
            return null;
        }
        return survey.getSurvey().getQuestions().get(index);
    }

    public synchronized void setAnswerSelected(SurveyBE.Survey.Question question, int index, Boolean selected) {
        if (index < question.getAnswerSelectionStatusList().size() && !selected.equals(question.getAnswerSelectionStatusList().get(index))) {
            question.getAnswerSelectionStatusList().set(index, selected);
        }
    }

    /**
     * In multi-survey mode the number is 1-based; for example, questionIndex 2 gives
     * "multi_survey_question_3".
     */
    public String getScreenName() {
        if (multiSurvey) {
            return "multi_survey_question_[QUESTION_NUMBER]".replace("[QUESTION_NUMBER]", String.valueOf(this.questionIndex + 1));
        }
        return fromHome ? "home" : "in_app_survey";
    }

    public void setQuestionIndex(int index) {
        this.questionIndex = index;
    }

    public String getScreenNameFor(Titled titled) {
        // Every survey screen is named by getScreenName (multi-question, feed or in-app survey).
        // Any other caller is logged and gets null.
        if (titled instanceof SurveyBaseFragment) {
            return getScreenName();
        }
        Logger.warnException("UI", new ScreenNameMissing(getClass().getSimpleName(), null));
        return null;
    }

    public void setStarRating(int rating) {
        this.starRating = rating;
    }

    /**
     * Includes only questions flagged as submitted, in question order, and expands each into its
     * answers through getAnswersFor.
     */
    public List collectSubmittedAnswers() {
        ArrayList arrayList = new ArrayList();
        for (SurveyBE.Survey.Question question : this.survey.getSurvey().getQuestions()) {
            if (question.getSubmitted()) {
                arrayList.addAll(getAnswersFor(question));
            }
        }
        return arrayList;
    }

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
    }

    /**
     * When opened from home, it builds a single answer at index 0 from the shared starRating and
     * the current question rather than from the question argument. Otherwise it builds one answer
     * per option: rated options carry their rating, not-applicable options carry "NR", and the
     * rest are skipped. Example: ratings [4,0,0] with applicability [T,T,F] give index 0 with "4"
     * and index 2 with "NR".
     */
    List buildStarAnswers(SurveyBE.Survey.Question question) {
        ArrayList arrayList = new ArrayList();
        if (this.fromHome) {
            arrayList.add(buildAnswer(getCurrentQuestion(), 0, String.valueOf(getStarRating())));
        } else {
            for (int i = 0; i < question.getAnswers().size(); i++) {
                if (isAnswerRated(question, i)) {
                    arrayList.add(buildAnswer(question, i, String.valueOf(question.getAnswerSelectionRatingList().get(i))));
                } else if (isAnswerNotApplicable(question, i)) {
                    arrayList.add(buildAnswer(question, i, "NR"));
                }
            }
        }
        return arrayList;
    }

    public void setMultiSurvey(boolean multiSurvey) {
        this.multiSurvey = multiSurvey;
    }

    public void setSurveyCount(String surveyCount) {
        this.surveyCount = surveyCount;
    }

    /**
     * Outside multi-survey mode the count comes from surveyCounter. Inside it, surveyCount is
     * parsed, and a null or non-numeric string yields 0.
     */
    int getSurveyCount() {
        if (!multiSurvey) {
            return surveyCounter.getSurveyCount();
        }
        try {
            return Integer.parseInt(this.surveyCount);
        } catch (Exception unused) {
            return 0;
        }
    }

    public void setSurveyCode(String surveyCode) {
        this.surveyCode = surveyCode;
    }

    public SurveyBE getSurvey2() {
        return this.survey;
    }

    /**
     * Only the first call creates the provider; later calls keep it, even when given another
     * fragment.
     */
    void loadPages(SurveyBaseFragment surveyBaseFragment) {
        if (surveyPages == null) {
            surveyPages = pageFactory.provideSurveyConfigurationProvider(surveyBaseFragment);
        }
    }

    /**
     * Resets the status list to FALSE and the rating list to 0 for each answer, so that both stay
     * index-aligned with getAnswers. The applicability list gets one TRUE appended per answer.
     */
    public void setSurvey(SurveyBE surveyBE) {
        this.survey = surveyBE;
        for (SurveyBE.Survey.Question question : surveyBE.getSurvey().getQuestions()) {
            question.getAnswerSelectionStatusList().clear();
            question.getAnswerSelectionRatingList().clear();
            for (int i = 0; i < question.getAnswers().size(); i++) {
                question.getAnswerSelectionStatusList().add(Boolean.FALSE);
                question.getAnswerSelectionRatingList().add(0);
                question.getAnswerSelectionApplicabilityList().add(Boolean.TRUE);
            }
        }
    }

    public MutableLiveData<Boolean> getValidationError() {
        return this.validationError;
    }

    /**
     * Compares the TTK of the current page with that of the previous page, clamped to index 0. A
     * missing TTK on either side counts as changed. At pageIndex 0, page 0 is compared with
     * itself.
     */
    boolean isPageChanged() {
        String currentPageTtk = getCurrentPageTtk();
        String pageTtk = getPageTtk(Math.max(getPageIndex() - 1, 0));
        return StringUtils.isNullOrEmpty(currentPageTtk) || StringUtils.isNullOrEmpty(pageTtk) || !pageTtk.equals(currentPageTtk);
    }

    /**
     * Stores page as pageIndex even when it returns false, so the next page reads use that index.
     */
    boolean hasMorePages(int page) {
        this.pageIndex = page;
        return page < getPageCount();
    }

    public int getQuestionLimit() {
        return getCurrentQuestion().getLimit();
    }

    /**
     * Answers are collected at call time. Type 1 goes to the poll endpoint and everything else to
     * the plain one. The returned LiveData yields navigationEvents once the response arrives.
     */
    public LiveData<SurveyScreenTypeWrapper> submitSurvey() {
        SubmitSurveyRequest submitSurveyRequest = new SubmitSurveyRequest();
        SurveyBE surveyBE = getSurvey2();
        SurveyBE.Survey survey = surveyBE.getSurvey();
        int surveyType = getSurveyType();
        int surveyCount = getSurveyCount();
        submitSurveyRequest.setLocale(localeProvider.getLocale());
        submitSurveyRequest.setSurveyCount(surveyCount);
        submitSurveyRequest.setSurveyId(survey.getSurveyId());
        submitSurveyRequest.setSurveyTitle(survey.getSurveyTitle());
        submitSurveyRequest.setQuestions(collectSubmittedAnswers());
        return surveyType != 1 ? submitWithoutPoll(surveyType, submitSurveyRequest, surveyBE) : submitWithPoll(surveyType, submitSurveyRequest, surveyBE);
    }

    /**
     * Returns a dimension resource id, not a pixel size.
     */
    int getItemMinHeight() {
        return R.dimen.survey_option_item_min_height;
    }

    /**
     * Switches from the repository response to the LiveData returned by handlePollSubmitResult.
     */
    LiveData<SurveyScreenTypeWrapper> submitWithPoll(int surveyType, SubmitSurveyRequest submitSurveyRequest, SurveyBE surveyBE) {
        return LiveDataTransformations.switchMap(repository.submitSurveyWithPoll(surveyType, submitSurveyRequest), (Function<ApiResponse, LiveData<SurveyScreenTypeWrapper>>) response -> handlePollSubmitResult(surveyBE, response));
    }

    /**
     * Each emitted page number goes through tryAdvancePage, so observing this also moves pageIndex
     * and may post the validation error.
     */
    public LiveData<Boolean> getProgress() {
        return LiveDataTransformations.map(progress, (Function<Integer, Boolean>) integer -> tryAdvancePage(integer));
    }

    LiveData<SurveyScreenTypeWrapper> submitWithoutPoll(int surveyType, SubmitSurveyRequest submitSurveyRequest, SurveyBE surveyBE) {
        return LiveDataTransformations.switchMap(repository.submitSurveyWithoutPoll(surveyType, submitSurveyRequest), (Function<ApiResponse, LiveData<SurveyScreenTypeWrapper>>) response -> handleSubmitResult(surveyBE, response));
    }

    LiveData getPages() {
        return surveyPages.getLiveData();
    }

    /**
     * postValue lets this be called off the main thread.
     */
    void showValidationError() {
        validationError.postValue(Boolean.TRUE);
    }

    public List getQuestions2() {
        return survey.getSurvey().getQuestions();
    }

    public void trackSurveyCompleted() {
        analytics.trackWithScreenViewedCheck("In App Survey Completed", buildEventProperties());
    }

    public SingleLiveEvent<SurveyScreenTypeWrapper> getEvents() {
        return this.navigationEvents;
    }

    /**
     * Adds the 1-based question number and the question's event title, and drops survey_count from
     * the base properties.
     */
    public void trackSurveyExited() {
        EventPropertyMap buildEventProperties = buildEventProperties();
        buildEventProperties.put("survey_question_number", this.questionIndex + 1);
        buildEventProperties.put("survey_question", getCurrentEventTitle());
        buildEventProperties.remove("survey_count");
        analytics.trackWithScreenViewedCheck("In App Survey Exited", buildEventProperties);
    }

    public SurveyType getDisplayType() {
        return SurveyType.fromValue(getCurrentQuestion().getDisplay());
    }

    public void trackSurveyImpression() {
        analytics.trackWithScreenViewedCheck("In App Survey Impression", buildEventProperties());
    }

    public MutableLiveData<SurveyBE.Survey> getThankYouMessage() {
        return this.thankYouMessage;
    }

    /**
     * Star answers in multi-survey mode are sent under the numerical key; every other case goes
     * under the text key.
     */
    public void trackQuestionAnswered() {
        EventPropertyMap buildEventProperties = buildEventProperties();
        buildEventProperties.put("survey_question_number", this.questionIndex + 1);
        buildEventProperties.put("survey_answer_type", getAnswerType());
        buildEventProperties.put("survey_question", getCurrentEventTitle());
        if (multiSurvey && isStarsDisplay()) {
            buildEventProperties.put("survey_answer_numerical", getAnswerValues());
        } else {
            buildEventProperties.put("survey_answer_text", getAnswerValues());
        }
        analytics.trackWithScreenViewedCheck("In App Survey Question Answered", buildEventProperties);
    }

    public MutableLiveData<SurveyBE.Survey> getThankYouMessageCta() {
        return this.thankYouMessageCta;
    }

    /**
     * survey_multiquestion is true only when the survey's view type is "multiple", ignoring case.
     */
    public void trackSurveyStarted() {
        EventPropertyMap buildEventProperties = buildEventProperties();
        buildEventProperties.put("survey_length", getSurvey2().getSurvey().getNumberOfQuestions());
        buildEventProperties.put("survey_multiquestion", isMultipleView());
        analytics.trackWithScreenViewedCheck("In App Survey Started", buildEventProperties);
    }

    public MutableLiveData<SurveyThankYouPollDataWrapper> getThankYouPoll() {
        return this.thankYouPoll;
    }

    public MutableLiveData<SurveyThankYouPollDataWrapper> getThankYouPollCta() {
        return this.thankYouPollCta;
    }

    String getCurrentPageTtk() {
        return getPageTtk(getPageIndex());
    }

    /**
     * Requires loadPages to have run and the page list value to be present.
     */
    int getPageCount() {
        return ((List) surveyPages.getLiveData().getValue()).size();
    }

    /**
     * Returns the sum of the per-answer poll counts; for example, [3,5,2] gives 10. A null or
     * empty list gives 0.
     */
    public int getPollAnswerCount(SubmitSurveyPollResponse.Poll.Question question) {
        if (question.getAnswersPollCount() == null || question.getAnswersPollCount().size() == 0) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < question.getAnswersPollCount().size(); i++) {
            total += question.getAnswersPollCount().get(i).intValue();
        }
        return total;
    }

    /**
     * An index outside the list counts as applicable.
     */
    boolean isAnswerNotApplicable(SurveyBE.Survey.Question question, int index) {
        return index < question.getAnswerSelectionApplicabilityList().size() && Boolean.FALSE.equals(question.getAnswerSelectionApplicabilityList().get(index));
    }

    /**
     * False when there are no questions or no question is current yet (index -1).
     */
    public boolean isLastQuestion() {
        return hasQuestions() && this.questionIndex == survey.getSurvey().getQuestions().size() - 1;
    }

    /**
     * An option counts as rated only when it is still applicable and its rating is above 0.
     */
    boolean isAnswerRated(SurveyBE.Survey.Question question, int index) {
        return index < question.getAnswerSelectionApplicabilityList().size() && Boolean.TRUE.equals(question.getAnswerSelectionApplicabilityList().get(index)) && index < question.getAnswerSelectionRatingList().size() && question.getAnswerSelectionRatingList().get(index).intValue() > 0;
    }

    boolean isMessageWithCta(SurveyBE surveyBE) {
        return hasSurvey(surveyBE) && "messagewithcta".equalsIgnoreCase(surveyBE.getSurvey().getFeedback());
    }

    /**
     * For STARS questions only the shared starRating is checked, not the per-answer ratings; other
     * questions use the min/limit count. Any exception is logged and treated as invalid.
     */
    public boolean isCurrentAnswerValid() {
        try {
            if (this.questionIndex != -1) {
                SurveyBE.Survey.Question currentQuestion = getCurrentQuestion();
                return getDisplayType() == SurveyType.STARS ? hasStarRating() : isAnswerCountValid(currentQuestion);
            }
            return false;
        } catch (Exception e) {
            Logger.errorException("PnG", e);
            return false;
        }
    }

    boolean isPoll(SurveyBE surveyBE) {
        return hasSurvey(surveyBE) && "poll".equalsIgnoreCase(surveyBE.getSurvey().getFeedback());
    }

    /**
     * For home star answers, the answer text is empty because there is no single option behind
     * index 0; otherwise it is the option text at index. The star check uses the current
     * question's display, not the argument's.
     */
    SubmitSurveyRequest.Question buildAnswer(SurveyBE.Survey.Question question, int index, String value) {
        SubmitSurveyRequest.Question answer = new SubmitSurveyRequest.Question();
        answer.setId(question.getId());
        answer.setTitle(question.getTitle());
        answer.setAnswerIndex(index);
        answer.setAnswerValue(value);
        if (this.fromHome && getDisplayType() == SurveyType.STARS) {
            answer.setAnswer("");
        } else {
            answer.setAnswer(question.getAnswers().get(index));
        }
        return answer;
    }

    boolean isPollWithCta(SurveyBE surveyBE) {
        return hasSurvey(surveyBE) && "pollwithcta".equalsIgnoreCase(surveyBE.getSurvey().getFeedback());
    }

    /**
     * Only "stars" routes to buildStarAnswers; every other display, including an unknown one, uses
     * the selected options.
     */
    List getAnswersFor(SurveyBE.Survey.Question question) {
        String display = question.getDisplay();
        char displayKind = 65535;
        switch (display.hashCode()) {
            case 1723681462:
                if (display.equals("searchDropMenu")) {
                    displayKind = 0;
                    break;
                }
                break;
            case 109757537:
                if (display.equals("stars")) {
                    displayKind = 1;
                    break;
                }
                break;
            case 737314414:
                if (display.equals("multipleOptions")) {
                    displayKind = 2;
                    break;
                }
                break;
            case 756772032:
                if (display.equals("simpleDropMenu")) {
                    displayKind = 3;
                    break;
                }
                break;
            case 968001895:
                if (display.equals("multipleOptionsWithImage")) {
                    displayKind = 4;
                    break;
                }
                break;
        }
        switch (displayKind) {
            case 0:
            case 2:
            case 3:
            case 4:
                return getSelectedAnswers(question);
            case 1:
                return buildStarAnswers(question);
            default:
                return getSelectedAnswers(question);
        }
    }

    /**
     * False for a missing survey, a missing inner survey, a null question list or an empty one.
     */
    boolean hasQuestions() {
        SurveyBE surveyBE = this.survey;
        return (surveyBE == null || surveyBE.getSurvey() == null || this.survey.getSurvey().getQuestions() == null || this.survey.getSurvey().getQuestions().isEmpty()) ? false : true;
    }

    /**
     * Example: pageIndex 1 with 4 pages and the label "Age" gives "2/4 Age", with the span
     * covering characters 4 to 7.
     */
    SurveyTextSpan buildProgressLabel(String label) {
        String prefix = (getPageIndex() + 1) + "/" + getPageCount() + " ";
        String text = prefix + label;
        int indexOf = text.indexOf(label);
        return new SurveyTextSpan(text, indexOf, indexOf + label.length());
    }

    public boolean hasPollQuestions(SubmitSurveyPollResponse submitSurveyPollResponse) {
        return (submitSurveyPollResponse.getPoll() == null || submitSurveyPollResponse.getPoll().getQuestions() == null || submitSurveyPollResponse.getPoll().getQuestions().size() == 0) ? false : true;
    }

    /**
     * Example: questionIndex 1 of 5 questions gives "2" and "5". With no questions, the result is
     * "" whatever the text.
     */
    public String replacePlaceholders(String text) {
        return !hasQuestions() ? "" : text.replace("[CURRENT_QUESTION]", String.valueOf(this.questionIndex + 1)).replace("[TOTAL_QUESTIONS]", String.valueOf(survey.getSurvey().getQuestions().size()));
    }

    /**
     * Fails when questionIndex is -1 or out of range.
     */
    public SurveyBE.Survey.Question getCurrentQuestion() {
        return survey.getSurvey().getQuestions().get(this.questionIndex);
    }

    boolean hasSurvey(SurveyBE surveyBE) {
        return (surveyBE == null || surveyBE.getSurvey() == null) ? false : true;
    }

    public int getStarRating() {
        return this.starRating;
    }

    String getPageLtk(int page) {
        return ((SurveyPage) ((List) surveyPages.getLiveData().getValue()).get(page)).getLTK();
    }

    /**
     * Compares ids with question 0, ignoring case.
     */
    public boolean isNotFirstQuestion(SurveyBE.Survey.Question question) {
        if (!hasQuestions()) {
            return false;
        }
        return !question.getId().equalsIgnoreCase(getQuestion(0).getId());
    }

    String getCurrentPageLtk() {
        return getPageLtk(getPageIndex());
    }

    /**
     * The event carries no payload objects.
     */
    public void postEvent(SurveyLayoutType surveyLayoutType) {
        postEvent(surveyLayoutType, null, null);
    }

    public LiveData<ApiResponse<SurveyBE>> fetchSurvey() {
        return repository.getSurvey(new SurveyRequest(localeProvider.getLocale(), this.surveyCount, this.surveyCode));
    }

    public void postEvent(SurveyLayoutType surveyLayoutType, Object obj) {
        postEvent(surveyLayoutType, obj, null);
    }

    public MutableLiveData<SurveyBE.Survey.Question> getQuestionChanges() {
        return this.currentQuestion;
    }

    /**
     * Builds a fresh wrapper on every call, so two posts with the same layout type are still two
     * separate values.
     */
    public void postEvent(SurveyLayoutType surveyLayoutType, Object obj, Object obj2) {
        SurveyScreenTypeWrapper surveyScreenTypeWrapper = new SurveyScreenTypeWrapper();
        surveyScreenTypeWrapper.setScreenType(surveyLayoutType);
        surveyScreenTypeWrapper.setObject1(obj);
        surveyScreenTypeWrapper.setObject2(obj2);
        this.navigationEvents.setValue(surveyScreenTypeWrapper);
    }

    /**
     * Matches display strings ignoring case; any unknown display maps to DEFAULT, which
     * goToQuestion refuses to show.
     */
    SurveyLayoutType toSurveyType(String display) {
        return "multipleOptions".equalsIgnoreCase(display) ? SurveyLayoutType.MULTI_SURVEY_TEXT : "multipleOptionsWithImage".equalsIgnoreCase(display) ? SurveyLayoutType.MULTI_SURVEY_IMAGE : "stars".equalsIgnoreCase(display) ? SurveyLayoutType.MULTI_SURVEY_RATING : "simpleDropMenu".equalsIgnoreCase(display) ? SurveyLayoutType.MULTI_SURVEY_DROP_DOWN : "searchDropMenu".equalsIgnoreCase(display) ? SurveyLayoutType.MULTI_SURVEY_DROP_DOWN_SEARCH : SurveyLayoutType.DEFAULT;
    }

    /**
     * An index past the end, or a display that maps to DEFAULT, leaves the index, the LiveData and
     * the events untouched. Otherwise the question is published, the index is stored, and then the
     * layout event is posted.
     */
    public void goToQuestion(int index) {
        if (hasQuestions() && index < this.survey.getSurvey().getQuestions().size()) {
            SurveyBE.Survey.Question question = this.survey.getSurvey().getQuestions().get(index);
            SurveyLayoutType surveyType = toSurveyType(question.getDisplay());
            if (surveyType != SurveyLayoutType.DEFAULT) {
                this.currentQuestion.setValue(question);
                this.questionIndex = index;
                postEvent(surveyType);
            }
        }
    }

    public MutableLiveData<SurveyBE.Survey> getMultiSurveyThankYou() {
        return this.multiSurveyThankYou;
    }

    /**
     * From -1 this opens question 0. With no questions, goToQuestion does nothing.
     */
    public void goToNextQuestion() {
        if (isLastQuestion()) {
            return;
        }
        goToQuestion(this.questionIndex + 1);
    }

    /**
     * For selected options, the answer value is the option text itself; entries past the status
     * list count as unselected.
     */
    List getSelectedAnswers(SurveyBE.Survey.Question question) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < question.getAnswers().size(); i++) {
            if (i < question.getAnswerSelectionStatusList().size() && Boolean.TRUE.equals(question.getAnswerSelectionStatusList().get(i))) {
                arrayList.add(buildAnswer(question, i, question.getAnswers().get(i)));
            }
        }
        return arrayList;
    }

    /**
     * Posts the next page number (page + 1) to progress, which is what drives getProgress and
     * tryAdvancePage, and tracks the chosen option right away.
     */
    void onPageSelected(SurveyOptionClickedModel surveyOptionClickedModel) {
        progress.postValue(Integer.valueOf(surveyOptionClickedModel.getPage() + 1));
        pageData.postValue(surveyOptionClickedModel);
        trackOption(surveyOptionClickedModel.getPage(), surveyOptionClickedModel.getPosition());
    }

    /**
     * Passes its injected dependencies straight to the ViewModel constructor.
     */
    public static class SurveyViewModelFactory implements ViewModelProvider.Factory {
        private final AnalyticsTracker analytics;
        private final SurveyConfigurationHolder pageFactory;
        private final DeviceInfoProvider localeProvider;
        private final PgRepository repository;
        private final SurveyCardStore surveyCounter;

        @Inject
        public SurveyViewModelFactory(AnalyticsTracker analyticsTracker, SurveyConfigurationHolder surveyConfigurationHolder, DeviceInfoProvider deviceInfoProvider, PgRepository pgRepository, SurveyCardStore surveyCounter) {
            this.analytics = analyticsTracker;
            this.pageFactory = surveyConfigurationHolder;
            this.localeProvider = deviceInfoProvider;
            this.repository = pgRepository;
            this.surveyCounter = surveyCounter;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            return (T) new SurveyViewModel(analytics, pageFactory, localeProvider, repository, surveyCounter);
        }
    }
}
