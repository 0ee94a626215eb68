/*
 * Drives the cash-back and PayPal screens. It calls PgRepository and CashBackRepository and turns
 * each server response into values on LiveData fields that fragments observe: the current flow
 * screen, errors, PayPal connection and link state, balance text and offer cards. Request methods
 * chain the repository LiveData through LiveDataTransformations into private handlers, and every
 * handler writes into the same shared errorLiveData and flowScreenLiveData. Plain boolean and enum
 * fields hold choices that fragments set before later calls read them, such as the pending screen
 * or the forced-link flag. The nested factory builds the ViewModel from injected dependencies.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.cashback.CashBackPayPal;
import com.evriren.pgapp.api.models.cashback.ManualPayoutConfig;
import com.evriren.pgapp.api.models.cashback.PayPal;
import com.evriren.pgapp.api.models.offers.Offers;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.requests.MilestoneRequest;
import com.evriren.pgapp.api.requests.PayPalLinkRequest;
import com.evriren.pgapp.api.responses.MilestoneResponse;
import com.evriren.pgapp.api.responses.OffersResponse;
import com.evriren.pgapp.api.responses.PayPalConnectResponse;
import com.evriren.pgapp.api.responses.PayPalLinkResponse;
import com.evriren.pgapp.api.responses.PayPalPayoutResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferFormatter;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferItem;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.EmptyStateContent;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackApiResultStateWithData;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackApiResultStateWithData.OfferCashBackApiResultState;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCategory;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferFetchingResult;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferStatusKey;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessModel;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessModelSelector;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.PaypalLinkedPaymentStatus;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.PaypalLinkedScenario;
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem;
import com.evriren.pgapp.pgapplication.ui.profile.lastpayout.PayoutStatus;
import com.evriren.pgapp.pgapplication.ui.profile.lastpayout.PayoutStatusChecker;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;
import com.evriren.pgapp.pgapplication.utilities.ApiErrorChecker;
import com.evriren.pgapp.pgapplication.utilities.HomeFeedAnalytics;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker;
import com.evriren.pgapp.pgapplication.utilities.ServiceUnavailabilityChecker;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.pg.analytics.AnalyticsPropertyMap;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.CashBackOfferDTO;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.clubpampers.android.pl.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * ViewModel for Cash Back related screens.
 *
 */
public class CashBackViewModel extends ViewModel {
  /**
   * Log tag passed to Logger.debug for the PayPal link request and for the redirect URI lookup.
   */
  private static final String TAG = "CashBack";

  /* FLOW */
  private final CashBackPreferences preferences;
  /**
   * Shared error channel for every request handler here. A failure becomes a dialog error when its
   * HTTP code is in the configured not-responding list, a PayPalError built from the server's
   * error list, or a single technical error.
   */
  private final MutableLiveData<PayPalError> errorLiveData = new MutableLiveData<>();
  /**
   * Whether PayPal is connected. It is written only through updatePayPalConnected, so an equal
   * value is not set twice. loadPayPalStatus exposes it, and linkPayPalWithStatus reads it to
   * choose between a payout and a link request.
   */
  private final MutableLiveData<Boolean> payPalConnectedLiveData = new MutableLiveData<>();
  /**
   * Set to false when a payout request fails. The success path of handlePayoutResponse leaves it
   * unchanged and reports through the flow screen instead.
   */
  private final MutableLiveData<Boolean> transferResultLiveData = new MutableLiveData<>();
  /**
   * Connect URL from the last connect response. It is null when PayPal is already linked or the
   * request failed, and getPayPalStatus then makes a new request.
   */
  private final MutableLiveData<String> payPalUrlLiveData = new MutableLiveData<>();
  /**
   * Code stored by onVerificationCodeSent. mergeLinkResult later sends it as the link code
   * alongside the verification code.
   */
  private final MutableLiveData<String> authCodeLiveData = new MutableLiveData<>();
  /**
   * Linked flag from the latest profile. It can hold null when the profile's PayPal linked value
   * is null, and isPayPalLinked reads that as false.
   */
  private final MutableLiveData<Boolean> paypalLinkedLiveData = new MutableLiveData<>();
  /**
   * Receives null from resetTransferState, so observers react to the event itself rather than to a
   * screen value.
   */
  private final MutableLiveData<CashBackFlowScreen> resetLiveData = new MutableLiveData<>();
  /**
   * Fired by postErrorList when ApiErrorChecker finds a matching error code, in place of posting
   * any PayPalError.
   */
  private final SingleLiveEvent<Void> serviceUnavailableEvent = new SingleLiveEvent<>();

  /* FLOW_SCREENS */
  private final MutableLiveData<CashBackFlowScreen> flowScreenLiveData = new MutableLiveData<>();

  /* PROFILE_DATA */
  private final MutableLiveData<String> cashBalanceDisplayLiveData = new MutableLiveData<>();
  /**
   * First offer whose type equals the cashback category name ignoring case, posted by
   * applyCashBackOffer. It keeps its previous value when a response has no such offer.
   */
  private final MutableLiveData<Offers> cashBackOfferLiveData = new MutableLiveData<>();
  private final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
  /**
   * News opt-in value set by setNewsOffers. getNewsOffersEnabled reads null as false when it
   * builds the variation key.
   */
  private final MutableLiveData<Boolean> newsOffersLiveData = new MutableLiveData<>();

  /* APP_DEPENDENCIES */
  private final CashBackConfigLoader configLoader;
  private final CashBackEmptyStateProvider emptyStateProvider;
  private final PgRepository pgRepository;
  private final OfferViewModel offerViewModel;
  private final CashBackBalanceProvider balanceProvider;
  private final CashBackOfferFormatter offerFormatter;
  private final CashBackRepository cashBackRepository;
  private final CashBackQuarterFormatter quarterFormatter;
  private final CashBackSuccessScreenModelSelector successScreenSelector;
  private final PayoutStatusChecker payoutStatusChecker;
  private final AnalyticsTracker analyticsTracker;
  private final NotificationPermissionChecker notificationPermissionChecker;
  private final TextHighlighter textHighlighter;
  private final TranslationStore translationStore;
  private final AppLocaleResolver localeResolver;
  private final OfferCardExtractor offerCardExtractor;
  private final ServiceUnavailabilityChecker serviceUnavailableChecker;
  private final ApiErrorChecker apiErrorChecker;
  private final DeepLinkFlowData deepLinkFlowData;
  private final HomeFeedAnalytics homeFeedAnalytics;
  private final CashBackLinkedSuccessModelSelector linkedSuccessSelector;
  private final SplashState splashState;

  /* MUTABLE_FLOW_FLAGS */
  private boolean retryPending = false;
  /**
   * Key under which trackCashBalance and the PayPal-linked trackers store user attributes. It
   * stays null until setUserAttributesKey is called.
   */
  private String userAttributesKey;
  /**
   * Screen that handlePayPalLinked shows after a link without auto payout, or after a forced link.
   * setPendingScreenForAuth has to run before linking, otherwise setScreen receives null.
   */
  private CashBackFlowScreen pendingScreen;
  /**
   * Created once and returned by getFlowState. Callers change this one instance, and
   * isManualTransfer reads its flag directly.
   */
  private final FlowState flowState = new FlowState();
  private String payPalEmail;
  private boolean fromPaypalUnlinked = false;
  private boolean cashVariant = false;
  private final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
  private boolean offersTabVisible = false;
  private boolean earnedPointsShown = false;
  private final MutableLiveData<String> transferredAmountLiveData = new MutableLiveData<>();
  private final SingleLiveEvent<Void> invalidCodeEvent = new SingleLiveEvent<>();
  private FlowOrigin flowOrigin;
  private boolean payOutFlowActive = false;
  private boolean payPalLinkFlowActive = false;

  /* OFFER_DATA */
  private final SocialOfferCardsProvider socialOfferCardsProvider;
  /**
   * Replaced by each loadOfferCards call. applyOfferCards, onMilestonesResponse, fetchMilestones
   * and clearCardSource all act on whichever mediator the field holds when they run.
   */
  private MediatorLiveData<OfferCashBackApiResultStateWithData> cardsLiveData = new MediatorLiveData<>();

  /* UI_STATE */
  private PaypalLinkedPaymentStatus paymentStatus = PaypalLinkedPaymentStatus.MANUAL_PAID;
  /**
   * Set when a verification code was sent for a retried transfer. trackTransferSuccess then logs
   * the retry-success screen name instead of the plain success name.
   */
  private boolean failedTransferRetry = false;
  /**
   * Set by onVerificationResult when sending the code failed while a retry was pending.
   */
  private boolean linkTransferPending = false;
  private boolean forceUnlinked = false;
  /**
   * Chooses the tagged-user manual payout setting in isManualPayoutDisabled. It is also passed
   * with the milestone request, so its value at the time of that request is the one used.
   */
  private boolean taggedUser = false;
  /**
   * When true, handlePayPalLinked goes to pendingScreen even after an auto payout. The success
   * scenarios and success tracking also use their forced variants.
   */
  private boolean forcedLinked = false;

  /* BALANCE_UI_FLAGS */
  private boolean cashbackOffersAvailable = false;
  /**
   * Recomputed from each profile by mapProfileCashBalance. It feeds the balance part of
   * buildVariationKey.
   */
  private boolean hasCashBalance = false;

  /* SELECTED_ITEMS */
  private CashBackOfferItem selectedOffer = null;

