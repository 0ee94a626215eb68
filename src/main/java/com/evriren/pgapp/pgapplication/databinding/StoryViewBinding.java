/*
 * Binds the story view layout, rooted in a ConstraintLayout, to nine required children: three
 * plain View areas, two guidelines, a button, a linear layout, an image and a progress view. bind
 * finds them one after another in alphabetical id order and stops at the first that is absent,
 * throwing with that id's resource name. When all nine are present, the binding holds them in
 * final fields that callers reach through getRoot and the public members.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.genericstoryview.StoriesProgressView;
import com.pg.clubpampers.android.pl.R;

public final class StoryViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted; the more specific fields
   * below fail with ClassCastException if the layout gives their id to a different class.
   */
  public final View centerTouchableArea;

  public final TranslationButton genericStoryViewButton;

  /**
   * Guidelines are ConstraintLayout helpers but still views in the hierarchy, so they are looked
   * up and required like the other children.
   */
  public final Guideline nextGuideline;

  public final View nextTouchableArea;

  public final Guideline reverseGuideline;

  public final View reverseTouchableArea;

  public final LinearLayout storiesLinearLayout;

  public final ImageView storyImage;

  public final StoriesProgressView storyProgressView;

  private StoryViewBinding(ConstraintLayout rootView, View centerTouchableArea,
      TranslationButton genericStoryViewButton, Guideline nextGuideline, View nextTouchableArea,
      Guideline reverseGuideline, View reverseTouchableArea, LinearLayout storiesLinearLayout,
      ImageView storyImage, StoriesProgressView storyProgressView) {
    this.rootView = rootView;
    this.centerTouchableArea = centerTouchableArea;
    this.genericStoryViewButton = genericStoryViewButton;
    this.nextGuideline = nextGuideline;
    this.nextTouchableArea = nextTouchableArea;
    this.reverseGuideline = reverseGuideline;
    this.reverseTouchableArea = reverseTouchableArea;
    this.storiesLinearLayout = storiesLinearLayout;
    this.storyImage = storyImage;
    this.storyProgressView = storyProgressView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the field order. If both reverseGuideline and storyImage were missing, the
   * exception would name reverseGuideline, because the break happens at the first null.
   */
  public static StoryViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.centerTouchableArea;
      View centerTouchableArea = ViewBindings.findChildViewById(rootView, id);
      if (centerTouchableArea == null) {
        break missingId;
      }

      id = R.id.genericStoryViewButton;
      TranslationButton genericStoryViewButton = ViewBindings.findChildViewById(rootView, id);
      if (genericStoryViewButton == null) {
        break missingId;
      }

      id = R.id.nextGuideline;
      Guideline nextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nextGuideline == null) {
        break missingId;
      }

      id = R.id.nextTouchableArea;
      View nextTouchableArea = ViewBindings.findChildViewById(rootView, id);
      if (nextTouchableArea == null) {
        break missingId;
      }

      id = R.id.reverseGuideline;
      Guideline reverseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (reverseGuideline == null) {
        break missingId;
      }

      id = R.id.reverseTouchableArea;
      View reverseTouchableArea = ViewBindings.findChildViewById(rootView, id);
      if (reverseTouchableArea == null) {
        break missingId;
      }

      id = R.id.storiesLinearLayout;
      LinearLayout storiesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (storiesLinearLayout == null) {
        break missingId;
      }

      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.storyProgressView;
      StoriesProgressView storyProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storyProgressView == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-id message.
      return new StoryViewBinding((ConstraintLayout) rootView, centerTouchableArea,
          genericStoryViewButton, nextGuideline, nextTouchableArea, reverseGuideline,
          reverseTouchableArea, storiesLinearLayout, storyImage, storyProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
