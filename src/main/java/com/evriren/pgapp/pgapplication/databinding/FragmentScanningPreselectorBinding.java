/*
 * Binds the scanning preselector layout by finding five required children: a doodle image, a
 * header with close button, an item container, a ScrollView and an underlined help text. The root
 * itself serves as rootContainer. The first lookup that returns null ends in a
 * NullPointerException naming its id. The same ConstraintLayout object is stored both as the
 * private root and as the public rootContainer, so getRoot() and rootContainer are identical.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentScanningPreselectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView doodleSnakeImageView;

  @NonNull
  public final HeaderWithCloseButton headerWithCloseButton;

  /**
   * Not looked up by id: bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout preSelectorItemsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UnderlineTextView tapForHelpTextView;

  private FragmentScanningPreselectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView doodleSnakeImageView,
      @NonNull HeaderWithCloseButton headerWithCloseButton,
      @NonNull ConstraintLayout rootContainer,
      @NonNull LinearLayout preSelectorItemsContainer, @NonNull ScrollView scrollView,
      @NonNull UnderlineTextView tapForHelpTextView) {
    this.rootView = rootView;
    this.doodleSnakeImageView = doodleSnakeImageView;
    this.headerWithCloseButton = headerWithCloseButton;
    this.rootContainer = rootContainer;
    this.preSelectorItemsContainer = preSelectorItemsContainer;
    this.scrollView = scrollView;
    this.tapForHelpTextView = tapForHelpTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanningPreselectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doodleSnakeImageView;
      AppCompatImageView doodleSnakeImageView = ViewBindings.findChildViewById(rootView, id);
      if (doodleSnakeImageView == null) {
        break missingId;
      }

      id = R.id.headerWithCloseButton;
      HeaderWithCloseButton headerWithCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (headerWithCloseButton == null) {
        break missingId;
      }

      // This cast sits between the lookups. If the root is not a ConstraintLayout, bind throws
      // ClassCastException here even when a later view such as tapForHelpTextView is also absent,
      // while a missing doodle or header view is still reported first as the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.preSelectorItemsContainer;
      LinearLayout preSelectorItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (preSelectorItemsContainer == null) {
        break missingId;
      }

      // The scroll view id comes from the shared library module's resources
      id = com.pg.daos.R.id.scrollView;
      // The layout must put an android.widget.ScrollView under this id; the points system binding
      // expects a NestedScrollView under the same shared id, so each layout's view type has to
      // match its own binding.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tapForHelpTextView;
      UnderlineTextView tapForHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapForHelpTextView == null) {
        break missingId;
      }

      return new FragmentScanningPreselectorBinding(rootContainer, doodleSnakeImageView,
          headerWithCloseButton, rootContainer, preSelectorItemsContainer, scrollView,
          tapForHelpTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
