/*
 * Binds the onboarding popup carousel layout, whose ConstraintLayout root holds a close button, a
 * call-to-action button, a ViewPager with a TabLayout, and terms and heading texts. bind looks up
 * each one by id in order and builds the instance only when all seven are present; getRoot returns
 * the root passed to bind. The fields are public and final, so callers read the views straight
 * from the binding after bind succeeds.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public final class OnBoardingPopupCarouselLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton ctaClose;

  public final TranslationButton ctaOnBoardingPopup;

  /**
   * The pager and the tab layout below are separate views; nothing here links them, so any pairing
   * of tabs to pages happens after binding.
   */
  public final ViewPager onboardingPopupViewPager;

  public final TabLayout onboardingTabLayout;

  public final UnderlineTextView tncOnBoardingPopup;

  public final TranslationTextView tncOnBoardingPopupTitle;

  public final TranslationTextView whatIsPampersCash;

  private OnBoardingPopupCarouselLayoutBinding(ConstraintLayout rootView, AppCompatImageButton ctaClose,
      TranslationButton ctaOnBoardingPopup, ViewPager onBoardingPopupViewPager,
      TabLayout onboardingTabLayout, UnderlineTextView tncOnBoardingPopup,
      TranslationTextView tncOnBoardingPopupTitle, TranslationTextView whatIsPampersCash) {
    this.rootView = rootView;
    this.ctaClose = ctaClose;
    this.ctaOnBoardingPopup = ctaOnBoardingPopup;
    this.onboardingPopupViewPager = onBoardingPopupViewPager;
    this.onboardingTabLayout = onboardingTabLayout;
    this.tncOnBoardingPopup = tncOnBoardingPopup;
    this.tncOnBoardingPopupTitle = tncOnBoardingPopupTitle;
    this.whatIsPampersCash = whatIsPampersCash;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is never looked up: it is cast to ConstraintLayout only in the final constructor
   * call, so a root of another type passes every lookup and then throws ClassCastException.
   */
  public static OnBoardingPopupCarouselLayoutBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result decides the error; a layout missing
      // both ctaClose and whatIsPampersCash reports ctaClose.
      id = R.id.ctaClose;
      AppCompatImageButton ctaClose = ViewBindings.findChildViewById(rootView, id);
      if (ctaClose == null) {
        break missingId;
      }

      id = R.id.ctaOnBoardingPopup;
      TranslationButton ctaOnBoardingPopup = ViewBindings.findChildViewById(rootView, id);
      if (ctaOnBoardingPopup == null) {
        break missingId;
      }

      // The constructor stores this view in the field onboardingPopupViewPager.
      id = R.id.onBoardingPopupViewPager;
      ViewPager onBoardingPopupViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPopupViewPager == null) {
        break missingId;
      }

      id = R.id.onboardingTabLayout;
      TabLayout onboardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabLayout == null) {
        break missingId;
      }

      id = R.id.tncOnBoardingPopup;
      UnderlineTextView tncOnBoardingPopup = ViewBindings.findChildViewById(rootView, id);
      if (tncOnBoardingPopup == null) {
        break missingId;
      }

      id = R.id.tncOnBoardingPopupTitle;
      TranslationTextView tncOnBoardingPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tncOnBoardingPopupTitle == null) {
        break missingId;
      }

      id = R.id.whatIsPampersCash;
      TranslationTextView whatIsPampersCash = ViewBindings.findChildViewById(rootView, id);
      if (whatIsPampersCash == null) {
        break missingId;
      }

      return new OnBoardingPopupCarouselLayoutBinding((ConstraintLayout) rootView, ctaClose, ctaOnBoardingPopup,
          onBoardingPopupViewPager, onboardingTabLayout, tncOnBoardingPopup,
          tncOnBoardingPopupTitle, whatIsPampersCash);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
