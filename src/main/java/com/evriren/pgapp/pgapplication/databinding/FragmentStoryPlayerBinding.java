/*
 * Wraps an already inflated story player layout. The static bind method looks up each required
 * child view by resource id and stops at the first id it cannot find, throwing an exception that
 * names it. When every view is found, bind passes them all to the private constructor, which
 * stores them in public final fields. getRoot then hands back the root ConstraintLayout. Instances
 * hold only view references and never change after construction, so callers read views through the
 * fields instead of repeating lookups.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.QuizProgressContainer;
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoriesProgressContainer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentStoryPlayerBinding implements ViewBinding {
  /**
   * The root layout, kept private and reached only through getRoot. The same object is also stored
   * in the public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TranslationButton inAppStoryCtaButton;

  @NonNull
  public final AppCompatImageButton muteUnMute;

  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final QuizProgressContainer quizProgressContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final StoriesProgressContainer storiesProgressContainer;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final AppCompatImageView storyIcon;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so container and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView storyTopLayout;

  /**
   * Bound from an id in the com.pg.daos.R resource class rather than the app's own R. The lookup
   * still searches this same root.
   */
  @NonNull
  public final TranslationTextView title;

  @NonNull
  public final View view4;

  private FragmentStoryPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull TranslationButton inAppStoryCtaButton,
      @NonNull AppCompatImageButton muteUnMute, @NonNull View next, @NonNull View previous,
      @NonNull QuizProgressContainer quizProgressContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull StoriesProgressContainer storiesProgressContainer,
      @NonNull AppCompatImageView storyDisplayImage, @NonNull PlayerView storyDisplayVideo,
      @NonNull AppCompatImageView storyIcon, @NonNull ConstraintLayout container,
      @NonNull CardView storyTopLayout, @NonNull TranslationTextView title, @NonNull View view4) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.inAppStoryCtaButton = inAppStoryCtaButton;
    this.muteUnMute = muteUnMute;
    this.next = next;
    this.previous = previous;
    this.quizProgressContainer = quizProgressContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.storiesProgressContainer = storiesProgressContainer;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyIcon = storyIcon;
    this.container = container;
    this.storyTopLayout = storyTopLayout;
    this.title = title;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores its id in id before searching. When a check fails and breaks out of the
   * labeled block, id still holds the id that was not found, and the thrown message names it.
   * Views are checked in field order, and only the first missing one is reported. The generic
   * findChildViewById result is cast to each local's declared type, so a view of the wrong class
   * raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentStoryPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the exception below. Leaving the
    // block normally is impossible because it ends with a return.
    missingId: {
      id = R.id.closeIcon;
      // findChildViewById returns null when no view with the given id is found, which is what each
      // null check catches.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.inAppStoryCtaButton;
      TranslationButton inAppStoryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppStoryCtaButton == null) {
        break missingId;
      }

      id = R.id.muteUnMute;
      AppCompatImageButton muteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (muteUnMute == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.quizProgressContainer;
      QuizProgressContainer quizProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressContainer == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.storiesProgressContainer;
      StoriesProgressContainer storiesProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressContainer == null) {
        break missingId;
      }

      id = R.id.storyDisplayImage;
      AppCompatImageView storyDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayImage == null) {
        break missingId;
      }

      id = R.id.storyDisplayVideo;
      PlayerView storyDisplayVideo = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayVideo == null) {
        break missingId;
      }

      id = R.id.storyIcon;
      AppCompatImageView storyIcon = ViewBindings.findChildViewById(rootView, id);
      if (storyIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after the eleven earlier ids have all been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.storyTopLayout;
      CardView storyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyTopLayout == null) {
        break missingId;
      }

      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. Both casts yield the same object
      // as container.
      return new FragmentStoryPlayerBinding((ConstraintLayout) rootView, closeIcon, inAppStoryCtaButton,
          muteUnMute, next, previous, quizProgressContainer, shimmerViewContainer,
          storiesProgressContainer, storyDisplayImage, storyDisplayVideo, storyIcon, container,
          storyTopLayout, title, view4);
    }
    // Turns the numeric id into its full resource name so the message is readable. For example, if
    // only view4 is absent, all earlier lookups succeed, id equals R.id.view4, and that name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
