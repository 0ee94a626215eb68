/*
 * Static helpers for Android UI work: loading images into ImageViews with Glide, rendering HTML
 * text, driving the soft keyboard, opening settings screens and URLs, building a loading dialog,
 * filtering input, masking phone numbers and checking view visibility. The methods share no state
 * and each acts on the Context or View passed in. Several build on one another: the image loaders
 * funnel into loadImageWithOptions, setParsedHtmlText resolves fonts through resolveTypeface, and
 * the visibility checks go through isViewOnScreen.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryViewModel;
import com.evriren.pgapp.pgapplication.utilities.extensions.FieldExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public abstract class ViewUtils {

  private static Typeface loadFontTypeface(Context context, String key) {
    return resolveTypeface(key, context);
  }

  /**
   * Each response the view model emits for logisticsCode is rendered into imageView, with the
   * observation bound to lifecycleOwner.
   */
  public static void loadReceiptImage(final ImageView imageView, ReceiptHistoryViewModel viewModel,
      String logisticsCode, LifecycleOwner lifecycleOwner) {
    viewModel.getReceipt(logisticsCode).observe(lifecycleOwner, response -> loadBase64Receipt(imageView, (ApiResponse) response));
  }

  private static void loadBase64Receipt(ImageView imageView, ApiResponse response) {
    // Null, unsuccessful or body-less responses leave the ImageView unchanged.
    if (response == null || !response.isSuccessful() || response.data == null) return;
    try {
      // The body holds Base64 text; it is read in full and decoded to raw image bytes, which Glide
      // loads as a bitmap. An IOException from reading the body is logged.
      byte[] decodedString = Base64.decode(((ResponseBody) response.data).bytes(), Base64.DEFAULT);
      Glide.with(imageView).asBitmap().load((decodedString)).into(imageView);
    } catch (IOException e) {
      com.evriren.pgapp.common.logger.Logger.errorException("Acme", e, "Failed to load base64 receipt");
    }
  }

  public static void loadImage(
      final String imageUrl,
      final ImageView imageView,
      final int defaultPlaceHolderResId,
      final int errorPlaceholderResId) {
    loadImageWithOptions(imageUrl, imageView, defaultPlaceHolderResId, errorPlaceholderResId, false, null);
  }

  /**
   * A zero resource id means no placeholder or no error image. With caching on,
   * DiskCacheStrategy.ALL keeps both source and transformed images on disk. A null requestManager
   * falls back to Glide.with(imageView), which binds the request to that view's host lifecycle.
   */
  public static void loadImageWithOptions(final String imageUrl,
      final ImageView imageView,
      final int defaultPlaceHolderResId,
      final int errorPlaceholderResId,
      final boolean withImageCacheEnabled,
      final RequestManager requestManager) {
    // A null or empty URL skips Glide and shows the error placeholder at once.
    if (TextUtils.isEmpty(imageUrl)) {
      imageView.setImageResource(errorPlaceholderResId);
    } else {
      RequestOptions defaultRequestOptions = new RequestOptions();
      if (defaultPlaceHolderResId != 0) {
        defaultRequestOptions = defaultRequestOptions.placeholder(defaultPlaceHolderResId);
      }
      if (errorPlaceholderResId != 0) {
        defaultRequestOptions = defaultRequestOptions.error(errorPlaceholderResId);
      }
      if (withImageCacheEnabled) {
        defaultRequestOptions = defaultRequestOptions.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
      }
      if (requestManager != null) {
        requestManager.load(imageUrl).apply(defaultRequestOptions).into(imageView);
      } else {
        Glide.with(imageView).load(imageUrl).apply(defaultRequestOptions).into(imageView);
      }
    }
  }

  public static void loadImageDefault(final String imageUrl, final ImageView imageView) {
    loadImageWithPlaceholder(imageUrl, imageView, false, null);
  }

  /**
   * An empty URL hides imageView and leaves placeholderView untouched. A successful load shows
   * imageView and hides the placeholder, and a failed one changes neither view. Both listener
   * methods return false, so Glide still delivers the result to imageView.
   */
  public static void loadImageToggleVisibility(final String imageUrl, final ImageView imageView, final ImageView placeholderView) {
    if (TextUtils.isEmpty(imageUrl)) {
      imageView.setVisibility(View.GONE);
    } else {
      Glide.with(imageView).load(imageUrl)
          .listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              imageView.setVisibility(View.VISIBLE);
              placeholderView.setVisibility(View.GONE);
              return false;
            }
          })
          .into(imageView);
    }
  }

  public static void loadImageWithPlaceholder(final String imageUrl, final ImageView imageView, final boolean withImageCacheEnabled, final RequestManager requestManager) {
    if (TextUtils.isEmpty(imageUrl)) {
      imageView.setImageResource(R.drawable.pampers_placeholder);
    } else {
      loadImageWithOptions(imageUrl, imageView, R.drawable.pampers_placeholder, R.drawable.pampers_placeholder, withImageCacheEnabled, requestManager);
    }
  }

  /**
   * debounce emits only after 500 ms pass with no further click, so a burst of taps fires
   * onNextAction once, about 500 ms after the last tap. Debounce delivers on RxJava's computation
   * scheduler, hence observeOn(mainThread) before the consumer touches views. Disposing the result
   * removes the click listener.
   */
  public static Disposable subscribeDebouncedClicks(View v, Consumer<Object> onNextAction) {
    return RxView.clicks(v)
        .debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNextAction);
  }

  public static void openNotificationSettings(Context context) {
    Intent intent = new Intent();
    intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    context.startActivity(intent);
  }

  public static void openAppSettings(Context context) {
    Intent intent = new Intent();
    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    context.startActivity(intent);
  }

  public static void noOp(View v, int p) {

  }

  /**
   * FROM_HTML_MODE_LEGACY separates block elements with two newlines; this overload of
   * Html.fromHtml needs API 24 or later.
   */
  public static final void setHtmlText(final TextView textView, final String htmlText) {
    final Spanned spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
    textView.setText(spanned);
  }

  /**
   * Raw newlines become <br /> because HTML parsing would collapse them, and htmlText must be
   * non-null for replace. Font keys met by the parser are resolved through resolveTypeface.
   */
  public static void setParsedHtmlText(final TextView textView, final String htmlText, Context context) {
    textView.setText(
        com.evriren.pgapp.htmlparser.HtmlParser.parse(htmlText.replace("\n", "<br />"),(key) -> loadFontTypeface(context, key))
    );
  }

  public static void showKeyboard(Context context, View editText) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  }

  public static void toggleKeyboard(Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer. The resolveActivity check
   * avoids ActivityNotFoundException by logging instead when no app handles the URI.
   */
  public static void openUrl(Context context, String action) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    } else {
      com.evriren.pgapp.common.logger.Logger.error("UI", "No Intent available to handle action for url", action);
    }
  }

  /**
   * filterString is the set of allowed characters. When it is null or empty, null is returned
   * instead of a filter.
   */
  public static InputFilter createInputFilter(String filterString) {
    if (!com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(filterString)) {
      return (((source, start, end, dest, dstart, dend) -> filterInput(filterString, source, start, end, dest, dstart, dend)));
    }
    return null;
  }

  /**
   * Follows the InputFilter contract: null accepts source[start, end) unchanged, and any other
   * value replaces it. At the first disallowed character, dest is returned if the source text
   * contains it; otherwise the insertion is dropped with "". Example: with allowed "0123456789",
   * typing "a" after "12" returns "". With an empty dest the contains test always holds, and the
   * empty dest returned drops the input as well.
   */
  private static CharSequence filterInput(String str, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    for (int i = start; i < end; i++) {
      if (!str.contains(String.valueOf(source.charAt(i)))) {
        if (source.toString().contains(dest.toString())) {
          return dest;
        } else {
          return "";
        }
      }
    }
    return null;
  }


  /**
   * getDimension already applies density, so the size is set in raw pixels to avoid scaling twice.
   */
  public static void setTextSizeFromResource(TextView textView, int textSizeResource) {
    final float textSizePixels = textView.getResources().getDimension(textSizeResource);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
  }

  /**
   * applyDimension multiplies by screen density and the cast truncates: 10 dp at density 2.625
   * gives 26.25, returned as 26.
   */
  public static int dpToPx(Context context, int dp) {

    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.getResources().getDisplayMetrics());
    return px;
  }

  public static int scaleDimension(int dp) {
    return FieldExtensionsKt.toDp(dp);
  }

  public static void copyToClipboard(Context context, String labelText, String text) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText(labelText, text);
    clipboard.setPrimaryClip(clip);
  }

  /**
   * The dialog has no layout file: an indeterminate spinner sits beside the message. It isn't
   * cancelable, so the caller must call show() and dismiss() itself. Padding values are raw
   * pixels, while setTextSize(16) is in sp.
   */
  public static Dialog createLoadingDialog(final Context context, final String message) {
    Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);

    // Create linear layout
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setPadding(50, 40, 50, 40);
    layout.setGravity(android.view.Gravity.CENTER_VERTICAL);

    // Create progress bar
    ProgressBar progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);

    // Create text view
    TextView textView = new TextView(context);
    textView.setText(message);
    textView.setTextSize(16);
    textView.setPadding(40, 0, 0, 0);

    // Add views to layout
    layout.addView(progressBar);
    layout.addView(textView);

    dialog.setContentView(layout);
    return dialog;
  }

  /**
   * Relies on the TabLayout's first child being the LinearLayout holding the tab views. Each
   * existing tab gets a listener that consumes every touch, so tabs can't be selected by tapping;
   * tabs added later stay touchable.
   */
  public static void disableTabTouch(TabLayout tabLayout) {
    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
    for (int i = 0; i < linearLayout.getChildCount(); i++) {
      View tabView = linearLayout.getChildAt(i);
      tabView.setOnTouchListener((v, me) -> consumeTouch(v, me));
    }
  }

  /**
   * Returning true marks the event handled, so the tab's own click handling never runs.
   */
  private static boolean consumeTouch(View view, MotionEvent motionEvent) {
    return true;
  }

  /** Shows the badge's text at sizeSp scaled pixels. */
  public static void styleBadge(TextView badge, int sizeSp) {
    badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
  }

  public static int getColorCompat(Context context, int colorRes) {
    return androidx.core.content.ContextCompat.getColor(context, colorRes);
  }

  // methods for screen height and width
  public static int getScreenHeight(Context context) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    // Screen height
    return displayMetrics.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    // Screen Width
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  /**
   * dimension is in dp. The status bar height, in pixels, goes through scaleDimension before being
   * subtracted, and dpToPx converts the difference back to pixels.
   */
  public static int getAvailableDimension(Context context, int dimension) {
    return dpToPx(context, dimension - scaleDimension(getStatusBarHeight(context)));
  }

  public static boolean isNotNull(View view) {
    return view != null;
  }

  /**
   * Null or empty input gives "". Parentheses, hyphens and spaces are stripped, and only the last
   * 10 characters are kept, so "+1 555-123-4567" becomes "5551234567". Every character except the
   * last four is masked with a bullet if StringUtils.isLong accepts it, so "(555) 123-4567"
   * becomes "(•••) ••• 4567".
   */
  public static String formatPhoneNumber(String raw) {
    if (com.evriren.pgapp.common.utilities.StringUtils.isNullOrEmpty(raw)) {
      return "";
    }
    String phoneNumber = raw.replaceAll("[()]", "").replace("-", "").replace(" ", "");
    if (phoneNumber.length() > 10) {
      phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
    }
    final char[] chars = phoneNumber.toCharArray();
    StringBuilder stringBuilder = new StringBuilder();
    // Format Phone number
    int[] spaces = new int[]{2, 5};
    for (int i = 0; i < chars.length; i++) {
      char c = chars[i];
      if (i < chars.length - 4 && com.evriren.pgapp.common.utilities.StringUtils.isLong(String.valueOf(c))) {
        c = '\u2022';
      }
      // "(" goes before index 0, ")" after index 2, and a space after each index listed in spaces.
      if (i == 0) stringBuilder.append("(");
      stringBuilder.append(c);
      if (2 == i) stringBuilder.append(")");
      if (ListExtensionsKt.containsInt(spaces, i)) {
        stringBuilder.append(" ");
      }
    }
    return stringBuilder.toString();
  }

  /**
   * getIdentifier returns 0 when the platform has no status_bar_height dimension, and the height
   * then stays 0.
   */
  public static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * Each known key maps to a string resource naming a font file in assets, and any other key falls
   * back to default_font. A null key throws NullPointerException in the switch, and
   * createFromAsset throws if the asset is absent.
   */
  private static Typeface resolveTypeface(String key, Context context) {
    final int fontResId;
    switch (key) {
      case "HarmoniaSansPro-Regular": {
        fontResId = R.string.harmonia_regular;
        break;
      }
      case "HarmoniaSansPro-Bold": {
        fontResId = R.string.harmonia_bold;
        break;
      }
      case "HarmoniaSansPro-SemiBd": {
        fontResId = R.string.harmonia_semi_bold;
        break;
      }
      case "PampersScript-Italic": {
        fontResId = R.string.pampers_script;
        break;
      }
      case "Lato-Regular": {
        fontResId = R.string.lato_regular;
        break;
      }
      default: {
        fontResId = R.string.default_font;
      }
    }
    final String fontFile = context.getResources().getString(fontResId);
    return Typeface.createFromAsset(context.getAssets(), fontFile);
  }

  public static void hideKeyboard(Context context, View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * The id is tested by loading it as a drawable, which color resources also resolve to. Any
   * exception is logged and yields false.
   */
  public static boolean isValidColorResource(Context context, int resId) {
    try {
      androidx.core.content.ContextCompat.getDrawable(context, resId);
    } catch (Exception ex) {
      com.evriren.pgapp.common.logger.Logger.debug("UI", "invalid resId", resId);
      return false;
    }
    return true;
  }

  public static boolean isValidLayoutResource(Context context, int layoutResId) {
    try {
      context.getResources().getLayout(layoutResId);
      return true;
    } catch (Exception exc) {
      com.evriren.pgapp.common.logger.Logger.debug("UI", "invalid layoutResId", layoutResId);
    }
    return false;
  }

  public static boolean isViewIdVisible(View parentView, int viewId) {
    if (parentView == null) {
      return false;
    }

    View view = parentView.findViewById(viewId);
    return isViewOnScreen(parentView, view);
  }

  /**
   * parentViewId must exist under parentView; otherwise the second findViewById is called on null
   * and throws NullPointerException.
   */
  public static boolean isNestedViewVisible(View parentView, int parentViewId, int viewId) {
    View view = parentView.findViewById(parentViewId).findViewById(viewId);
    return isViewOnScreen(parentView, view);
  }

  /**
   * Returns true only if the view has non-zero height, is VISIBLE itself, and getLocalVisibleRect
   * reports that some part of it is unclipped.
   */
  public static boolean isViewOnScreen(View parentView, View view) {
    Rect visibleScreenWindowRect = new Rect();
    if (view == null) {
      return false;
    }
    com.evriren.pgapp.common.logger.Logger.debug("UI", view.getHeight(), "height of view");
    if (view.getHeight() > 0 && view.getVisibility() == View.VISIBLE) {
      view.getHitRect(visibleScreenWindowRect);

      Rect parentRect = new Rect();
      parentView.getDrawingRect(parentRect);
      return view.getLocalVisibleRect(parentRect);
    }
    return false;
  }

  /**
   * Null views or a percentage outside 0..100 give false. The visible height is compared with the
   * rounded-down share of the view height: height 300 at 50% needs 150, so 160 passes and 140
   * fails. At 0%, any visible part is enough.
   */
  public static boolean isViewVisiblePercent(View parentView,
      View view,
      int visibilityPercentage) {
    if (parentView == null || view == null || visibilityPercentage < 0 || visibilityPercentage > 100) {
      return false;
    }

    Rect visibleScreenWindowRect = new Rect();
    parentView.getHitRect(visibleScreenWindowRect);

    // Check if the percentageVisibility of the view is displayed
    Rect currentRect = new Rect();
    if (!view.getLocalVisibleRect(currentRect)) {
      return false;
    }

    int viewHeight = view.getHeight();
    int minVisibleHeight = (visibilityPercentage * viewHeight) / 100;
    return currentRect.height() >= minVisibleHeight;
  }
}
