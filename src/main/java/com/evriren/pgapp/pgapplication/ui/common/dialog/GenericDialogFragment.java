/*
 * A configurable dialog fragment that shows an optional icon, title, two descriptions, two
 * inflated extra layouts, two buttons and an underlined call to action, each made visible only
 * when its value is set. The Builder gathers settings. build() puts the plain values into an
 * arguments Bundle that onCreate reads back into fields, and sets the click, cancel and dismiss
 * listeners directly on the instance. onCreateView inflates the layout, binds the views with
 * ButterKnife, and bindContent fills them and records each shown view in visibleViews. Subclasses
 * created through buildAs can hook the extra layouts with the two inflate callbacks.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GenericDialogFragment extends DaggerAppCompatDialogFragment {
  @BindView(R.id.dialogFragmentDescription) protected TextView description;
  @BindView(R.id.dialogFragmentPrimaryButton) protected Button primaryButton;
  @BindView(R.id.dialogFragmentSecondaryButton) protected Button secondaryButton;
  @BindView(R.id.dialogFragmentUnderlineCTA) UnderlineTextView underlineCTA;
  @BindView(R.id.dialogFragmentSecondaryDescription) TextView secondaryDescription;
  @BindView(R.id.dialogFragmentExtraViewStub) ViewStub extraView;
  @BindView(R.id.dialogFragmentSecondaryExtraViewStub) ViewStub secondaryExtraView;
  @BindView(R.id.dialogFragmentIcon) AppCompatImageView icon;
  @BindView(R.id.dialogFragmentTitle) TextView title;
  @Inject TranslatedTextFormatter translator;
  /**
   * Resource id fields hold 0 when the Builder never set them.
   */
  int iconResource;
  int extraViewResource;
  int secondaryExtraViewResource;
  CharSequence titleText;
  /**
   * Font style fields hold a string resource id whose text is used as an asset path for
   * Typeface.createFromAsset; 0 keeps the layout's typeface.
   */
  int titleFontStyle;
  CharSequence descriptionText;
  int descriptionFontStyle;
  int descriptionSecondaryFontStyle;
  CharSequence secondaryDescriptionText;
  String primaryButtonTitle;
  View.OnClickListener primaryClickListener;
  String secondaryButtonTitle;
  String underlineCtaTitle;
  protected View rootView;
  boolean hideTitle;
  View.OnClickListener secondaryClickListener;
  View.OnClickListener underlineClickListener;
  boolean fullScreen;
  /**
   * When false, button clicks do not dismiss the dialog and onDismiss runs neither the listener
   * nor the superclass handling.
   */
  boolean dismissable = true;
  DialogInterface.OnCancelListener cancelListener;
  boolean cancelable = true;
  DialogInterface.OnDismissListener dismissListener;

  /**
   * Views that bindContent made visible, in binding order. A null view is never added, and
   * getVisibleViews returns this same list rather than a copy.
   */
  protected List<View> visibleViews = new ArrayList<>();

  /**
   * Applies the cancelable flag to the dialog. Cancel event callback can be registered via
   * {@link Builder#setOnCancelListener(DialogInterface.OnCancelListener)}
   *
   */
  private void configureDismissal() {
    setCancelable(cancelable);
    // Applying the flag to the fragment, to the dialog and to outside touches keeps back press and
    // outside taps consistent. getDialog() is not null-checked, so the fragment must be shown as a
    // dialog.
    getDialog().setCancelable(cancelable);
    getDialog().setCanceledOnTouchOutside(cancelable);
  }

  private int getLayoutResource() {
    // fullScreen picks both this layout and, in onCreate, the frameless full-screen style.
    return fullScreen ? R.layout.generic_full_screen_dialog_fragment : R.layout.generic_dialog_fragment;
  }

  private void bindTitle() {
    // TextUtils.isEmpty is true for both null and "", so an unset or empty title leaves the view
    // as the layout defines it.
    if (!TextUtils.isEmpty(titleText)) {


      if (titleFontStyle != 0)
        title.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getResources().getString(titleFontStyle)));

      // Only the title goes through the translator, so it must be set, for example via
      // GenericDialogFragmentInjector, before the view is created.
      title.setText(translator.getTranslatedText(titleText.toString()));

      title.setVisibility(View.VISIBLE);
      addVisibleView(title);
    }
  }

  private void bindContent() {
    // The icon is shown only when the ViewUtils check accepts iconResource; otherwise it keeps its
    // layout visibility and is not recorded.
    if (ViewUtils.isValidColorResource(getContext(), iconResource)) {
      icon.setImageResource(iconResource);
      icon.setVisibility(View.VISIBLE);
      addVisibleView(icon);
    }

    // The inflate listener is set before inflate() so the subclass hook receives the inflated
    // view. A ViewStub can inflate only once, and inflated extra views are not added to
    // visibleViews.
    if (ViewUtils.isValidLayoutResource(getContext(), extraViewResource)) {
      extraView.setLayoutResource(extraViewResource);
      extraView.setOnInflateListener(this::onExtraViewInflated);
      extraView.inflate();
    }

    // bind secondary extra view
    if (ViewUtils.isValidLayoutResource(getContext(), secondaryExtraViewResource)) {
      secondaryExtraView.setLayoutResource(secondaryExtraViewResource);
      secondaryExtraView.setOnInflateListener(this::onSecondaryExtraViewInflated);
      secondaryExtraView.inflate();
    }

    // The call order here fixes the order of visibleViews: icon, title, description, secondary
    // description, primary button, secondary button, underline CTA.
    bindTitle();

    if (!TextUtils.isEmpty(descriptionText)) {

      if (descriptionFontStyle != 0)
        description.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getResources().getString(descriptionFontStyle)));

      // Unlike the title, the description is not passed through the translator and is set as
      // HTML-parsed text.
      ViewUtils.setParsedHtmlText(description, descriptionText.toString(),getContext());
      description.setVisibility(View.VISIBLE);
      addVisibleView(description);
    }

    if (!TextUtils.isEmpty(secondaryDescriptionText)) {


      if (descriptionSecondaryFontStyle != 0)
        secondaryDescription.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getResources().getString(descriptionSecondaryFontStyle)));


      ViewUtils.setParsedHtmlText(secondaryDescription, secondaryDescriptionText.toString(),getContext());
      secondaryDescription.setVisibility(View.VISIBLE);
      addVisibleView(secondaryDescription);
    }

    if (!TextUtils.isEmpty(primaryButtonTitle)) {
      primaryButton.setText(primaryButtonTitle);
      primaryButton.setVisibility(View.VISIBLE);
      addVisibleView(primaryButton);
    }
    // The listener is attached even when the button stays hidden. A click first dismisses, then
    // calls primaryClickListener, which may be null.
    primaryButton.setOnClickListener(new DismissingClickListener(primaryClickListener));
    if (!TextUtils.isEmpty(secondaryButtonTitle)) {
      secondaryButton.setText(secondaryButtonTitle);
      secondaryButton.setVisibility(View.VISIBLE);
      addVisibleView(secondaryButton);
    }
    if (!TextUtils.isEmpty(underlineCtaTitle)) {
      underlineCTA.setText(underlineCtaTitle);
      underlineCTA.setVisibility(View.VISIBLE);
      addVisibleView(underlineCTA);
    }

    // The secondary and underline listeners are wired the same way as the primary one, whether or
    // not their views were made visible.
    secondaryButton.setOnClickListener(new DismissingClickListener(secondaryClickListener));
    underlineCTA.setOnClickListener(new DismissingClickListener(underlineClickListener));

    // This runs last so it overrides bindTitle: the title is hidden and removed from visibleViews
    // even if text was set. The icon's margins are reset to zero, which requires the icon to have
    // MarginLayoutParams.
    if (hideTitle) {
      title.setVisibility(View.GONE);
      removeVisibleView(title);
      ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).setMargins(0, 0, 0, 0);
    }
  }

  private void clearWindowBackground() {
    // The dialog and its window can each be null, so the transparent background is applied only
    // when both exist.
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  /**
   * Builds and shows a dialog with a bold title, an exclamation icon and one button, under
   * dialogTag. buttonTitle must not be null; an empty value is replaced by
   * activity.translate("common_close").
   */
  public static GenericDialogFragment showInfoDialog(BaseActivity activity, String title, String description, String buttonTitle,
                                                     String dialogTag, boolean cancelable, View.OnClickListener onClickListener) {
    final GenericDialogFragment.Builder dialogBuilder = new GenericDialogFragment.Builder()
        .setTitle(title)
        .setDescription(description)
        .setTitleFontStyle(R.string.bold_font)
        .setPrimaryButtonTitle(buttonTitle.isEmpty() ? activity.translate("common_close") : buttonTitle);

    dialogBuilder.setPrimaryClickListener(onClickListener);

    final GenericDialogFragment dialog = dialogBuilder
        .setIconResource(R.drawable.ic_exclamation)
        .setCancelable(cancelable)
        .build();

    dialog.show(activity.getSupportFragmentManager(), dialogTag);

    return dialog;
  }

  /**
   * Builds and shows an error-icon dialog whose title, description and button text all come from
   * translation keys, with the given click listener.
   */
  public static GenericDialogFragment showPasswordErrorDialog(
      BaseActivity activity,
      View.OnClickListener onClickListener) {
    final GenericDialogFragment dialog = new GenericDialogFragment.Builder()
        .setIconResource(R.drawable.ic_error)
        .setTitle(activity.translate("password_vulnerable_user_dialog_title"))
        .setDescription(activity.translate("password_vulnerable_user_dialog_description"))
        .setPrimaryButtonTitle(activity.translate("password_vulnerable_user_dialog_primary_cta_text"))
        .setPrimaryClickListener(onClickListener)
        .setTitleFontStyle(R.string.semi_bold_font)
        .setDescriptionFontStyle(R.string.book_font)
        .build();

    // The tag is fixed, so repeated calls add fragments that share the tag "VPSCheckErrorDialog".
    dialog.show(activity.getSupportFragmentManager(), "VPSCheckErrorDialog");

    return dialog;
  }


  /**
   * Null views are ignored so callers can pass optional bound views.
   */
  protected void addVisibleView(View view) {
    if (view != null)
      visibleViews.add(view);
  }

  protected void removeVisibleView(View view) {
    visibleViews.remove(view);
  }

  /**
   * No-op hooks that run when the corresponding ViewStub inflates; subclasses override them to
   * fill the extra layouts.
   */
  protected void onExtraViewInflated(ViewStub viewStub, View inflated) { }
  protected void onSecondaryExtraViewInflated(ViewStub viewStub, View inflated) { }

  @Override
  public void onCancel(DialogInterface dialog) {

    // A registered cancelListener replaces the superclass handling instead of running alongside
    // it.
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    } else {
      super.onCancel(dialog);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments, as for an instance from buildAs, the fields keep the values instantiate
    // copied in. The defaults here match the Builder's: cancelable and dismissable true, the rest
    // 0, false or null.
    if (getArguments() != null) {
      final Bundle arguments = getArguments();
      iconResource = arguments.getInt("iconResource", 0);
      extraViewResource = arguments.getInt("extraViewResource", 0);
      secondaryExtraViewResource = arguments.getInt("secondaryExtraViewResource", 0);
      titleText = arguments.getCharSequence("dialogTitle");
      descriptionText = arguments.getCharSequence("dialogDescription");
      secondaryDescriptionText = arguments.getCharSequence("dialogSecondaryDescription");
      primaryButtonTitle = arguments.getString("primaryButtonTitle");
      secondaryButtonTitle = arguments.getString("secondaryButtonTitle");
      underlineCtaTitle = arguments.getString("underlineCTATitle");
      titleFontStyle = arguments.getInt("titleFontStyle", 0);
      descriptionFontStyle = arguments.getInt("descriptionFontStyle", 0);
      descriptionSecondaryFontStyle = arguments.getInt("descriptionSecondaryFontStyle", 0);
      fullScreen = arguments.getBoolean("fullScreen", false);
      cancelable = arguments.getBoolean("cancelable", true);
      hideTitle = arguments.getBoolean("hideTitle", false);
      dismissable = arguments.getBoolean("dismissable", true);
    }

    // setStyle must run in onCreate, before the dialog is created, for the style to take effect.
    if (fullScreen) {
      setStyle(STYLE_NO_FRAME, R.style.fullScreenDialog);
    } else {
      setStyle(STYLE_NO_TITLE, R.style.customAlertDialog);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(getLayoutResource(), container, false);
    ButterKnife.bind(this, rootView);
    // ButterKnife must bind before bindContent uses the views. configureDismissal runs last and
    // relies on getDialog() already existing.
    clearWindowBackground();
    bindContent();
    configureDismissal();
    return rootView;
  }


  @Override
  public void onDismiss(DialogInterface dialog) {
    // If dismissable is true, a dismissListener replaces the superclass call. If it is false,
    // nothing runs, not even super.onDismiss.
    if (dismissListener != null && dismissable) {
      dismissListener.onDismiss(dialog);
    }
    else if (dismissable){
      super.onDismiss(dialog);
    }

  }

  public List<View> getVisibleViews() {
    return visibleViews;
  }

  /**
   * Collects settings through chained setters. Nothing is validated until build() or buildAs()
   * turns them into a fragment.
   */
  public static class Builder {
    private int iconResource;
    private int extraViewResource;
    private CharSequence title;
    private CharSequence description;
    private CharSequence secondaryDescription;
    private String primaryButtonTitle;
    private View.OnClickListener primaryClickListener;
    private String secondaryButtonTitle;
    private String underlineCtaTitle;
    private View.OnClickListener secondaryClickListener;
    private View.OnClickListener underlineClickListener;
    private DialogInterface.OnCancelListener cancelListener;
    private int secondaryExtraViewResource;
    private boolean fullScreen;
    private boolean cancelable = true;
    private boolean hideTitle = false;
    /**
     * These three fields are package-visible. descriptionSecondaryFontStyle has no setter, so it
     * can only be assigned from within this package.
     */
    int titleFontStyle;
    int descriptionFontStyle;
    int descriptionSecondaryFontStyle;


    private DialogInterface.OnDismissListener dismissListener;
    private boolean dismissable = true;

    public Builder() {
    }

    /**
     * Creates dialogFragmentClass through its public no-argument constructor; the result must be a
     * GenericDialogFragment. Any failure is logged and null is returned. Values are copied
     * straight into fields and no arguments Bundle is set.
     */
    private static GenericDialogFragment instantiate(Builder builder, Class dialogFragmentClass) {


      GenericDialogFragment dialogFragment;
      try {
        dialogFragment = (GenericDialogFragment) dialogFragmentClass.newInstance();
      } catch (Exception e) {
        Logger.errorException("UI", e, "Failed to create GenericDialogFragment", dialogFragmentClass);
        dialogFragment = null;
      }

      if (dialogFragment == null) {
        return null;
      }

      dialogFragment.iconResource = builder.iconResource;
      dialogFragment.extraViewResource = builder.extraViewResource;
      dialogFragment.secondaryExtraViewResource = builder.secondaryExtraViewResource;
      dialogFragment.titleText = builder.title;
      dialogFragment.descriptionText = builder.description;
      dialogFragment.secondaryDescriptionText = builder.secondaryDescription;
      dialogFragment.primaryButtonTitle = builder.primaryButtonTitle;
      dialogFragment.primaryClickListener = builder.primaryClickListener;
      dialogFragment.secondaryButtonTitle = builder.secondaryButtonTitle;
      dialogFragment.underlineCtaTitle = builder.underlineCtaTitle;
      dialogFragment.secondaryClickListener = builder.secondaryClickListener;
      dialogFragment.underlineClickListener = builder.underlineClickListener;
      dialogFragment.cancelListener = builder.cancelListener;
      dialogFragment.fullScreen = builder.fullScreen;
      dialogFragment.dismissListener = builder.dismissListener;
      dialogFragment.cancelable = builder.cancelable;
      dialogFragment.hideTitle = builder.hideTitle;
      dialogFragment.dismissable = builder.dismissable;
      dialogFragment.descriptionFontStyle= builder.descriptionFontStyle;
      dialogFragment.titleFontStyle=builder.titleFontStyle;
      dialogFragment.descriptionSecondaryFontStyle= builder.descriptionSecondaryFontStyle;
      return dialogFragment;
    }

    public GenericDialogFragment build() {
      final GenericDialogFragment dialogFragment = new GenericDialogFragment();

      // Each key must match the key read in onCreate; a mismatch silently falls back to onCreate's
      // default.
      final Bundle arguments = new Bundle();
      arguments.putInt("iconResource", iconResource);
      arguments.putInt("extraViewResource", extraViewResource);
      arguments.putInt("secondaryExtraViewResource", secondaryExtraViewResource);
      arguments.putCharSequence("dialogTitle", title);
      arguments.putCharSequence("dialogDescription", description);
      arguments.putCharSequence("dialogSecondaryDescription", secondaryDescription);
      arguments.putString("primaryButtonTitle", primaryButtonTitle);
      arguments.putString("secondaryButtonTitle", secondaryButtonTitle);
      arguments.putString("underlineCTATitle", underlineCtaTitle);
      arguments.putInt("titleFontStyle", titleFontStyle);
      arguments.putInt("descriptionFontStyle",descriptionFontStyle);
      arguments.putInt("descriptionSecondaryFontStyle", descriptionSecondaryFontStyle);
      arguments.putBoolean("fullScreen", fullScreen);
      arguments.putBoolean("cancelable", cancelable);
      arguments.putBoolean("hideTitle", hideTitle);
      arguments.putBoolean("dismissable", dismissable);

      dialogFragment.setArguments(arguments);

      // Listeners cannot go into a Bundle, so they are set as fields. An instance that the
      // fragment manager recreates from its arguments alone has none of them.
      dialogFragment.primaryClickListener = primaryClickListener;
      dialogFragment.secondaryClickListener = secondaryClickListener;
      dialogFragment.underlineClickListener = underlineClickListener;
      dialogFragment.cancelListener = cancelListener;
      dialogFragment.dismissListener = dismissListener;

      return dialogFragment;
    }

    /**
     * Can return null, as described for instantiate.
     */
    public GenericDialogFragment buildAs(Class customClass) {
      return instantiate(this, customClass);
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setExtraViewResource(int layoutId) {
      this.extraViewResource = layoutId;
      return this;
    }

    public Builder setSecondaryExtraViewResource(int layoutId) {
      this.secondaryExtraViewResource = layoutId;
      return this;
    }

    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setTitleFontStyle(int fontID){
      this.titleFontStyle = fontID;
      return this;
    }

    public Builder setDescriptionFontStyle(int fontID){
      this.descriptionFontStyle = fontID;
      return this;
    }

    public Builder setDescription(CharSequence description) {
      this.description =  description;
      return this;
    }

    public Builder setPrimaryButtonTitle(String primaryButtonTitle) {
      this.primaryButtonTitle = primaryButtonTitle;
      return this;
    }

    public Builder setSecondaryButtonTitle(String secondaryButtonTitle) {
      this.secondaryButtonTitle = secondaryButtonTitle;
      return this;
    }

    public Builder setUnderlineCtaTitle(String underlineCtaTitle) {
      this.underlineCtaTitle = underlineCtaTitle;
      return this;
    }

    public Builder setIconResource(int iconResource) {
      this.iconResource = iconResource;
      return this;
    }

    public Builder setPrimaryClickListener(View.OnClickListener primaryClickListener) {
      this.primaryClickListener = primaryClickListener;
      return this;
    }

    public Builder setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
      this.secondaryClickListener = secondaryClickListener;
      return this;
    }

    public Builder setUnderlineClickListener(View.OnClickListener underlineClickListener) {
      this.underlineClickListener = underlineClickListener;
      return this;
    }

    public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
      this.cancelListener = cancelListener;
      return this;
    }

    public Builder setFullScreen(boolean fullScreen) {
      this.fullScreen = fullScreen;
      return this;
    }

    public Builder setHideTitle(boolean hiddenTitle) {
      this.hideTitle = hiddenTitle;
      return this;
    }

    public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return this;
    }

    public Builder setDismissable(boolean dismissable) {
      this.dismissable = dismissable;
      return this;
    }
  }

  /**
   * Wraps a button's listener so that a click dismisses the dialog when it is showing and
   * dismissable, then runs the delegate. A null delegate still allows the dismiss.
   */
  private class DismissingClickListener implements View.OnClickListener {
    private final View.OnClickListener delegate;

    private DismissingClickListener(View.OnClickListener delegate) {
      this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
      if (getDialog() != null && getDialog().isShowing() && dismissable) {
        dismiss();
      }
      if (delegate != null) {
        delegate.onClick(v);
      }

    }
  }
}
