/*
 * Wraps the inflated story-player layout, whose root is a LinearLayout, and exposes its views as
 * final fields so callers skip repeated lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, then hands it to bind. bind finds each required child
 * by resource id and builds the instance through the private constructor. The first child it
 * cannot find stops the lookup with an exception naming that id, so a returned binding holds no
 * null views.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoriesProgressContainer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentHighlightedStoryPlayerBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; rootLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LottieAnimationView expandIcon;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TranslationButton inAppStoryCtaButton;

  @NonNull
  public final AppCompatImageButton muteUnMute;

  /**
   * Declared as plain View, so any view type under this id is accepted; previous works the same
   * way.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final StoriesProgressContainer storiesProgressContainer;

  @NonNull
  public final View storiesProgressShadow;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final AppCompatImageView storyIcon;

  @NonNull
  public final ConstraintLayout storyPlayerLayout;

  @NonNull
  public final CardView storyTopLayout;

  @NonNull
  public final TranslationTextView title;

  /**
   * Private, so instances come from bind, which has already checked that none of these views is
   * missing.
   */
  private FragmentHighlightedStoryPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull LottieAnimationView expandIcon,
      @NonNull LinearLayout rootLayout, @NonNull TranslationButton inAppStoryCtaButton,
      @NonNull AppCompatImageButton muteUnMute, @NonNull View next, @NonNull View previous,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull StoriesProgressContainer storiesProgressContainer,
      @NonNull View storiesProgressShadow, @NonNull AppCompatImageView storyDisplayImage,
      @NonNull PlayerView storyDisplayVideo, @NonNull AppCompatImageView storyIcon,
      @NonNull ConstraintLayout storyPlayerLayout, @NonNull CardView storyTopLayout,
      @NonNull TranslationTextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.expandIcon = expandIcon;
    this.rootLayout = rootLayout;
    this.inAppStoryCtaButton = inAppStoryCtaButton;
    this.muteUnMute = muteUnMute;
    this.next = next;
    this.previous = previous;
    this.shimmerViewContainer = shimmerViewContainer;
    this.storiesProgressContainer = storiesProgressContainer;
    this.storiesProgressShadow = storiesProgressShadow;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyIcon = storyIcon;
    this.storyPlayerLayout = storyPlayerLayout;
    this.storyTopLayout = storyTopLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightedStoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; it is added just below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlighted_story_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any of the ids bind requires.
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightedStoryPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call, falling
    // through to the exception below.
    missingId: {
      id = R.id.closeIcon;
      // findChildViewById searches the root's descendants; a match of the wrong type fails with
      // ClassCastException at this assignment instead of returning null.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      LottieAnimationView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // Not a lookup: a root that is not a LinearLayout throws ClassCastException here, before the
      // remaining ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.storiesProgressShadow;
      View storiesProgressShadow = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressShadow == null) {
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

      id = R.id.storyPlayerLayout;
      ConstraintLayout storyPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyPlayerLayout == null) {
        break missingId;
      }

      id = R.id.storyTopLayout;
      CardView storyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyTopLayout == null) {
        break missingId;
      }

      // This id comes from the com.pg.daos resource class, not the app R used for the other
      // lookups.
      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentHighlightedStoryPlayerBinding((LinearLayout) rootView, closeIcon, expandIcon,
          rootLayout, inAppStoryCtaButton, muteUnMute, next, previous, shimmerViewContainer,
          storiesProgressContainer, storiesProgressShadow, storyDisplayImage, storyDisplayVideo,
          storyIcon, storyPlayerLayout, storyTopLayout, title);
    }
    // For example, if closeIcon and expandIcon are found but inAppStoryCtaButton is not, id still
    // holds that button's id, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