  /**
   * Create a new instance of CashbackViewModel. Processing the status returned by the REST API.
   *
   * @param configLoader Component to enable configuration settings
   * @param socialOfferCardsProvider Component providing the set of offers to be displayed
   * @param notificationPermissionChecker Checks whether notifications are enabled
   * @param pgRepository Repository for hub offers
   * @param offerViewModel Offer instance
   * @param analyticsTracker Used to track event for Google Analytics
   * @param textHighlighter To add certain spans to translations
   * @param translationStore To translate values based on locale
   * @param offerCardExtractor Extracting offers from response
   * @param offerFormatter Set the values and info for offer card
   * @param serviceUnavailableChecker Checking if the service is available
   * @param preferences Set the value of some preferences of cash back
   * @param linkedSuccessSelector Component that creates and sets the model of the linked paypal success screen
   */
  CashBackViewModel(CashBackConfigLoader configLoader,
                    CashBackEmptyStateProvider emptyStateProvider,
                    SocialOfferCardsProvider socialOfferCardsProvider,
                    NotificationPermissionChecker notificationPermissionChecker,
                    PgRepository pgRepository,
                    AppLocaleResolver localeResolver,
                    OfferViewModel offerViewModel,
                    CashBackBalanceProvider balanceProvider,
                    AnalyticsTracker analyticsTracker,
                    ApiErrorChecker apiErrorChecker,
                    TextHighlighter textHighlighter,
                    TranslationStore translationStore,
                    OfferCardExtractor offerCardExtractor,
                    CashBackOfferFormatter offerFormatter,
                    ServiceUnavailabilityChecker serviceUnavailableChecker,
                    CashBackPreferences preferences,
                    CashBackRepository cashBackRepository,
                    CashBackQuarterFormatter quarterFormatter,
                    CashBackSuccessScreenModelSelector successScreenSelector,
                    PayoutStatusChecker payoutStatusChecker,
                    DeepLinkFlowData deepLinkFlowData,
                    HomeFeedAnalytics homeFeedAnalytics,
                    CashBackLinkedSuccessModelSelector linkedSuccessSelector,
                    SplashState splashState) {
    // Only stores dependencies. No request starts until one of the load or request methods is
    // called.
    this.configLoader = configLoader;
    this.emptyStateProvider = emptyStateProvider;
    this.socialOfferCardsProvider = socialOfferCardsProvider;
    this.notificationPermissionChecker = notificationPermissionChecker;
    this.pgRepository = pgRepository;
    this.localeResolver = localeResolver;
    this.offerViewModel = offerViewModel;
    this.balanceProvider = balanceProvider;
    this.analyticsTracker = analyticsTracker;
    this.apiErrorChecker = apiErrorChecker;
    this.textHighlighter = textHighlighter;
    this.translationStore = translationStore;
    this.offerCardExtractor = offerCardExtractor;
    this.serviceUnavailableChecker = serviceUnavailableChecker;
    this.offerFormatter = offerFormatter;
    this.preferences = preferences;
    this.cashBackRepository = cashBackRepository;
    this.quarterFormatter = quarterFormatter;
    this.successScreenSelector = successScreenSelector;
    this.payoutStatusChecker = payoutStatusChecker;
    this.deepLinkFlowData = deepLinkFlowData;
    this.homeFeedAnalytics = homeFeedAnalytics;
    this.linkedSuccessSelector = linkedSuccessSelector;
    this.splashState = splashState;
  }

  /* VIEW_STATES */

  public long getAnimationDelayMillis() {
    // The configured delay is in seconds, so a value of 2 gives 2000 milliseconds.
    return configLoader.loadConfiguration().getAnimationDelay() * 1000;
  }

  public String getCheckPayPalAccountText() {
    return configLoader.loadConfiguration().getCheckMyPayPalAccount();
  }

  public CashBackPreferences getCashBackPreferences() {
    return preferences;
  }

  public String getQuarterLabel() {
    // The label is formatted for the current date on each call, so it follows the date at call
    // time.
    return quarterFormatter.formatQuarterLabel(new Date());
  }

  /**
   * Reads the cached profile. A null at any step on the way to the last payout status gives false
   * rather than an exception, and only a label that maps to DENIED gives true.
   */
  public boolean isPayoutDenied() {
    Profile profile = (Profile) getProfileLiveData().getValue();
    return profile != null
        && profile.getPaypal() != null
        && profile.getPaypal().getLastPayoutStatus() != null
        && PayoutStatus.fromLabel(profile.getPaypal().getLastPayoutStatus()) == PayoutStatus.DENIED;
  }

  /* API_EVENTS */
  /**
   * Post error list based on the response.
   *
   * @param errors List of possible errors
   * @param httpCode Http code
   */
  private void postErrorList(List<ApiResponse.ErrorResponse.Error> errors, Integer httpCode) {
    // The checks are ordered. A matching error code fires the service-unavailable event and posts
    // nothing else. Otherwise a non-empty list with an HTTP code from the configured
    // not-responding list shows the dialog. An empty list, or any other code, posts the list
    // itself as the error.
    if (apiErrorChecker.hasErrorCodeInList(errors)) {
      serviceUnavailableEvent.sendNull();
    } else if (!errors.isEmpty() && isHttpPayPalNotResponding(httpCode)) {
      errorLiveData.setValue(PayPalError.ofDialog());
    } else {
      errorLiveData.setValue(PayPalError.of(errors));
    }
  }

  private String getTcLink(String tcLink) {
    // A non-empty configured terms link replaces the one passed in by the screen. An empty
    // configured link falls back to tcLink.
    return !configLoader.loadConfiguration().getCashbackTCLink().isEmpty()
        ? configLoader.loadConfiguration().getCashbackTCLink() : tcLink;
  }

  /**
   * Post error for failing response.
   *
   * @param error Error object response
   * @param httpCode Http code
   */
  private void postErrorResponse(ApiResponse.ErrorResponse error, Integer httpCode) {
    // A missing error body or an empty error list becomes a single technical error. This is
    // checked before the HTTP code, so a not-responding code that comes with no errors still shows
    // the technical error rather than the dialog.
    if (error == null || error.getErrors().isEmpty()) {
      errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
    } else if (isHttpPayPalNotResponding(httpCode)) {
      errorLiveData.setValue(PayPalError.ofDialog());
    } else {
      errorLiveData.setValue(PayPalError.of(error.getErrors()));
    }
  }

  private PayPalLinkState resolveLinkState(CashBackPayPal paypal, boolean alternative) {
    // The alternative flag wins over every PayPal field. For a linked account, a last payout
    // status equal to the DENIED label, ignoring case, gives PAYPAL_TRANSACTION_FAILED. Otherwise
    // the payout flag chooses between LINKED_WITH_HISTORY and LINKED_NO_HISTORY. Example: linked
    // true, a non-denied status and payout null gives LINKED_NO_HISTORY, because only Boolean.TRUE
    // counts.
    if (alternative) {
      return PayPalLinkState.PAYPAL_MANUAL_TRANSFER;
    } else if (Boolean.TRUE.equals(paypal.getLinked())) {
      if (!paypal.getLastPayoutStatus().equalsIgnoreCase(PayoutStatus.DENIED.getLabel())) {
        if (Boolean.TRUE.equals(paypal.getPayout())) {
          return PayPalLinkState.LINKED_WITH_HISTORY;
        } else {
          return PayPalLinkState.LINKED_NO_HISTORY;
        }
      }
      return PayPalLinkState.PAYPAL_TRANSACTION_FAILED;
    } else if (payoutStatusChecker.isPaidOutCashBack(paypal)) {
      return PayPalLinkState.UNLINKED;
    } else {
      return PayPalLinkState.NOT_LINKED;
    }
  }

  private void trackPayPalLinkedEvent(Boolean paypalLinked) {
    // Stores the linked flag as a user attribute under the current attributes key, not as a
    // separate event.
    AnalyticsPropertyMap eventProperties = homeFeedAnalytics.buildPayPalLinkedEvent(paypalLinked);
    analyticsTracker.setUserAttributesForKey(getUserAttributesKey(), eventProperties);
  }

  /**
   * Perform PayPal linking with an authorization code.
   *
   * @param code Authorization code from payPal
   * @param oAuthCode Verification code
   * @return LiveData for the link result.
   */
  private LiveData linkPayPal(String code, String oAuthCode) {
    // When this is called from mergeLinkResult, the code comes from authCodeLiveData.
    // handlePayPalLinkResponse receives the response and updates the shared flow and error fields.
    PayPalLinkRequest request = new PayPalLinkRequest();
    request.setCode(code);
    request.setVerificationCode(oAuthCode);
    Logger.debug(TAG, "PayPalLinkRequest");
    return LiveDataTransformations
        .switchMap(pgRepository.doPayPalLink(request), this::handlePayPalLinkResponse);
  }

  /**
   * Collect promo code values for each offer.
   *
   * @param cardList A list of notifications.
   * @return A list of promo codes (milestones)
   */
  private List<String> collectPromoCodeValues(List<NotificationItem> cardList) {
    // Null and empty promo codes are skipped, so the result can be shorter than the card list.
    // Duplicates are kept, in card order.
    List<String> promoCodesList = new ArrayList<>();

    for (NotificationItem item : cardList) {
      String promoCode = offerCardExtractor.getPromoCodeValue(item.getCard());
      if (!StringUtils.isNullOrEmpty(promoCode)) {
        promoCodesList.add(promoCode);
      }
    }
    return promoCodesList;
  }

  /**
   * Apply a CashBack offer if found in the provided list.
   *
   * @param offers List of offers returned from API
   */
  private void applyCashBackOffer(List<Offers> offers) {
    // Only the first offer whose type matches the category name ignoring case is posted, and later
    // ones are ignored. postValue delivers on the main thread later, so the value is not yet
    // readable when this method returns.
    for (Offers item : offers) {
      if (OfferCategory.CASHBACK.name().toLowerCase()
          .equalsIgnoreCase(item.getType())) {
        cashBackOfferLiveData.postValue(item);
        break;
      }
    }
  }

  /* DATA_HELPERS */
  private boolean isPayPalLinked() {
    // A null value counts as not linked. That covers the time before any profile arrives and a
    // profile whose linked flag is null.
    Boolean status = false;

    if (paypalLinkedLiveData.getValue() != null) {
      status = paypalLinkedLiveData.getValue();
    }
    return status;
  }

  private LiveData handlePayPalLinkResponse(ApiResponse response) {
    final LiveData result = new MutableLiveData<>();
    // A null response, a failed call or missing data all count as a failed link. Any other
    // response is a link answer, and its linked and success flags choose the next screen.
    if (response == null || !response.isSuccessful() || response.data == null) {
      handleLinkFailure(response);
    } else {
      handlePayPalLinked(response);
    }
    return result;
  }

  private void applyOfferCards(OfferFetchingResult successOfferResult,
                               OfferCashBackApiResultStateWithData cardLiveData,
                               List<NotificationItem> result) {
    // Each emission starts from WITHOUT_MILESTONE_TRACKER and clears cashbackOffersAvailable. A
    // null or empty list leaves the holder in the EMPTY_CARDS state it got in loadOfferCards.
    // After a non-empty list, fetchMilestones may change the state later, when the milestone
    // response arrives.
    OfferCashBackApiResultState state = OfferCashBackApiResultState.WITHOUT_MILESTONE_TRACKER;
    cashbackOffersAvailable = false;
    if (result != null && Boolean.FALSE.equals(result.isEmpty())) {
      List<CashBackOfferItem> offerItems = buildOfferItems(result);
      successOfferResult.setCashbackOfferItems(offerItems);
      cardLiveData.setStateAndData(state, successOfferResult);
      fetchMilestones(cardLiveData, result);
      cashbackOffersAvailable = !offerItems.isEmpty();
    }
    // Emits even for an empty list, so the screen receives the EMPTY_CARDS state and can show its
    // empty content.
    cardsLiveData.setValue(cardLiveData);
    // Only a non-null list detaches the provider, so a null emission keeps listening for the real
    // list. After that, further provider emissions are not processed until loadOfferCards runs
    // again.
    if (result != null) {
      clearCardSource();
    }
  }

