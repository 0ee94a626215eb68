/*
 * Gives typed access to an onboarding screen whose ConstraintLayout root holds a scroll container,
 * a ViewPager2 with its TabLayout, a next button and an underlined text button. The one-argument
 * inflate delegates with no parent, and the three-argument form inflates and optionally attaches
 * the view. Both end in bind, which resolves all five children or throws, naming the first that is
 * absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public final class RegistrationOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnderlineTextView IllJoinButton;

  @NonNull
  public final TranslationButton nextButton;

  @NonNull
  public final TabLayout onboardingTabLayout;

  @NonNull
  public final ViewPager2 onboardingViewPager2;

  @NonNull
  public final ScrollView scrollContainer;

  private RegistrationOnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnderlineTextView IllJoinButton, @NonNull TranslationButton nextButton,
      @NonNull TabLayout onboardingTabLayout, @NonNull ViewPager2 onboardingViewPager2,
      @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.IllJoinButton = IllJoinButton;
    this.nextButton = nextButton;
    this.onboardingTabLayout = onboardingTabLayout;
    this.onboardingViewPager2 = onboardingViewPager2;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout parameters from a parent
   * and is never added, so the caller must place getRoot itself.
   */
  @NonNull
  public static RegistrationOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static RegistrationOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the onboarding root instead of parent, so bind searches and
    // casts the right view.
    View root = inflater.inflate(R.layout.registration_onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationOnboardingActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out of the labelled block it
    // still names the view that was not found. Lookups run in field order, so IllJoinButton is
    // reported ahead of any later missing view.
    int id;
    missingId: {
      id = R.id.IllJoinButton;
      UnderlineTextView IllJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (IllJoinButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TranslationButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingTabLayout;
      TabLayout onboardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabLayout == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager2;
      ViewPager2 onboardingViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager2 == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even though all five children were found.
      return new RegistrationOnboardingActivityBinding((ConstraintLayout) rootView, IllJoinButton,
          nextButton, onboardingTabLayout, onboardingViewPager2, scrollContainer);
    }
    // getResourceName turns the stored numeric ID into its entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
