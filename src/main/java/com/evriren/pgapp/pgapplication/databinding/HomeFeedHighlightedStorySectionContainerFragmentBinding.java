/*
 * Binds the highlighted-story section layout to typed fields. These are the root container, a
 * frame for the story content, a header image, and a title area holding title and subtitle texts.
 * The static bind method first casts the root to LinearLayout, then finds the five children by id
 * in a fixed order and stops at the first one that is absent. If a child is missing, it throws a
 * NullPointerException naming that child's resource. Otherwise it builds the holder, in which
 * highlightedStoryRoot and getRoot refer to the same view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedHighlightedStorySectionContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout highlightedStoryRoot;

  @NonNull
  public final FrameLayout storySection;

  @NonNull
  public final AppCompatImageView highlightedStorySectionHeader;

  @NonNull
  public final TranslationTextView highlightedStorySectionSubTitle;

  @NonNull
  public final TranslationTextView storyTitle;

  @NonNull
  public final ConstraintLayout storyTitleContainer;

  /**
   * Parameter names follow the layout ids and differ from several field names: container becomes
   * highlightedStoryRoot, highlightedStorySection becomes storySection,
   * highlightedStorySectionTitle becomes storyTitle, and the HeadingSubHeadingRoot layout becomes
   * storyTitleContainer.
   */
  private HomeFeedHighlightedStorySectionContainerFragmentBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout container,
                                         @NonNull FrameLayout highlightedStorySection,
                                         @NonNull AppCompatImageView highlightedStorySectionHeader,
                                         @NonNull TranslationTextView highlightedStorySectionSubTitle,
                                         @NonNull TranslationTextView highlightedStorySectionTitle,
                                         @NonNull ConstraintLayout highlightedStorySectionTitleHeadingSubHeadingRoot) {
    this.rootView = rootView;
    this.highlightedStoryRoot = container;
    this.storySection = highlightedStorySection;
    this.highlightedStorySectionHeader = highlightedStorySectionHeader;
    this.highlightedStorySectionSubTitle = highlightedStorySectionSubTitle;
    this.storyTitle = highlightedStorySectionTitle;
    this.storyTitleContainer = highlightedStorySectionTitleHeadingSubHeadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedHighlightedStorySectionContainerFragmentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a LinearLayout fails with
    // ClassCastException at once, even when all children exist, which is unlike the other bindings
    // here that cast last.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.highlightedStorySection;
      FrameLayout highlightedStorySection = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStorySection == null) {
        break missingId;
      }

      id = R.id.highlightedStorySectionHeader;
      AppCompatImageView highlightedStorySectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStorySectionHeader == null) {
        break missingId;
      }

      id = R.id.highlightedStorySectionSubTitle;
      TranslationTextView highlightedStorySectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStorySectionSubTitle == null) {
        break missingId;
      }

      id = R.id.highlightedStorySectionTitle;
      TranslationTextView highlightedStorySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStorySectionTitle == null) {
        break missingId;
      }

      // This is the ConstraintLayout that groups the title and subtitle. Its lookup is the last
      // check before the holder is built.
      id = R.id.highlightedStorySectionTitleHeadingSubHeadingRoot;
      ConstraintLayout highlightedStorySectionTitleHeadingSubHeadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStorySectionTitleHeadingSubHeadingRoot == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as container, so the root and
      // highlightedStoryRoot are identical. The two TranslationTextView arguments share a type, so
      // their order must match the constructor or the title and subtitle would be swapped without
      // a compile error.
      return new HomeFeedHighlightedStorySectionContainerFragmentBinding((LinearLayout) rootView, container,
          highlightedStorySection, highlightedStorySectionHeader, highlightedStorySectionSubTitle,
          highlightedStorySectionTitle, highlightedStorySectionTitleHeadingSubHeadingRoot);
    }
    // getResourceName converts the id of the first failed lookup into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