  private CashBackSuccessScreenTranslationModel buildSuccessModel(CashBackPayPal landing) {
    // The flag is stored before the model is built, so isForceUnlinked and screenNameOf see the
    // same value as the success model.
    setForceUnlinked(landing.getForceUnlinked());
    return successScreenSelector.createModel(isForceUnlinked());
  }

  /**
   * Posts the cash balance display text, or a technical error when it is empty.
   *
   * @param balanceText Display text of the cash balance
   * @return LiveData with the set cash balance.
   */
  private LiveData handleCashBalanceText(String balanceText) {
    // A null or empty text posts a technical error and sets the display to an empty string, so
    // observers still get a value.
    if (!StringUtils.isNullOrEmpty(balanceText)) {
      cashBalanceDisplayLiveData.setValue(balanceText);
    } else {
      errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
      cashBalanceDisplayLiveData.setValue("");
    }
    return cashBalanceDisplayLiveData;
  }

  /**
   * Applies the PayPal icon to a TranslationButton based on the provided translation.
   *
   * @param button      The TranslationButton to which the icon will be applied.
   * @param translation The translation text.
   */
  private void applyPayPalIcon(TranslationButton button, String translation) {
    // Replaces the [PAYPAL_ICON] placeholder in the translation with the PayPal drawable, aligned
    // to the top. The prominent variant below differs only in the drawable.
    textHighlighter.setAlignedSpan(button,
        translation,
        "[PAYPAL_ICON]",
        R.drawable.ic_paypal,
        TextGravity.TOP,
        1);
  }

  /**
   * Handle the milestone request response asynchronously.
   *
   * @param cardLiveData One of the offer state card
   * @param result The list of the offer cards
   * @param milestoneResponse Fetch milestone response result
   */
  private void onMilestonesResponse(OfferCashBackApiResultStateWithData cardLiveData,
                                    List<NotificationItem> result,
                                    ApiResponse<MilestoneResponse> milestoneResponse) {
    // A missing or failed response switches the cards to API_FAILURE with the error attached,
    // which drops the offer items set earlier. On success the items are rebuilt from the same
    // notifications with milestone data, and an offer without a matching milestone keeps a null
    // milestone.
    if (milestoneResponse == null || !milestoneResponse.isSuccessful()
        || milestoneResponse.data == null) {
      OfferFetchingResult offersResultFailureState = new OfferFetchingResult();
      offersResultFailureState.setError(milestoneResponse);
      cardLiveData.setStateAndData(OfferCashBackApiResultState.API_FAILURE,
          offersResultFailureState);
    } else {
      OfferFetchingResult result1 = new OfferFetchingResult();
      result1.setCashbackOfferItems(buildMilestoneItems(result,
          milestoneResponse.data.getMilestones()));
      cardLiveData.setStateAndData(OfferCashBackApiResultState.WITH_MILESTONE_TRACKER,
          result1);
    }
    // Emits the same holder object again after changing it in place; this is how observers learn
    // the new state.
    cardsLiveData.setValue(cardLiveData);
  }

  private void updatePayPalConnected(Boolean newState) {
    // Returns early when the value would not change, so observers of the connected flag are not
    // notified again. A null current value counts as different: null followed by false sets false.
    if (Boolean.TRUE.equals(payPalConnectedLiveData.getValue())
        && Boolean.TRUE.equals(newState)) {
      return;
    }
    if (Boolean.FALSE.equals(payPalConnectedLiveData.getValue())
        && Boolean.FALSE.equals(newState)) {
      return;
    }
    payPalConnectedLiveData.setValue(newState);
  }

  private List<Offers> extractOffers(ApiResponse<OffersResponse> response) {
    List<Offers> offers = new ArrayList<>();
    // Only a successful response with data is read, and a null offers list becomes an empty one.
    // The cashback offer is searched in both cases. A failed response returns an empty list and
    // leaves cashBackOfferLiveData as it was.
    if (response.data != null && response.isSuccessful()) {
      if (response.data.getOffers() != null) {
        offers = response.data.getOffers();
      }
      applyCashBackOffer(offers);
    }
    return offers;
  }

  private LiveData handlePayPalConnectResponse(ApiResponse<PayPalConnectResponse> response) {
    // A linked account clears the connect URL. An unlinked answer, false or null, exposes the URL
    // to open. A failed call clears the URL and posts an error only when a response object exists.
    if (response != null && response.isSuccessful() && response.data != null) {
      Boolean paypalLinked = response.data.getPaypalLinked();
      if (Boolean.TRUE.equals(paypalLinked)) {
        updatePayPalConnected(paypalLinked);
        payPalUrlLiveData.setValue(null);
      } else {
        updatePayPalConnected(false);
        payPalUrlLiveData.setValue(response.data.getUrl());
      }
    } else {
      updatePayPalConnected(false);
      payPalUrlLiveData.setValue(null);
      if (response != null) {
        postErrorResponse(response.errorResponse, response.httpCode);
      }
    }
    // Returns the URL field itself, so callers also observe later URL changes, not only this
    // response.
    return payPalUrlLiveData;
  }

  private LiveData mapProfileCashBalance(Profile profile) {
    // The balance and link flags are reset before the profile is read. A profile without cash back
    // data therefore reports no balance, and the linked flag is posted false first, then replaced
    // when PayPal data exists.
    final MutableLiveData<BigDecimal> result = new MutableLiveData<>();
    hasCashBalance = false;
    paypalLinkedLiveData.postValue(false);
    if (profile != null) {
      if (profile.getCashback() != null) {
        try {
          // "12.50" parses to 12.50 and sets the balance flag. "0.40" truncates to 0 in intValue,
          // so the flag stays false.
          BigDecimal cash = new BigDecimal(profile.getCashback().getCashBalance());
          result.setValue(cash);
          hasCashBalance = cash.intValue() > 0;
        } catch (Exception e) {
          Logger.warnException("BUSINESS", e, "cash balance exception",
              profile.getCashback().getCashBalance());
          result.setValue(new BigDecimal(-1));
        }
      }
      if (profile.getPaypal() != null) {
        paypalLinkedLiveData.postValue(profile.getPaypal().getLinked());
      }
    }
    // When the profile has no cash back data, the returned LiveData holds no value.
    return result;
  }

  /**
   * Applies the prominent PayPal icon to a TranslationButton based on the provided translation.
   *
   * @param button      The TranslationButton to which the icon will be applied.
   * @param translation The translation text.
   */
  private void applyPayPalIconProminent(TranslationButton button, String translation) {
    textHighlighter.setAlignedSpan(button,
        translation,
        "[PAYPAL_ICON]",
        R.drawable.ic_paypal_prominent,
        TextGravity.TOP,
        1);
  }

  private LiveData payPalConnectedOf(String v) {
    return payPalConnectedLiveData;
  }

  private LiveData saveProfile(Profile profile) {
    // Caches the profile in profileLiveData, which getProfileCashBalance and isPayoutDenied read.
    // The same profile is returned wrapped for the loadProfile chain.
    final MutableLiveData<Profile> result = new MutableLiveData<>();
    setProfile(profile);
    result.setValue(profile);
    return result;
  }

