/*
 * Shows a page in a WebView whose address depends on the ContentLink page type and an optional URL
 * taken from the fragment arguments. readArguments fills pageType and pageUrl. onCreateView binds
 * the views, gets the activity-scoped CatalogueViewModel and configures the WebView, and
 * onViewCreated then calls loadPage; onRefreshComplete loads the page again. For digital coupon
 * pages it also watches a coupon timer and finishes the activity when the timer stops showing,
 * when no time is left, or when a tap finds that the catalogue order matches the stored active
 * coupon order.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardCouponTimerView;
import com.evriren.pgapp.pgapplication.ui.common.components.TimerData;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

import kotlin.Unit;

public class StaticPageFragment extends RewardPointHeaderFragment {

  @BindView(R.id.webviewContent) WebView mWebViewContent;
  @BindView(R.id.couponTimer) RewardCouponTimerView couponTimer;
  ContentLink pageType;
  String pageUrl;
  CatalogueViewModel viewModel;
  @Inject  CatalogueViewModel.CatalogueViewModelFactory viewModelFactory;

  public static StaticPageFragment newInstanceAsRoot(ContentLink contentType) {
    StaticPageFragment f = new StaticPageFragment();
    Bundle b = new Bundle();
    b.putSerializable("key_page_type", contentType);
    f.setArguments(b);
    // Same arguments as newInstance, with the home-instance flag also set on the fragment.
    f.setHomeInstance(true);
    return f;
  }

  public static StaticPageFragment newInstance(ContentLink pageType) {
    StaticPageFragment f = new StaticPageFragment();
    Bundle b = new Bundle();
    b.putSerializable("key_page_type", pageType);
    f.setArguments(b);
    return f;
  }

  public static StaticPageFragment newInstanceWithUrl(ContentLink pageType, String pageUrl) {
    StaticPageFragment f = new StaticPageFragment();
    Bundle b = new Bundle();
    b.putSerializable("key_page_type", pageType);
    // The URL is stored with putSerializable and read back with getString, which works because the
    // stored value is a String.
    b.putSerializable("key_url", pageUrl);
    f.setArguments(b);

    return f;
  }

  /**
   * Copies the timer text and progress to the view. Once shouldShow turns false, the timer is
   * hidden and the hosting activity is finished, which ends the coupon page.
   */
  private void updateTimer(TimerData timerValue) {
    couponTimer.setTimer(timerValue.getTimer());
    couponTimer.setProgress(timerValue.getProgress());

    if (timerValue.getShouldShow()) {
      couponTimer.setVisibility(View.VISIBLE);
    } else {
      couponTimer.setVisibility(View.GONE);
      finishActivity();
    }
  }

  /**
   * Handles taps on the timer view: if the catalogue order's reward ID equals the active coupon
   * timer order ID kept in preferences, the activity is closed. It returns null to satisfy the
   * Unit-returning callback type.
   */
  private Unit onOrderChecked(Object value) {
    if (viewModel.getCatalogueOrder().getReward().getOrderID() == preferences.getActiveCouponTimerOrderId()) {
      finishActivity();
    }
    return null;
  }

  private void observeTimer() {
    // The observer is tied to the view lifecycle, so updates stop once the fragment's view is
    // destroyed.
    viewModel.getCouponTimerLiveData().observe(getViewLifecycleOwner(), value -> updateTimer((TimerData) value));
  }

  private void bindTimerCallback() {
    ViewExtensions.throttleClicks(couponTimer, value -> onOrderChecked(value));
  }

  @Override protected void readArguments() {
    super.readArguments();
    Bundle arguments = getArguments();
    // Without arguments, pageType stays null, and the switch statements on it would then throw a
    // NullPointerException.
    if (arguments == null) {
      return;
    }

    pageType = (ContentLink) arguments.getSerializable("key_page_type");
    pageUrl = arguments.getString("key_url");
  }

  @Override protected String getHeaderScreenName() {
    // Maps each page type to a translated header key. Both terms types share one key, and types
    // without a case, such as the digital coupon link, get an empty header.
    switch (pageType) {
      case HELP:
        return getTranslatedText("static_pages_help_screen_title");
      case PG_TERMS_CONDITIONS:
      case PAMPERS_CASH_TERMS_CONDITIONS:
        return getTranslatedText("static_pages_pg_terms_title");
      case CASH_BACK_MORE_INFO_LINK:
        return getTranslatedText("profile_menu_cashback_scan_value_popup_group_four_find_out_more_button");
      case PAMPERS_PRODUCTS_GROUP_LINK:
        return getTranslatedText("profile_menu_cashback_tab_menu_pampers_products");
      case REWARD_CATALOGUE_SWEEPSTAKES_WINNER_LINK:
        return getTranslatedText("menu_reward_catalogue_sweepstakes_winner_link");
      case GENERIC:
        return getTranslatedText("common_header_back");
      case PRIVACY_POLICY:
        return getTranslatedText("static_pages_privacy_notice_terms_title");
      case PAMPERS_LOYALTY_TERMS:
        return getTranslatedText("static_pages_pampers_terms_title");
      case CHARITY_DONATIONS:
        return getTranslatedText("menu_donations");
      case PRIVACY_CHOICE:
        return getTranslatedText("menu_pampers_your_privacy_choices_page_title");
      case PERSONAL_INFO:
        return getTranslatedText("menu_pampers_do_not_sell_my_personal_info");
      case CHANGE_EMAIL:
        return getTranslatedText("menu_pampers_change_email_page_title");
    }

    return "";
  }

  /**
   * Logs a missing-screen-name warning, first for the page type when it is known and then for the
   * class name, and returns null as the title.
   */
  @Override public String getTitle3() {
    if (pageType != null) {
      Logger.warnException("UI", new ScreenNameMissing(pageType.name(), null));
    }
    Logger.warnException("UI", new ScreenNameMissing(this.getClass().getSimpleName(),
        null
    ));

    return null;
  }

  void loadPage() {
    String linkPath;
    // Picks the link for the current page type. Only the digital coupon type also starts the timer
    // observer and the tap handler.
    switch (pageType) {
      case REWARD_CATALOGUE_DIGITAL_COUPON_LINK:
        linkPath = pageUrl;
        observeTimer();
        bindTimerCallback();
        break;
      case HELP:
        linkPath = getDeepLink();
        break;
      case PG_TERMS_CONDITIONS:
        linkPath = sharedViewModel.getTermsUrl();
        break;
      case PAMPERS_CASH_TERMS_CONDITIONS:
        linkPath = super.viewModel.getCashTermsLink();
        break;
      case CASH_BACK_MORE_INFO_LINK:
        linkPath = super.viewModel.getCashScanFindMoreLink();
        break;
      case PAMPERS_PRODUCTS_GROUP_LINK:
        linkPath = super.viewModel.getPampersProductsLink2();
        break;
      case PRIVACY_POLICY:
        linkPath = getScreenId();
        break;
      case PAMPERS_LOYALTY_TERMS:
        linkPath = getNavigationTag();
        break;
      case CHARITY_DONATIONS:
        linkPath = getCurrentTitle();
        break;
      // Every type without its own case, GENERIC included, loads the URL from the arguments.
      default:
        linkPath = pageUrl;
    }

    // A null or empty link loads nothing, and requestSso is skipped as well.
    if (!TextUtils.isEmpty(linkPath)) {
      requestSso();
      // A link containing .pdf is appended to the pdf_preview_url string resource; for example,
      // "doc.pdf" becomes that prefix followed by "doc.pdf". Other links pass through unchanged,
      // and in both cases the shared view model resolves the final address.
      String usePdf = linkPath.contains(".pdf") ? getString(R.string.pdf_preview_url) + linkPath : linkPath;
      mWebViewContent.loadUrl(sharedViewModel.resolveUrl(usePdf));
    }
  }

  /**
   * A refresh reloads the page; on coupon pages this also registers the timer observer and tap
   * handler again through loadPage.
   */
  @Override protected void onRefreshComplete() {
    loadPage();
  }

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    View root = inflater.inflate(R.layout.static_page, container, false);
    ButterKnife.bind(this, root);
    // Scoped to the activity, so fragments in the same activity get the same CatalogueViewModel
    // instance and its coupon timer data.
    viewModel = new ViewModelProvider(requireActivity()
        , viewModelFactory
    ).get(
        CatalogueViewModel.class);

    WebSettings settings = mWebViewContent.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    mWebViewContent.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        closeHostScreen();
      }
    });

    return root;
  }

  @Override public void onResume() {
    super.onResume();
    // A coupon page that resumes with no timer value yet, or with no time left in preferences,
    // posts a new TimerData("00:00", 0, false) and closes the activity.
    if (pageType.equals(ContentLink.REWARD_CATALOGUE_DIGITAL_COUPON_LINK) && (
        viewModel.getCouponTimerLiveData().getValue() == null || preferences.getRemainingTime() <= 0L)
    ) {
      TimerData timerData = new TimerData("00:00", 0, false);
      viewModel.getCouponTimerLiveData().postValue(timerData);
      finishActivity();
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Loading waits for this callback because loadPage uses the bound WebView and, for coupon
    // pages, the view lifecycle owner.
    loadPage();
  }
}
