/*
 * Binds a LinearLayout that holds a title, a description and a link. bind casts the given view,
 * finds the three text children by id and passes them to the private constructor. It fails with
 * the first id it cannot find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class TitleDescriptionLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, so container and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TranslationTextView tvDescription;

  @NonNull
  public final UnderlineTextView tvLink;

  @NonNull
  public final TranslationTextView tvTitle;

  private TitleDescriptionLinkBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout container,
                                      @NonNull TranslationTextView tvDescription,
                                      @NonNull UnderlineTextView tvLink,
                                      @NonNull TranslationTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvDescription = tvDescription;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionLinkBinding bind(@NonNull View rootView) {
    // A view that is not a LinearLayout throws ClassCastException here, before any child lookup
    // runs.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Lookups run in the order description, link, title. A break leaves id at the first one not
    // found, and that id is named in the error below.
    missingId: {
      id = R.id.tvDescription;
      TranslationTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      UnderlineTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TranslationTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleDescriptionLinkBinding((LinearLayout) rootView, container, tvDescription,
          tvLink, tvTitle);
    }
    // Gives the resource name of the missing id rather than its number, so the message points at
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