  private LiveData handlePayoutResponse(ApiResponse<PayPalPayoutResponse> response) {
    // There are three outcomes. A successful call with success true moves to
    // TRANSFER_CASHBACK_SUCCESS and publishes the paid amount and the new formatted balance.
    // Success false or null records the response and posts a technical error. A failed call sets
    // the transaction flag to false and sends typed errors to handlePayoutErrors.
    if (response != null && response.isSuccessful() && response.data != null) {
      if (Boolean.TRUE.equals(response.data.getSuccess())) {
        trackCashBalance(response.data.getCashBalance());
        setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_SUCCESS);
        String payoutAmount = response.data.getPayoutAmount();
        // The amount string is published as the server gave it; transferredAmount exposes it to
        // the success screen.
        transferredAmountLiveData.setValue(payoutAmount);
        cashBalanceDisplayLiveData.setValue(
            balanceProvider.formatPayPalBalance(response.data.getCashBalance()));
        trackTransfer(payoutAmount);
      } else {
        splashState.setResponse(response);
        errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
      }
    } else {
      transferResultLiveData.setValue(false);
      if (response != null && response.errorResponse != null) {
        ApiResponse.ErrorResponse error = response.errorResponse;
        handlePayoutErrors(error.getErrors(), response.httpCode);
      } else {
        errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
      }
    }
    return transferResultLiveData;
  }

  private Boolean handleTwoFactorResponse(ApiResponse response) {
    // The response is recorded for every outcome, including null. The not-responding dialog is the
    // only error posted here; other failures just return false for the caller to handle.
    splashState.setResponse(response);
    if (response != null && !response.isSuccessful() && response.errorResponse != null) {
      if (!response.errorResponse.getErrors().isEmpty()
          && isHttpPayPalNotResponding(response.httpCode)) {
        errorLiveData.setValue(PayPalError.ofDialog());
      }
    }
    return response != null && response.isSuccessful();
  }

  private LiveData handleUnlinkResponse(ApiResponse<PayPalLinkResponse> response) {
    // The result is set to true only when the server reports the account as no longer linked.
    // Failures leave it without a value and report through errorLiveData instead.
    final MutableLiveData<Boolean> result = new MutableLiveData<>();
    if (response == null || !response.isSuccessful() || response.data == null) {
      if (response != null) {
        splashState.setResponse(response);
        postErrorResponse(response.errorResponse, response.httpCode);
      }
    } else {
      Boolean paypalLinked = response.data.getPaypalLinked();
      // Tracked before the flag is checked, so the attribute holds the server's answer even when
      // it still says linked.
      trackPayPalLinkedEvent(paypalLinked);
      if (Boolean.FALSE.equals(paypalLinked)) {
        setScreen(CashBackFlowScreen.CASHBACK_WALLET_UNLINKED);
        analyticsTracker.trackPaypalUnlinked();
        result.setValue(!paypalLinked);
      } else {
        splashState.setResponse(response);
        errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
      }
    }
    return result;
  }

  /**
   * Requests a payout when PayPal is already connected, otherwise links PayPal first.
   *
   * @param combinedLiveData A mediator
   * @param authCode The verification code
   * @param result The result of invoking {@link #loadPayPalStatus()}
   */
  private void mergeLinkResult(MediatorLiveData combinedLiveData,
                               String authCode,
                               Boolean result) {
    // Runs for each value of the connection flag, and each run adds one more source to the
    // mediator. When connected, the verification code goes to the payout request. Otherwise
    // linking is requested with the stored code from authCodeLiveData plus the verification code.
    // A null flag counts as not connected.
    if (Boolean.TRUE.equals(result)) {
      combinedLiveData.addSource(requestPayout(authCode), combinedLiveData::setValue);
    } else {
      combinedLiveData.addSource(linkPayPal(authCodeLiveData.getValue(), authCode),
          combinedLiveData::setValue);
    }
  }

  private int getPayPalLimit() {
    return 25;
  }

  /**
   * Trigger the repository call to get the newest milestones and pass the returned values to
   * {@link #onMilestonesResponse(OfferCashBackApiResultStateWithData, List, ApiResponse)}
   * method for processing.
   *
   * @param cardLiveData One of the offer state card
   * @param result The list of the offer cards
   */
  private void fetchMilestones(OfferCashBackApiResultStateWithData cardLiveData,
                               List<NotificationItem> result) {
    // Milestones are requested only when at least one card has a promo code; otherwise the cards
    // stay WITHOUT_MILESTONE_TRACKER. The current taggedUser value is sent with the request.
    List<String> milestoneCodeList = collectPromoCodeValues(result);
    if (Boolean.FALSE.equals(milestoneCodeList.isEmpty())) {
      cardsLiveData.addSource(pgRepository.milestone(new MilestoneRequest(milestoneCodeList), taggedUser),
          milestoneResponse -> onMilestonesResponse(cardLiveData, result,
              (ApiResponse<MilestoneResponse>) milestoneResponse));
    }
  }

  /**
   * Requests the PayPal connection URL.
   *
   * @return LiveData with the connection URL
   */
  private LiveData fetchPayPalConnect() {
    // Each call makes a new connect request. The response passes through
    // handlePayPalConnectResponse, and observers receive payPalUrlLiveData.
    return LiveDataTransformations
        .switchMap(pgRepository.getPayPalConnect(), this::handlePayPalConnectResponse);
  }

  private void handlePayPalLinked(ApiResponse response) {
    // The linked flag and balance are stored as user attributes before any branch, so they are
    // recorded even when the server says the account is not linked.
    trackPayPalLinkedWithBalance(((PayPalLinkResponse) response.data).getPaypalLinked(),
        ((PayPalLinkResponse) response.data).getCashBalance());

    if (Boolean.TRUE.equals(((PayPalLinkResponse) response.data).getPaypalLinked())) {
      analyticsTracker.trackPaypalLinked();
      // success true means linking also paid out: the status becomes AUTO_PAID and the new balance
      // is shown. Otherwise the status is NOT_PAID and pendingScreen is shown. Both branches can
      // use pendingScreen, so it has to be set through setPendingScreenForAuth before linking.
      if (Boolean.TRUE.equals(((PayPalLinkResponse) response.data).getSuccess())) {
        paymentStatus = PaypalLinkedPaymentStatus.AUTO_PAID;
        if (isForcedLinked()) {
          setScreen(pendingScreen);
        } else {
          setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_SUCCESS);
        }
        String payOutAmount = ((PayPalLinkResponse) response.data).getPayoutAmount();
        cashBalanceDisplayLiveData.setValue(
            balanceProvider.formatPayPalBalance(
                ((PayPalLinkResponse) response.data).getCashBalance()));
        trackTransfer(payOutAmount);
      } else {
        paymentStatus = PaypalLinkedPaymentStatus.NOT_PAID;
        setScreen(pendingScreen);
      }
    } else {
      splashState.setResponse(response);
      errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
    }
  }

  private void handleLinkFailure(ApiResponse response) {
    // Without an error body, the failure becomes a single technical error. Otherwise the body's
    // errors go to handleLinkErrors together with the HTTP code.
    if (response == null || response.errorResponse == null) {
      splashState.setResponse(response);
      errorLiveData.setValue(PayPalError.of(ApiResponse.ErrorResponse.singleTechnicalError()));
    } else {
      handleLinkErrors(response.errorResponse.getErrors(), response.httpCode);
    }
  }

  /**
   * Trigger cash back transfer tracker.
   *
   * @param payOutAmount The amount to be transferred.
   */
  private void trackTransfer(String payOutAmount) {
    analyticsTracker.trackCashbackTransferred(payOutAmount);
  }

  /**
   * Handler of link errors.
   *
   * @param errorCollection The collection of errors from back end
   * @param error Associated HTTP error code
   */
  private void handleLinkErrors(List<ApiResponse.ErrorResponse.Error> errorCollection,
                                Integer error) {
    // An error of type paypal_linked_to_another_user moves to the existing-account screen and
    // skips postErrorList. For other errors the loop may set the not-responding dialog, and
    // postErrorList then runs with the whole list, so its value is the last one set.
    boolean handled = false;
    for (ApiResponse.ErrorResponse.Error errorResponse : errorCollection) {
      if ("paypal_linked_to_another_user".equals(errorResponse.getType())) {
        setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR);
        handled = true;
      } else if (isHttpPayPalNotResponding(error)) {
        errorLiveData.setValue(PayPalError.ofDialog());
      }
    }
    if (!handled) {
      postErrorList(errorCollection, error);
    }
  }

  /**
   * Handler of possible payout errors.
   *
   * @param response The collection of errors from back end
   * @param error Associated HTTP error code
   */
  private void handlePayoutErrors(List<ApiResponse.ErrorResponse.Error> response, Integer error) {
    // The limit type matches by substring, so any type containing payout_limit_reached counts,
    // while invalid_verification_code must match exactly. Either match marks the failure as
    // handled and replaces the general error. Example: an error list holding only
    // payout_limit_reached shows TRANSFER_CASHBACK_LIMIT_REACHED and posts no PayPalError.
    boolean handled = false;
    for (ApiResponse.ErrorResponse.Error errorResponse : response) {
      if (!StringUtils.isNullOrEmpty(errorResponse.getType())
          && errorResponse.getType().contains("payout_limit_reached")) {
        setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_LIMIT_REACHED);
        handled = true;
      } else if ("invalid_verification_code".equals(errorResponse.getType())) {
        invalidCodeEvent.sendNull();
        handled = true;
      } else if (isHttpPayPalNotResponding(error)) {
        errorLiveData.setValue(PayPalError.ofDialog());
      }
    }

    if (!handled) {
      postErrorList(response, error);
    }
  }

  /* VIEW_EVENTS */

  public void trackOfferHelper() {
    // Works on the selected offer, so setSelectedOffer must have run first; buildOfferAnalytics
    // reads that offer's card directly.
    analyticsTracker.trackOptIn(buildOfferAnalytics(selectedOffer));
  }

  public void trackScreenViewed(Titled screen) {
    // The verification fragment logs two screen names: the authentication input name here, then
    // whatever screenNameOf returns. For a fragment that matches none of its type checks, that is
    // the current flow screen's name.
    if (screen instanceof CashBackTwoFactorVerificationFragment) {
      analyticsTracker
          .trackScreenViewedByName(CashBackFlowScreen.TRANSFER_CASHBACK_AUTHENTICATION_INPUT
              .getScreenName());
    }
    analyticsTracker.trackScreenViewedByName(screenNameOf(screen));
  }

  public void onAuthResendCodeClicked() {
    setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_AUTHENTICATION_RESEND_CODE);
    trackAuthenticationInput();
  }

  public void trackTwoFactorScreens() {
    analyticsTracker.trackScreenViewedByName("transfer_cashback_verification");
    analyticsTracker.trackScreenViewedByName("transfer_cashback_authentication_input");
  }

  public void trackCashBalance(String cashBalance) {
    AnalyticsPropertyMap eventProperties =
        homeFeedAnalytics.buildCashWalletBalanceEvent(cashBalance);

    analyticsTracker.setUserAttributesForKey(getUserAttributesKey(), eventProperties);
  }

  /**
   * Tracks the paypal linked success screen scenarios.
   *
   * @param payoutBalance paypal linked with cash balance.
   */
  public void trackLinkSuccess(int payoutBalance) {
    // The forced flag takes precedence over the balance. Without it, a payout balance of 1 or more
    // logs the with-cash name, and 0 or less logs the no-cash name.
    if (forcedLinked) {
      analyticsTracker.trackScreenViewedByName("paypal_link_success_after_force_unlink");
    } else if (payoutBalance > 0) {
      analyticsTracker.trackScreenViewedByName("pp_link_success_autotransfer_with_cash");
    } else {
      analyticsTracker.trackScreenViewedByName("pp_link_success_autotransfer_no_cash");
    }
  }

  public void clearSocialOffers() {
    socialOfferCardsProvider.clearCards();
  }

  /**
   * Fetches the offer cards again; the offers page observing loadOfferCards gets the new cards.
   */
  public void refreshOffers() {
    socialOfferCardsProvider.refresh();
  }

  /**
   * Sets the PayPal linked and cash balance user attributes.
   *
   * @param isPayPalLinked   is paypal linked?
   * @param cashBackBalance  cash back balance
   */
  public void trackPayPalLinkedWithBalance(Boolean isPayPalLinked, String cashBackBalance) {
    AnalyticsPropertyMap eventProperties =
        homeFeedAnalytics.buildPayPalAndCashWalletEvent(isPayPalLinked, cashBackBalance);

    analyticsTracker.setUserAttributesForKey(getUserAttributesKey(), eventProperties);
  }

  public void trackTransferSuccess() {
    if (isFailedTransferRetry()) {
      analyticsTracker.trackScreenViewedByName("cb_wallet_failed_transfer_retry_success");
    } else {
      analyticsTracker.trackScreenViewedByName("transfer_cashback_success");
    }
  }

  public void trackAuthenticationInput() {
    analyticsTracker.trackGetMyPrize("transfer_cashback_authentication_input");
  }

  public void trackPayPalNotResponding() {
    analyticsTracker.trackScreenViewedByName("error_screen_paypal_not_responding");
  }

  public void trackDismissCta() {
    analyticsTracker.trackOrderTShirt();
  }

  public void resetTransferState() {
    // postValue delivers null on the main thread later, so observers of getResetLiveData are
    // notified after this call returns.
    resetLiveData.postValue(null);
    analyticsTracker.trackGeolocationAlert();
  }

  public void trackUnlinkPopup() {
    analyticsTracker.trackScreenViewedByName("pp_unlink_popup");
  }

  public boolean isForceUnlinked() {
    return this.forceUnlinked;
  }

  public void trackFailedTransferConfirmation() {
    analyticsTracker.trackScreenViewedByName("cb_wallet_failed_transfer_confirmation");
  }

  /**
   * Begin retrieving offer cards.
   *
   * @return result of offer retrieval.
   */
  public MutableLiveData<OfferCashBackApiResultStateWithData> loadOfferCards() {
    // Each call starts a fresh mediator and a holder in the EMPTY_CARDS state, so observers of an
    // earlier mediator receive no further card updates. The provider is attached as the source,
    // and applyOfferCards detaches it after the first non-null list.
    cardsLiveData = new MediatorLiveData<>();
    OfferFetchingResult successOfferResult = new OfferFetchingResult();
    OfferCashBackApiResultStateWithData cardLiveData =
        new OfferCashBackApiResultStateWithData(OfferCashBackApiResultState.EMPTY_CARDS,
            successOfferResult);
    // Runs on the new mediator, which has no sources yet, before the provider is attached.
    clearCardSource();
    cardsLiveData.addSource(socialOfferCardsProvider,
        result -> applyOfferCards(successOfferResult, cardLiveData,
            (List<NotificationItem>) result));
    return cardsLiveData;
  }

  public boolean isFailedTransferRetry() {
    return this.failedTransferRetry;
  }

  public void trackSafetyCodeError() {
    analyticsTracker.trackScreenViewedByName("transfer_cashback_authentication_safety_code_error");
  }

  /**
   * Checks if we are waiting for a transfer involving PayPal linking.
   *
   */
  public boolean isLinkTransferPending() {
    return linkTransferPending;
  }

  /**
   * Set the result of sending a verification code.
   *
   * @param isSent sent or not
   * @param isRetryPending is retry pending or not
   * @param requestUrl the request url
   */
  public void onVerificationResult(boolean isSent,
                                   boolean isRetryPending,
                                   String requestUrl) {
    // Both branches end on the verification screen. A sent code marks the transfer as a retry for
    // trackTransferSuccess. A failed send is tracked with the request URL and, when a retry is
    // pending, sets linkTransferPending.
    if (isSent) {
      analyticsTracker.trackTransferToPaypalFlag(true, "");
      setFailedTransferRetry(true);
    } else {
      if (isRetryPending) {
        setLinkTransferPending(true);
      }
      analyticsTracker.trackTransferToPaypalFlag(false, requestUrl);
    }
    setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_VERIFICATION);
  }

  public Boolean isManualPayoutDisabled() {
    ManualPayoutConfig settings = configLoader.loadConfiguration().getManualPayoutConfig();
    // Tagged users read their own setting, so the same configuration can disable manual payout for
    // one group and not the other.
    if (taggedUser) {
      return settings.getManualPayoutDisabledForTaggedUsers();
    } else {
      return settings.getManualPayoutDisabled();
    }
  }

  /**
   * Send an authentication code to customer. Returns true on success and false on failure.
   *
   * @return LiveData containing the result.
   */
  public LiveData sendTwoFactorCode() {
    // handleTwoFactorResponse maps each response to a Boolean, which is true only for a successful
    // response.
    return LiveDataTransformations
        .map(pgRepository.sendTwoFactorAuthCode(), this::handleTwoFactorResponse);
  }

  /**
   * Finds the milestone associated with the given promo code chosen in the UI.
   *
   * @param promoCode chosen offer
   * @param milestones milestone list
   * @return Milestones matching the promo code
   */
  MilestoneCashBack findMilestone(String promoCode, List<MilestoneCashBack> milestones) {
    // Only milestones that the formatter reports as having rule stats are compared. Codes are
    // compared ignoring case and the first match wins. A null promo code matches nothing, so the
    // method returns null.
    for (MilestoneCashBack milestone : milestones) {
      if (offerFormatter.hasRuleStats(milestone)) {
        if (milestone.getCode().equalsIgnoreCase(promoCode)) {
          return milestone;
        }
      }
    }
    return null;
  }

  /**
   * Returns the newsOffersLiveData to update the news opt value.
   *
   */
  public LiveData getNewsOffersLiveData() {
    return newsOffersLiveData;
  }

  /**
   * Apply PayPal icon for the csb button.
   *
   * @param button the csb button
   */
  public void applyPayPalLinkButton(TranslationButton button) {
    applyPayPalIcon(button, this.translationStore.translate("cashback_paypal_link_button_title"));
  }

  /**
   * Apply PayPal icon for the my paypal button.
   *
   * @param button The my paypal button.
   */
  public void applyMyPayPalButton(TranslationButton button) {
    applyPayPalIcon(button, this.translationStore
            .translate("cashback_offers_screen_hero_section_link_my_paypal_primary_cta_title"));
  }

  /**
   * Apply PayPal icon for the cashback_redeem_paypal_screen_link_paypal_button.
   *
   * @param button The cashback_redeem_paypal_screen_link_paypal_button.
   */
  public void applyRedeemPayPalButton(TranslationButton button) {
    applyPayPalIcon(button,
        translationStore.translate("cashback_redeem_paypal_screen_link_paypal_button"));
  }

  /**
   * Apply PayPal icon for the cashback_redeem_paypal_not_linked_primary_button_title.
   *
   * @param button The cashback_redeem_paypal_not_linked_primary_button_title.
   */
  public void applyNotLinkedButton(TranslationButton button) {
    applyPayPalIcon(button,
            translationStore.
                    translate("cashback_redeem_paypal_not_linked_primary_button_title"));
  }

  /**
   * Apply PayPal icon for the cashback_redeem_paypal_screen_transfer_paypal_button.
   *
   * @param button The cashback_redeem_paypal_screen_transfer_paypal_button.
   */
  public void applyTransferButton(TranslationButton button) {
    applyPayPalIcon(button,
            translationStore.
                    translate("cashback_redeem_paypal_screen_transfer_paypal_button"));
  }

  /**
   * Apply PayPal icon for the csb button with manual payout.
   *
   * @param button The manual payout button.
   */
  public void applyManualPayoutButton(TranslationButton button) {
    applyPayPalIconProminent(button, this.translationStore
            .translate("my_cash_back_linked_history_manual_payout_button_title"));
  }

  /**
   * Apply PayPal icon for the transfer button shown after the 2FA validation succeeded.
   *
   * @param button The transfer button.
   */
  public void applyConnect2faTransferButton(TranslationButton button) {
    applyPayPalIcon(button,
        this.translationStore.
            translate("cashback_redeem_paypal_connect_2fa_validation_success_"
                + "transfer_paypal_button"));
  }

  /**
   * Retrieves the current cash balance.
   *
   * @return A {@link e0} containing the current cash balance.
   */
  public LiveData getCashBalance() {
    return balanceProvider.getCashBalanceLiveData(true);
  }

  /**
   * Loads the PayPal connection status.
   *
   * @return LiveData with whether PayPal is connected
   */
  public LiveData loadPayPalStatus() {
    // Each connect response is mapped to the shared connected flag that
    // handlePayPalConnectResponse has just updated, so observers get a Boolean rather than the
    // URL.
    return LiveDataTransformations.switchMap(fetchPayPalConnect(),
        url -> payPalConnectedOf((String) url));
  }

  public LiveData getFlowScreen() {
    return flowScreenLiveData;
  }

  public Boolean isOfferDetailMismatch() {
    // Returns TRUE when there is no selected offer or it has no secondary title. Otherwise TRUE
    // means the title does not match the configured regular expression.
    if (selectedOffer == null || selectedOffer.getTitle2() == null) {
      return Boolean.TRUE;
    }
    return !StringExtensionsKt.matchesRegex(selectedOffer.getTitle2(),
        getCashBackOfferDetailRegex());
  }

  public CashBackLinkedSuccessModel createLinkedSuccessModel(int payoutBalance) {
    // Combines the scenario for the balance, the quarter label and paymentStatus.
    // handlePayPalLinked sets paymentStatus; before any link it keeps its MANUAL_PAID default.
    return this.linkedSuccessSelector
        .createModel(getLinkedScenario(payoutBalance),
            this.getQuarterLabel(), this.paymentStatus);
  }

  public boolean isForcedLinked() {
    return forcedLinked;
  }

  public void setForceUnlinked(boolean forceUnlinked) {
    this.forceUnlinked = forceUnlinked;
  }

  public PaypalLinkedScenario getLinkedScenario(int cashBackBalance) {
    PaypalLinkedScenario scenario;

    // Two inputs give four outcomes. Example: forced with balance 0 gives
    // FORCED_LINKED_AUTOPAY_NO_BALANCE; not forced with balance 5 gives LINKED_AUTOPAY_BALANCE.
    if (isForcedLinked()) {
      scenario = cashBackBalance > 0
              ? PaypalLinkedScenario.FORCED_LINKED_AUTOPAY_BALANCE
              : PaypalLinkedScenario.FORCED_LINKED_AUTOPAY_NO_BALANCE;
    } else {
      scenario = cashBackBalance > 0
              ? PaypalLinkedScenario.LINKED_AUTOPAY_BALANCE
              : PaypalLinkedScenario.LINKED_AUTOPAY_NO_BALANCE;
    }
    return scenario;
  }

  /* LIVE_DATA */

  public MutableLiveData<Boolean> getPaypalLinkedLiveData() {
    return paypalLinkedLiveData;
  }

  public void setFailedTransferRetry(boolean failedTransferRetry) {
    this.failedTransferRetry = failedTransferRetry;
  }

  public MutableLiveData<Offers> getCashBackOfferLiveData() {
    return cashBackOfferLiveData;
  }

  public void setLinkTransferPending(boolean linkTransferPending) {
    this.linkTransferPending = linkTransferPending;
  }

  public String getCashBackOfferDetailRegex() {
    return configLoader.loadConfiguration().getCashBackOfferDetailTitleRegularExpression();
  }

  public void setNewsOffers(boolean accept) {
    newsOffersLiveData.setValue(accept);
  }

  public EmptyStateContent getOffersEmptyState(boolean linked) {
    // The notification permission is read at call time, so the empty state follows the current
    // system setting.
    return emptyStateProvider
        .getOffersEmptyState(isNotificationEnabled(), linked);
  }

  public void onVerificationCodeSent(String code) {
    setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_VERIFICATION);
    // Stores the code that mergeLinkResult later sends as the PayPal link code.
    authCodeLiveData.setValue(code);
  }

  public String getSectionTitle() {
    return this.emptyStateProvider.getSectionTitle();
  }

  /**
   * Gets the title of the success screen.
   *
   */
  public String getSuccessTitle() {
    // Returns a translation key, not text, chosen from the current flow screen. Any other screen,
    // or none, gives an empty key.
    String title = "";
    CashBackFlowScreen screen = flowScreenLiveData.getValue();
    if (screen != null) {
      switch (screen) {
        case TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS:
          title = "cashback_redeem_paypal_connect_2fa_validation_success_title";
          break;
        case TRANSFER_CASHBACK_SUCCESS:
          title = "cashback_redeem_transfer_success_screen_title";
          break;
        case TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR:
          title = "cashback_redeem_paypal_connect_fail_account_already_linked_title";
          break;
        case TRANSFER_CASHBACK_LIMIT_REACHED:
          title = "cashback_redeem_transfer_limit_reached_screen_title";
          break;
        default:
          break;
      }
    }
    return title;
  }

  /**
   * Gets the description of the success screen.
   *
   */
  public String getSuccessDescription() {
    // Unlike the title, the existing-account screen has no description key and yields an empty
    // string.
    String description = "";
    CashBackFlowScreen screen = flowScreenLiveData.getValue();
    if (screen != null) {
      switch (screen) {
        case TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS:
          description = "cashback_redeem_paypal_connect_2fa_validation_success_description";
          break;
        case TRANSFER_CASHBACK_SUCCESS:
          description = "cashback_redeem_transfer_success_screen_description";
          break;
        case TRANSFER_CASHBACK_LIMIT_REACHED:
          description = "cashback_redeem_transfer_limit_reached_screen_description";
          break;
        default:
          break;
      }
    }
    return description;
  }

  /**
   * To know the type of pending screen.
   *
   * @param isAuth request is authorized or not.
   */
  public void setPendingScreenForAuth(boolean isAuth) {
    // The chosen screen is the one handlePayPalLinked shows after linking without auto payout, or
    // after a forced link.
    if (isAuth) {
      this.pendingScreen = CashBackFlowScreen.TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS;
    } else {
      this.pendingScreen = CashBackFlowScreen.CASHBACK_PAYPAL_LINKED_SUCCESS;
    }
  }

  /**
   * Gets the text of the existing account screen.
   *
   */
  public String getExistingAccountButtonText() {
    // Only the existing-account screen has this key; every other screen gets an empty string.
    String type = "";
    if (CashBackFlowScreen
        .TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR.equals(flowScreenLiveData.getValue())) {
      type = "cashback_redeem_paypal_connect_fail_account_already_linked_customer_support_button";
    }
    return type;
  }

  /**
   * To store the profile object.
   *
   * @param profile profile object
   */
  public void setProfile(Profile profile) {
    // LiveData's setValue must run on the main thread. getProfileCashBalance recomputes the
    // balance from each new value.
    this.profileLiveData.setValue(profile);
  }

  /**
   * Gets the text of the success screen button.
   *
   */
  public String getSuccessButtonText() {
    String type = "";
    CashBackFlowScreen screen = flowScreenLiveData.getValue();
    if (screen != null) {
      switch (screen) {
        case TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS:
          type = "cashback_redeem_paypal_connect_2fa_validation_success_close_button";
          break;
        case TRANSFER_CASHBACK_SUCCESS:
          type = "cashback_redeem_transfer_success_screen_button";
          break;
        case TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR:
          type = "cashback_redeem_paypal_connect_fail_account_already_linked_have_another_account_button";
          break;
        case TRANSFER_CASHBACK_LIMIT_REACHED:
          type = "cashback_redeem_transfer_limit_reached_screen_button";
          break;
        default:
          break;
      }
    }
    return type;
  }

  public LiveData getPayPalSuccessModel() {
    // Each PayPal value from the repository updates the force-unlinked flag as a side effect
    // before the model is built.
    return LiveDataTransformations.map(getPayPalFromRepository(),
        paypal -> buildSuccessModel((CashBackPayPal) paypal));
  }

  public void setScreen(CashBackFlowScreen flowScreen) {
    this.flowScreenLiveData.setValue(flowScreen);
  }

  public String onTermsClicked(String tcLink) {
    // The variation key is built at click time, so the balance, link, offer and opt-in flags of
    // that moment go with the event.
    analyticsTracker.trackCashbackTerms(buildVariationKey());
    analyticsTracker.trackScreenViewedByName("cashback_terms_and_conditions");
    return getTcLink(tcLink);
  }

  public void setSelectedOffer(CashBackOfferItem offer) {
    this.selectedOffer = offer;
  }

  /**
   * Returning display value for cash balance text.
   *
   * @return LiveData containing cash balance
   */
  public LiveData getBalanceDisplay() {
    return LiveDataTransformations.switchMap(balanceProvider.getCashBalanceDisplayLiveData(),
        this::handleCashBalanceText);
  }

  public CashBackOfferDTO buildOfferAnalytics(CashBackOfferItem offer) {
    // The tracked total is done plus left, so 2 done and 3 left give 5. The offer and its card
    // must be non-null.
    String variation = offerCardExtractor.getPromoCodeValue(offer.getCard());
    Integer scanCount = (int) offerFormatter.getLeftCount(offer);
    String scanOrCashBack = offerFormatter.getScansLeftText(offer);
    Integer multiStepCount = offerFormatter.getDaysUntilExpiry(offer);
    String dateExpiry = offerFormatter.getExpiryText(offer);
    Integer doneCount = (int) offerFormatter.getDoneCount(offer);
    String nominalValue = String.valueOf(0.0);
    String cardType =
        StringExtensionsKt.toSnakeCaseDefaultLocale(offer.getCardType());
    Boolean isMultiStepRequired = offerFormatter.isMultiStepRequired(offer);
    // The milestone's bonus points become the value string when the offer has a milestone, and
    // "0.0" when it has none.
    String maccrCpiValue = offer.getMilestone() != null
        ? String.valueOf(offer.getMilestone().getBonusPoints()) : nominalValue;
    return new CashBackOfferDTO(cardType, variation, maccrCpiValue, multiStepCount,
        doneCount + scanCount, doneCount, scanCount, isMultiStepRequired, dateExpiry,
        scanOrCashBack);
  }

  public void setForcedLinked(boolean isForcedLinked) {
    forcedLinked = isForcedLinked;
  }

  public void setRetryPending(boolean isRetryPending) {
    this.retryPending = isRetryPending;
  }

  public String formatPayPalBalanceText(int payoutBalance) {
    // The integer is turned into its decimal string first, so 25 is formatted as "25".
    return balanceProvider.formatPayPalBalance(payoutBalance + "");
  }

  public void applyPayPalIconWithText(TranslationButton button, String modifiedText) {
    applyPayPalIcon(button, modifiedText);
  }

  public String formatBalance(String balance, String cashText) {
    return balanceProvider.formatBalanceText(balance + "", cashText);
  }

  public LiveData loadProfile() {
    // Each profile from the repository is cached through saveProfile before it is passed on.
    return LiveDataTransformations.switchMap(getProfileFromRepository(),
        profile -> saveProfile((Profile) profile));
  }

  /**
   * Sets the key under which user attributes are tracked.
   *
   */
  public void setUserAttributesKey(String attributesKey) {
    this.userAttributesKey = attributesKey;
  }

  public String getCashBackTotalText(String cashBalance) {
    String currencySymbol = configLoader.loadConfiguration().getCurrencySymbol();
    String cashBackTotalConverted = balanceProvider.formatCashBalance(cashBalance);

    // Every occurrence of both placeholders is replaced. Example: a template
    // "[CURRENCY_SYMBOL][CASH_BALANCE]" with symbol "$" and formatted balance "12.50" becomes
    // "$12.50".
    return translationStore
        .translate("cashback_redeem_paypal_already_linked_"
            + "cashback_earned_total_value_text")
        .replace("[CURRENCY_SYMBOL]", currencySymbol)
        .replace("[CASH_BALANCE]", cashBackTotalConverted);
  }

  public void trackTrackerView(String customerGuid) {
    analyticsTracker.trackTrackerViewed(customerGuid);
  }

  public void setTaggedUser(boolean isTaggedUser) {
    this.taggedUser = isTaggedUser;
  }

  /**
   * Creates {@link CashBackOfferItem} items from notifications.
   *
   * @param result Notifications returned by API
   * @return List of {@link CashBackOfferItem}
   */
  List<CashBackOfferItem> buildOfferItems(List<NotificationItem> result) {
    // Only the sort position is taken from the card. Titles, images and milestones stay as the
    // item's constructor leaves them, unlike in buildMilestoneItems.
    List<CashBackOfferItem> offers = new ArrayList<>();

    for (NotificationItem notificationItem : result) {
      CashBackOfferItem offer = new CashBackOfferItem(notificationItem);

      offer.setPosition(
          offerCardExtractor
              .getSortOrderAsInt(notificationItem.getCard())
      );
      offers.add(offer);
    }
    return offers;
  }

  public boolean isPaidOut(PayPal paypal) {
    return payoutStatusChecker.isPaidOutPayPal(paypal);
  }

  public boolean isPaypalLinked(PayPal paypal) {
    // A null PayPal object counts as not linked.
    return paypal != null && paypal.getLinked();
  }

  /**
   * Enriches offer items with milestone progress and card metadata.
   *
   * @param result Notifications returned by API
   * @param milestones milestones returned by API
   * @return List of {@link CashBackOfferItem} with milestone data
   */
  List<CashBackOfferItem> buildMilestoneItems(List<NotificationItem> result,
                                              List<MilestoneCashBack> milestones) {
    // Each notification becomes an item with its milestone, secondary title, description and image
    // variants and its sort position. The output keeps the input's order and size, and an offer
    // without a matching milestone gets a null milestone.
    List<CashBackOfferItem> offers = new ArrayList<>();

    for (NotificationItem notificationItem : result) {
      CashBackOfferItem offer = new CashBackOfferItem(notificationItem);

      String promoCode =
          offerCardExtractor.getPromoCodeValue(notificationItem.getCard());
      offer.setMilestone(findMilestone(promoCode, milestones));
      offer.setTitle2(
          offerCardExtractor.getSecondaryTitle(notificationItem.getCard()));
      offer.setSubtitle(
          offerCardExtractor.getDescriptionVariant(notificationItem.getCard()));
      offer.setImageUrl2(
          offerCardExtractor.getImageUrlVariant(notificationItem.getCard()));
      offer.setPosition(
          offerCardExtractor.getSortOrderAsInt(notificationItem.getCard())
      );
      offers.add(offer);
    }
    return offers;
  }

  public boolean isWithinLimit(int balance) {
    // The limit is inclusive: a balance of 25 passes and 26 does not.
    return balance <= getPayPalLimit();
  }

  public PayPalLinkState getLinkState(CashBackPayPal paypal, boolean alternative) {
    // A force-unlinked account is reported as FORCE_UNLINKED before any other rule, including the
    // alternative flag.
    return Boolean.TRUE.equals(paypal.getForceUnlinked())
        ? PayPalLinkState.FORCE_UNLINKED : resolveLinkState(paypal, alternative);
  }

  public void trackAutoCashback(String balance) {
    analyticsTracker.trackCashbackBalanceCta("ok_thanks_auto_cashback_in_progress", balance);
  }

  public boolean hasValidOffer() {
    return selectedOffer != null && selectedOffer.getCardType() != null
        && selectedOffer.getOfferContent() != null;
  }

  /**
   * Loads the offers for the current translation language.
   *
   */
  public LiveData loadOffers() {
    // Requests offers in the current translation language. extractOffers turns each response into
    // a list and also updates cashBackOfferLiveData.
    return LiveDataTransformations
        .map(pgRepository.getOffers(localeResolver.getTranslationLanguage()),
            this::extractOffers);
  }

  public void trackDealsCashback() {
    analyticsTracker.trackConnectPaypalV1("deals_cashback", "deals_cashback", buildVariationKey());
  }

  public void trackOffersCta() {
    analyticsTracker.trackCtaZ4(buildVariationKey());
  }

  public MutableLiveData<String> getAuthCodeLiveData() {
    return this.authCodeLiveData;
  }

  public void trackVerificationScreen(Titled screen) {
    // The screen name is taken before the flow screen changes, so a fragment without its own name
    // is tracked under the previous flow screen.
    analyticsTracker.trackTransferToPaypalOnScreen(screenNameOf(screen));
    this.setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_VERIFICATION);
  }

  public void trackFailedTransfer() {
    analyticsTracker.trackTryTransferAgain("cb_wallet_failed_transfer");
  }

  public LiveData onUnlinkPayPal() {
    analyticsTracker.trackUnlinkPaypal();
    return unlinkPayPal();
  }

  public MutableLiveData<CashBackFlowScreen> getResetLiveData() {
    return resetLiveData;
  }

  public LiveData onUnlinkConfirm() {
    // Makes the same unlink request as onUnlinkPayPal; only the tracked event differs.
    analyticsTracker.trackPaypalUnlinkConfirm();
    return unlinkPayPal();
  }

  public MutableLiveData<PayPalError> getErrorLiveData() {
    return errorLiveData;
  }

  public void trackDealsCashbackClicked() {
    EventPropertyMap eventProperties = new EventPropertyMap();

    // The variation key is built at click time, and the deep-link data records deals_cashback as
    // the last visited screen after tracking.
    eventProperties.put("variation", buildVariationKey());
    analyticsTracker.trackScreenViewedChecked("deals_cashback", eventProperties);
    deepLinkFlowData.setLastVisitedScreen("deals_cashback");
  }

  public LiveData getPayPalStatus() {
    // A cached non-empty URL is returned without a new request; otherwise the connect call runs.
    String url = payPalUrlLiveData.getValue();
    if (StringUtils.isNullOrEmpty(url)) {
      return fetchPayPalConnect();
    } else {
      return payPalUrlLiveData;
    }
  }

  public void trackConnectPaypalAccountFor(Titled screen) {
    analyticsTracker.trackConnectPaypalAccount(screenNameOf(screen));
  }

  public void trackRedeemCta(String clickButtonTracker) {
    analyticsTracker.trackRedeemClicked(clickButtonTracker, buildVariationKey());
  }

  public LiveData getProfileLiveData() {
    return profileLiveData;
  }

  public void trackConnectPaypalFor(Titled screen) {
    analyticsTracker.trackConnectPaypal(screenNameOf(screen));
  }

  public void trackEmailCodeCta() {
    analyticsTracker.trackCtaEmailCode(buildVariationKey());
  }

  public LiveData getProfileCashBalance() {
    // Recomputes from every cached profile, which also refreshes hasCashBalance and the linked
    // flag that buildVariationKey reads.
    return LiveDataTransformations.switchMap(getProfileLiveData(),
        profile -> mapProfileCashBalance((Profile) profile));
  }

  public void trackCashWalletFailed() {
    analyticsTracker.trackCheckPaypal("cb_wallet_failed_transfer");
  }

  public void trackDealsCashbackOffer() {
    analyticsTracker.trackTransferToPaypal("deals_cashback", buildVariationKey());
  }

  public LiveData getProfileFromRepository() {
    return this.cashBackRepository.getProfileLiveData();
  }

  public void trackCashbackHistory(String buttonId) {
    analyticsTracker.trackCtaWithEmptyProps("show_cashback_history", buttonId);
  }

  public LiveData getPayPalFromRepository() {
    return cashBackRepository.getPaypalLiveData();
  }

  /**
   * Returns whether notifications are enabled.
   *
   * @return True if enabled, false if not.
   */
  public boolean isNotificationEnabled() {
    return notificationPermissionChecker.isEnabled();
  }

  /**
   * Returns the forwarding URL.
   *
   * @return The URL
   */
  public String getPayPalRedirectUri() {
    String payPalRedirectUrl = configLoader.loadConfiguration().getPaypalRedirectUri();
    Logger.debug(TAG, "payPalRedirectUri", payPalRedirectUrl);
    return payPalRedirectUrl;
  }

  public void trackScreenClosed(Titled screen) {
    analyticsTracker.trackScanSuccessCbClose(screenNameOf(screen));
  }

  /**
   * Returns the API request to invoke to unlink PayPal.
   *
   * @return LiveData with the response data.
   */
  public LiveData unlinkPayPal() {
    return LiveDataTransformations
        .switchMap(pgRepository.unlinkPayPal(), this::handleUnlinkResponse);
  }

  /**
   * Checks if a service is available or not.
   *
   * @param errorCode The error code for screen not responding
   * @return true if service unavailable, false if otherwise
   */
  boolean isAndroidPayPalNotResponding(int errorCode) {
    return serviceUnavailableChecker.isAndroidServiceUnavailable(
        configLoader.loadConfiguration().getErrorCodesToTriggerPayPalNotResponding(),
        errorCode);
  }

  public String screenNameOf(Titled screen) {
    String name;

    // Fragment types are tested in order and the first match wins, so a subclass tested after its
    // parent type would get the parent's name.
    if (screen instanceof CashBackRedeemStartingFragment) {
      name = "transfer_cashback_balance";
    } else if (screen instanceof CashBackPaypalUnlinkedSuccessFragment) {
      // The same fragment reports a different name when the account was force-unlinked, using the
      // flag that buildSuccessModel sets.
      if (isForceUnlinked()) {
        name = "cb_scan_success_paypal_force_unlinked";
      } else {
        name = "scan_success_with_cashback";
      }
    } else if (screen instanceof CashBackForceUnlinkFragment) {
      name = "cb_wallet_paypal_force_unlinked";
    } else if (screen instanceof CashBackPayPalNotLinkedFragment) {
      name = "cb_wallet_paypal_not_linked";
    } else if (screen instanceof CashBackWalletPaypalLinkedAltFragment) {
      name = "cb_wallet_paypal_linked_with_history";
    } else if (screen instanceof CashBackWalletPaypalLinkedFragment) {
      name = "cb_wallet_paypal_linked_no_history";
    } else if (screen instanceof CashBackPayPalNotLinkedFragmentAlt) {
      name = "cb_wallet_paypal_unlinked";
    } else if (screen instanceof CashBackPayPalLinkedFragment) {
      name = "cb_wallet_failed_transfer";
    } else {
      // A screen without its own name uses the current flow screen's name. With no flow screen
      // set, the result is null and a ScreenNameMissing warning is logged with the screen's class
      // name.
      if (flowScreenLiveData.getValue() != null) {
        name = flowScreenLiveData.getValue().getScreenName();
      } else {
        name = null;
        Logger.warnException("UI",
            new ScreenNameMissing(screen.getClass().getSimpleName(), null));
      }
    }
    return name;
  }

  public void trackScreenDoItLater(Titled screen) {
    analyticsTracker.trackScanSuccessDoItLater(screenNameOf(screen));
  }

  public void trackUnlinkCancel() {
    analyticsTracker.trackPaypalUnlinkCancel();
  }

  boolean isHttpPayPalNotResponding(Integer errorCode) {
    // Checks the HTTP code against the configured code list. Each error handler here uses this
    // check to choose the not-responding dialog.
    return serviceUnavailableChecker
        .isHttpServiceUnavailable(
            configLoader.loadConfiguration().getErrorCodesToTriggerPayPalNotResponding(),
            errorCode);
  }

  public CashBackOfferItem getSelectedOffer() {
    return this.selectedOffer;
  }

  /**
   * The offer's progress: its milestone, null for an offer without one.
   */
  public MilestoneCashBack getOfferState(CashBackOfferItem offer) {
    return offer.getMilestone();
  }

  public void trackUnlinkPayPalSource(String titleByLanguage) {
    analyticsTracker.trackUnlinkPaypalS(titleByLanguage);
  }

  public void trackTransferCancel() {
    analyticsTracker.trackTransferCancel();
  }

  public String getUserAttributesKey() {
    return this.userAttributesKey;
  }

  LiveData requestPayout(String amountText) {
    // The text goes to the payout request as it is. handlePayoutResponse turns the response into
    // screen, amount and error updates, and callers observe transferResultLiveData.
    return LiveDataTransformations
        .switchMap(pgRepository.payout(amountText), this::handlePayoutResponse);
  }

  public LiveData linkPayPalWithStatus(String oAuthCode) {
    // Fetches the connection status first. For each status value, mergeLinkResult adds a payout or
    // link request as a further source of the combined result.
    final MediatorLiveData combined = new MediatorLiveData();
    LiveData statusLiveData = loadPayPalStatus();

    combined.addSource(statusLiveData,
        result -> mergeLinkResult(combined, oAuthCode, (Boolean) result));
    return combined;
  }

  public void trackOfferAction() {
    analyticsTracker.trackOfferClicked(buildOfferAnalytics(selectedOffer));
  }

  public String buildVariationKey() {
    // Joins five selections with underscores in a fixed order: balance, PayPal linked, cashback
    // offers, news offers and notifications. Each flag is read at call time, so the key follows
    // the latest profile, cards and opt-in values.
    return OfferStatusKey.BALANCE.selectKey(hasCashBalance) + "_"
        + OfferStatusKey.PAYPAL_LINKED.selectKey(isPayPalLinked()) + "_"
        + OfferStatusKey.CASHBACK_OFFERS.selectKey(cashbackOffersAvailable) + "_"
        + OfferStatusKey.NEWS_OFFERS.selectKey(getNewsOffersEnabled()) + "_"
        + OfferStatusKey.NOTIFICATION.selectKey(isNotificationEnabled());
  }

  public void onContactSupport() {
    setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_AUTHENTICATION_CONTACT);
    analyticsTracker.trackPaypalTypeCodeAgain();
  }

  /**
   * Tracks the offer details screen for the selected offer.
   *
   */
  public void trackOfferDetailsView() {
    // Nothing is tracked without a selected offer; its promo code is sent as the variation.
    if (selectedOffer != null) {
      String id = offerCardExtractor.getPromoCodeValue(selectedOffer.getCard());
      EventPropertyMap eventProperties = new EventPropertyMap();

      eventProperties.put("variation", id);

      analyticsTracker.trackScreenViewedChecked("cashback_offer_details", eventProperties);
    }
  }

  public SingleLiveEvent<Void> getServiceUnavailableEvent() {
    return serviceUnavailableEvent;
  }

  /**
   * Clear the cardsLiveData by removing the provider as source.
   *
   */
  public void clearCardSource() {
    // Under MediatorLiveData, removing a source the mediator does not have does nothing, so this
    // can run on a fresh mediator.
    cardsLiveData.removeSource(socialOfferCardsProvider);
  }

  /**
   * Returns whether news offers enabled.
   *
   * @return True if enabled, false if not.
   */
  public Boolean getNewsOffersEnabled() {
    // A null value, before setNewsOffers is called, counts as false.
    Boolean result = false;

    if (newsOffersLiveData.getValue() != null) {
      result = newsOffersLiveData.getValue();
    }
    return result;
  }

  public void onResendCode() {
    setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_VERIFICATION);
    analyticsTracker.trackGetMyPrize("transfer_cashback_authentication_resend_code");
  }

  public FlowState getFlowState() {
    return flowState;
  }

  public MutableLiveData<Boolean> getConnected() {
    return payPalConnectedLiveData;
  }

  public MutableLiveData<Boolean> getTransactionInProgress() {
    return transferResultLiveData;
  }

  public void setPayPalEmail(String payPalEmail) {
    this.payPalEmail = payPalEmail;
  }

  public void setFromPaypalUnlinked(boolean fromPaypalUnlinked) {
    this.fromPaypalUnlinked = fromPaypalUnlinked;
  }

  public void setCashVariant(boolean cashVariant) {
    this.cashVariant = cashVariant;
  }

  public void setOffersTabVisible(boolean offersTabVisible) {
    this.offersTabVisible = offersTabVisible;
  }

  public void trackEmptyStateAction(String messageKey) {
    analyticsTracker.trackCtaClick(messageKey, "deals_cashback");
  }

  public void onOfferReady(String offerCode) {
    analyticsTracker.trackCtaClick("ready_to_scan", offerCode);
  }

  public boolean isManualTransfer() {
    return flowState.fromManualTransfer;
  }

  public void setManualTransfer(boolean manualTransfer) {
    flowState.setFromManualTransfer(manualTransfer);
  }

  public boolean isAutoPayLinked() {
    return PaypalLinkedPaymentStatus.AUTO_PAID.equals(paymentStatus);
  }

  /**
   * The amount of the last successful payout, as the payout response gave it.
   */
  public LiveData<String> transferredAmount() {
    return transferredAmountLiveData;
  }

  /**
   * Without configured quarterly dates there is no next transfer date to show.
   */
  public boolean shouldHideAutoTransferText() {
    return getQuarterLabel().isEmpty();
  }

  /**
   * The first call after the flag is cleared answers false and marks the points as shown.
   */
  public boolean isPointsAlreadyShown(int points) {
    boolean shown = earnedPointsShown;
    earnedPointsShown = true;
    return shown;
  }

  public void setEarnedPointsShown(boolean earnedPointsShown) {
    this.earnedPointsShown = earnedPointsShown;
  }

  public boolean shouldHideBalance(int amount) {
    // Zero and negative amounts hide the balance; an amount of 1 shows it.
    return amount <= 0;
  }

  public SingleLiveEvent<Void> getInvalidCodeEvent() {
    return invalidCodeEvent;
  }

  /**
   * The customer-service screen opens the support link when the refresh event arrives.
   */
  public void onCustomerServiceClicked() {
    refreshEvent.sendNull();
  }

  public SingleLiveEvent<Void> getRefreshEvent() {
    return refreshEvent;
  }

  public void setFlowOrigin(FlowOrigin flowOrigin) {
    this.flowOrigin = flowOrigin;
  }

  /**
   * Never null: without an origin set, the flow counts as started inside the app.
   */
  public FlowOrigin getFlowOrigin() {
    return flowOrigin != null ? flowOrigin : FlowOrigin.IN_APP;
  }

  public boolean isPayOutFlowActive() {
    return payOutFlowActive;
  }

  public void setPayOutFlowActive(boolean payOutFlowActive) {
    this.payOutFlowActive = payOutFlowActive;
  }

  public boolean isPayPalLinkFlowActive() {
    return payPalLinkFlowActive;
  }

  public void setPayPalLinkFlowActive(boolean payPalLinkFlowActive) {
    this.payPalLinkFlowActive = payPalLinkFlowActive;
  }

  /**
   * Where the cash-back flow was entered from.
   */
  public enum FlowOrigin {
    IN_APP, EXTERNAL, PAY_OUT;

    public boolean isExternal() {
      return this == EXTERNAL;
    }

    public boolean isPayOut() {
      return this == PAY_OUT;
    }
  }

  /**
   * How CashBackActivity entered the flow. The PayPal web view opens first when the redeem
   * starting step is to be skipped, as after an unlink.
   */
  public static class FlowState {
    private boolean shouldNotShowRedeemStarting = false;
    private boolean fromManualTransfer = false;

    public void setShouldNotShowRedeemStarting(boolean shouldNotShowRedeemStarting) {
      this.shouldNotShowRedeemStarting = shouldNotShowRedeemStarting;
    }

    public void setFromManualTransfer(boolean fromManualTransfer) {
      this.fromManualTransfer = fromManualTransfer;
    }

    public boolean isPayPalWebViewNeeded() {
      // Returns the skip flag itself: skipping the redeem starting step means the web view has to
      // open.
      return shouldNotShowRedeemStarting;
    }
  }

  /**
   * Factory to create a new {@link CashBackViewModel} instance.
   */
  public static class CashBackViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These fields are held only to be passed into each CashBackViewModel the factory creates.
     */
    private final CashBackConfigLoader configLoader;
    private final CashBackEmptyStateProvider emptyStateProvider;
    private final SocialOfferCardsProvider socialOfferCardsProvider;
    private final NotificationPermissionChecker notificationPermissionChecker;
    private final PgRepository pgRepository;
    private final AppLocaleResolver localeResolver;
    private final OfferViewModel offerViewModel;
    private final CashBackBalanceProvider balanceProvider;
    private final AnalyticsTracker analyticsTracker;
    private final CashBackOfferFormatter offerFormatter;
    private final ServiceUnavailabilityChecker serviceUnavailableChecker;
    private final ApiErrorChecker apiErrorChecker;
    private final TextHighlighter textHighlighter;
    private final TranslationStore translationStore;
    private final OfferCardExtractor offerCardExtractor;
    private final CashBackPreferences preferences;
    private final CashBackRepository cashBackRepository;
    private final CashBackQuarterFormatter quarterFormatter;
    private final CashBackSuccessScreenModelSelector successScreenSelector;
    private final PayoutStatusChecker payoutStatusChecker;
    private final DeepLinkFlowData deepLinkFlowData;
    private final HomeFeedAnalytics homeFeedAnalytics;
    private final CashBackLinkedSuccessModelSelector linkedSuccessSelector;
    private final SplashState splashState;

    /**
     * The parameter named state is stored as splashState and passed to each ViewModel.
     */
    @Inject
    public CashBackViewModelFactory(@NonNull CashBackConfigLoader configLoader,
                                    @NonNull CashBackEmptyStateProvider emptyStateProvider,
                                    @NonNull SocialOfferCardsProvider socialOfferCardsProvider,
                                    @NonNull NotificationPermissionChecker
                                        notificationPermissionChecker,
                                    @NonNull PgRepository pgRepository,
                                    @NonNull AppLocaleResolver localeResolver,
                                    @NonNull OfferViewModel offerViewModel,
                                    @NonNull CashBackBalanceProvider balanceProvider,
                                    @NonNull AnalyticsTracker analyticsTracker,
                                    @NonNull ApiErrorChecker apiErrorChecker,
                                    @NonNull TextHighlighter textHighlighter,
                                    @NonNull TranslationStore translationStore,
                                    @NonNull OfferCardExtractor offerCardExtractor,
                                    @NonNull CashBackOfferFormatter offerFormatter,
                                    @NonNull ServiceUnavailabilityChecker serviceUnavailableChecker,
                                    @NonNull CashBackPreferences preferences,
                                    @NonNull CashBackRepository cashBackRepository,
                                    @NonNull CashBackQuarterFormatter quarterFormatter,
                                    @NonNull CashBackSuccessScreenModelSelector
                                          successScreenSelector,
                                    @NonNull PayoutStatusChecker payoutStatusChecker,
                                    @NonNull DeepLinkFlowData deepLinkFlowData,
                                    @NonNull HomeFeedAnalytics homeFeedAnalytics,
                                    @NonNull CashBackLinkedSuccessModelSelector
                                          linkedSuccessSelector,
                                    @NonNull SplashState state) {
      this.configLoader = configLoader;
      this.emptyStateProvider = emptyStateProvider;
      this.socialOfferCardsProvider = socialOfferCardsProvider;
      this.notificationPermissionChecker = notificationPermissionChecker;
      this.pgRepository = pgRepository;
      this.localeResolver = localeResolver;
      this.offerViewModel = offerViewModel;
      this.balanceProvider = balanceProvider;
      this.cashBackRepository = cashBackRepository;
      this.analyticsTracker = analyticsTracker;
      this.apiErrorChecker = apiErrorChecker;
      this.textHighlighter = textHighlighter;
      this.translationStore = translationStore;
      this.offerCardExtractor = offerCardExtractor;
      this.offerFormatter = offerFormatter;
      this.serviceUnavailableChecker = serviceUnavailableChecker;
      this.preferences = preferences;
      this.quarterFormatter = quarterFormatter;
      this.successScreenSelector = successScreenSelector;
      this.payoutStatusChecker = payoutStatusChecker;
      this.deepLinkFlowData = deepLinkFlowData;
      this.homeFeedAnalytics = homeFeedAnalytics;
      this.linkedSuccessSelector = linkedSuccessSelector;
      this.splashState = state;
    }

    /**
     * Ignores modelClass and always builds a CashBackViewModel, so this factory serves only this
     * class. Every instance it creates gets the same injected dependency objects that the factory
     * holds.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      //noinspection unchecked
      return (T) new CashBackViewModel(configLoader,
          emptyStateProvider,
          socialOfferCardsProvider,
          notificationPermissionChecker,
          pgRepository,
          localeResolver,
          offerViewModel,
          balanceProvider,
          analyticsTracker,
          apiErrorChecker,
          textHighlighter,
          translationStore,
          offerCardExtractor,
          offerFormatter,
          serviceUnavailableChecker,
          preferences,
          cashBackRepository,
          quarterFormatter,
          successScreenSelector,
          payoutStatusChecker,
          deepLinkFlowData,
          homeFeedAnalytics,
          linkedSuccessSelector,
          splashState);
    }
  }
}
