/*
 * Binds a reward provider layout: a ConstraintLayout holding a description text, a provider name
 * text and a provider logo image. There is no inflate, so callers must pass a view already
 * inflated from a matching layout. bind looks up the three children in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;

public final class RewardProviderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationTextView description;

  public final TranslationTextView provider;

  public final AppCompatImageView providerLogo;

  private RewardProviderBinding(ConstraintLayout rootView, TranslationTextView description,
      TranslationTextView provider, AppCompatImageView providerLogo) {
    this.rootView = rootView;
    this.description = description;
    this.provider = provider;
    this.providerLogo = providerLogo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RewardProviderBinding bind(View rootView) {
    int id;
    missingId: {
      // The description id is taken from the R class imported at the top. The provider and
      // providerLogo ids use a fully qualified R class, so the layout must carry ids from both.
      id = R.id.description;
      TranslationTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.provider;
      TranslationTextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.providerLogo;
      AppCompatImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new RewardProviderBinding((ConstraintLayout) rootView, description, provider,
          providerLogo);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
