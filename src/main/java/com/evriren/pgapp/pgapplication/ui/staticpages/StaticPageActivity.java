/*
 * Hosts a single content or web-page fragment, chosen from values that the static start methods
 * write into static fields just before they launch the activity. createFragmentAt reads those
 * fields in priority order: redemption with cashout first, then the terms overlay, then URL pages,
 * then content pages chosen by ContentLink. The state is static and shared, so each start method
 * must set every field its branch reads; anything it leaves alone keeps the value from an earlier
 * launch. The injected script is the only value carried in the Intent.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;
import com.evriren.pgapp.pgapplication.ui.redemption.cashout.CashOutDialog;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionFragment;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.WebViewOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink;
import com.pg.clubpampers.android.pl.R;

public class StaticPageActivity extends ContainerActivity {
  /**
   * Mode flags read by createFragmentAt. showCashout and showTerms take precedence over useUrl,
   * and hideBack makes onBackPressed ignore the press.
   */
  private static boolean showCashout, showTerms, useUrl, hideBack;
  /**
   * Only extraUrl gets an initial value, the empty string, so the isEmpty call in createFragmentAt
   * never meets null; pageKey and extraTitle start as null.
   */
  private static String pageKey, extraTitle, extraUrl = "";
  private static Long extraId;
  /**
   * Starts as HELP. startPageWithFlags does not set it, so with showUrl false that method shows
   * whatever type the last content launch stored, or HELP if there was none.
   */
  private static ContentLink pageType = ContentLink.HELP;
  private static CashOutDialog cashoutFlow = null;
  /**
   * Kept only until the next launchActivity call, which moves it into the Intent extra and clears
   * it.
   */
  private static String jsScript = null;

  public static void startPage(
      Context context, ContentLink contentType) {
    useUrl = false;
    hideBack = false;
    pageType = contentType;
    launchActivity(context);
  }

  public static void startPageWithTitle(
      Context context, ContentLink contentType, String pageUrl) {
    useUrl = false;
    hideBack = false;
    pageKey = pageUrl;
    pageType = contentType;
    launchActivity(context);
  }

  public static void startUrlPage(
      Context context, boolean showUrl, String url) {
    useUrl = showUrl;
    pageKey = url;
    // Clearing extraUrl sends createFragmentAt to the plain URL branch, where pageKey is the
    // address to load.
    extraUrl = "";
    hideBack = false;
    launchActivity(context);
  }

  public static void startUrlPageWithScript(
      Context context, boolean showUrl, String url, Object jsToInject) {
    // The script is stored first because startUrlPage ends in launchActivity, which copies it into
    // the Intent; the cast throws for any object that is not a String.
    jsScript = (String) jsToInject;
    startUrlPage(context, showUrl, url);
  }

  public static void startUrlPageWithTitle(
      Context context, boolean showUrl, String url, String key) {
    useUrl = showUrl;
    pageKey = key;
    // Here the address goes to extraUrl and the key to pageKey, so createFragmentAt builds the URL
    // fragment with both, address first.
    extraUrl = url;
    hideBack = false;
    launchActivity(context);
  }

  public static void startRedemptionPage(
      FragmentActivity activity, Long couponId, String pageKey, String couponValue) {
    // showTerms is not cleared here, but createFragmentAt checks showCashout first, so the
    // redemption fragment still wins.
    showCashout = true;
    StaticPageActivity.pageKey = pageKey;
    extraTitle = couponValue;
    extraId = couponId;
    // Resetting the flow to null stops a dialog stored by an earlier
    // startRedemptionPageWithCashout call from reaching this launch.
    cashoutFlow = null;
    launchFromActivity(activity);
  }

  public static void startRedemptionPageWithCashout(
      FragmentActivity activity,
      Long couponId,
      String pageKey,
      String couponValue,
      CashOutDialog flow
  ) {
    showCashout = true;
    StaticPageActivity.pageKey = pageKey;
    extraTitle = couponValue;
    extraId = couponId;
    cashoutFlow = flow;
    launchFromActivity(activity);
  }

  public static void startTermsPage(FragmentActivity activity, String pageKey, String couponValue) {
    showTerms = true;
    showCashout = false;
    StaticPageActivity.pageKey = pageKey;
    extraTitle = couponValue;
    launchFromActivity(activity);
  }

  private static void launchActivity(Context context) {
    // Every content and URL launch clears both flags here, so createFragmentAt skips the
    // redemption and terms branches and reaches the URL or content branches.
    showCashout = false;
    showTerms = false;
    Intent intent = new Intent(context, StaticPageActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    if (jsScript != null) {
      intent.putExtra("jsScript", jsScript);
      jsScript = null;
    }

    context.startActivity(intent);
  }

  private static void launchFromActivity(FragmentActivity activity) {
    Intent intent = new Intent(activity, StaticPageActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    // Runs only for launches made from an activity: the new screen slides up from the bottom while
    // the caller stays in place.
    activity.overridePendingTransition(R.anim.anim_bottom_to_top_in, R.anim.stay);
  }

  public static void startPageWithFlags(
      FragmentActivity activity,
      boolean showUrl,
      boolean disableBack,
      String key,
      String title
  ) {
    useUrl = showUrl;
    hideBack = disableBack;
    showCashout = false;
    showTerms = false;
    pageKey = key;
    extraTitle = title;
    launchFromActivity(activity);
  }

  @Override protected Fragment createFragmentAt(int position) {
    // The checks run in this order, so a set showCashout hides showTerms, and either one hides the
    // URL and content settings.
    if (showCashout) {
      return ContentfulRedemptionFragment.newInstance(pageKey, extraId, extraTitle, true,
          cashoutFlow
      );
    } else if (showTerms) {
      return WebViewOverlayFragment.newInstance(pageKey, extraTitle, true);
    } else {
      // Example: startUrlPageWithTitle(ctx, true, "u", "k") leaves extraUrl as "u" and pageKey as
      // "k" and takes this branch, while startUrlPage clears extraUrl and falls to the next
      // branch.
      if (useUrl && !extraUrl.isEmpty()) {
        return StaticURLFragment.newInstanceWithTitle(extraUrl, pageKey);
      } else if (useUrl) {
        // This local variable shadows the static field, which launchActivity has already cleared,
        // so the script comes only from the Intent extra.
        String jsScript = getIntent().getStringExtra("jsScript");
        if (jsScript != null && !jsScript.isEmpty()) {
          return StaticURLFragment.newInstanceWithScript(pageKey, jsScript);
        } else {
          return StaticURLFragment.newInstance(pageKey);
        }
      } else {
        // The Boolean.FALSE comparison is a plain non-empty test. A non-empty key becomes the page
        // URL; otherwise the fragment gets only the page type.
        if (pageKey != null && Boolean.FALSE.equals(pageKey.isEmpty())) {
          return StaticPageFragment.newInstanceWithUrl(pageType, pageKey);
        } else {
          return StaticPageFragment.newInstance(pageType);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // hideBack can only become true through startPageWithFlags. While it is set, the back press is
    // ignored and the activity stays open.
    if (!hideBack) {
      super.onBackPressed();
    }
  }
}
