/*
 * Binds a screen with a barrier, a title, a description, a star image and a terms link. bind
 * resolves the ids in order inside a labelled block and breaks out at the first missing view to
 * throw an exception naming it. Otherwise it returns a binding with the root cast to
 * ConstraintLayout. The barrier id comes from the imported R class, while the other four are
 * written with a fully qualified R class.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.jalvibex.library.R;

public final class FragmentYouAreScantasticFragmenntBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view; here it is bound like any other child and must be
   * present in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TranslationTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView starImageView;

  @NonNull
  public final UnderlineTextView termsConditionCTA;

  @NonNull
  public final TranslationTextView titleTextView;

  private FragmentYouAreScantasticFragmenntBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TranslationTextView descriptionTextView, @NonNull AppCompatImageView starImageView,
      @NonNull UnderlineTextView termsConditionCTA, @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.descriptionTextView = descriptionTextView;
    this.starImageView = starImageView;
    this.termsConditionCTA = termsConditionCTA;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouAreScantasticFragmenntBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // This id comes through com.jalvibex.library.R, the only one not taken from
      // com.pg.clubpampers.android.pl.R. The lookup succeeds only if its value equals the id on
      // the barrier in the inflated layout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // From here on the ids use the fully qualified R class, because the bare name R refers to
      // the imported library class.
      id = com.pg.clubpampers.android.pl.R.id.descriptionTextView;
      TranslationTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.starImageView;
      AppCompatImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.termsConditionCTA;
      UnderlineTextView termsConditionCTA = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionCTA == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the two TranslationTextView parameters share a
      // type, so title and description would still compile if swapped.
      return new FragmentYouAreScantasticFragmenntBinding((ConstraintLayout) rootView, barrier, descriptionTextView,
          starImageView, termsConditionCTA, titleTextView);
    }
    // For any id that these Resources cannot resolve, getResourceName throws
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
