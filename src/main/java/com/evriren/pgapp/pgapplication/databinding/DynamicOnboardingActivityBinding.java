/*
 * Inflates or binds the onboarding screen layout and exposes its back button, next button, tab
 * strip, pager, sign-in text and skip text as typed fields. Both inflate overloads end in bind,
 * which looks up six ids in order and throws a NullPointerException naming the first one it cannot
 * find. Unlike the item bindings, this class keeps the root as a plain View, so bind does not
 * require the layout's top element to be of any particular type.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public final class DynamicOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TranslationButton nextButton;

  /**
   * Holds the view found under the id onboardingTabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 onboardingViewPager2;

  @NonNull
  public final TranslationTextView signInTextView;

  /**
   * Despite its name, this field is a TranslationTextView found under the skipButton id, not a
   * button widget.
   */
  @NonNull
  public final TranslationTextView skipButton;

  private DynamicOnboardingActivityBinding(@NonNull View rootView, @NonNull AppCompatImageView backButton,
      @NonNull TranslationButton nextButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull TranslationTextView signInText,
      @NonNull TranslationTextView skipText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.onboardingViewPager2 = viewPager;
    this.signInTextView = signInText;
    this.skipButton = skipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DynamicOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; the addView below then attaches it only when asked, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.dynamic_onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the six ids fails here with a NullPointerException, even though
    // inflation itself succeeded.
    return bind(root);
  }

  @NonNull
  public static DynamicOnboardingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TranslationButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TranslationTextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      // skipText uses an id from the com.evriren.pgapp.api resource class and is typed as
      // TranslationTextView, so the view with that id must be one.
      id = com.evriren.pgapp.api.R.id.skipButton;
      TranslationTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new DynamicOnboardingActivityBinding(rootView, backButton, nextButton, tabLayout, viewPager,
          signInText, skipText);
    }
    // The message names only the first missing id in lookup order: if both nextButton and
    // signInTextView are absent, only nextButton is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
