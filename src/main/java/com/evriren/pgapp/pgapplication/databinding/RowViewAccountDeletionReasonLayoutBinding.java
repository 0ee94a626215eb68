/*
 * Binds the row_view_account_deletion_reason_layout layout: a LinearLayout root containing a
 * RelativeLayout, a selector image and a TranslationTextView. inflate builds the tree detached,
 * optionally attaches it, then calls bind. bind looks up each child in order, stops at the first
 * missing id, and throws a NullPointerException with that id's resource name. rootLayout and
 * rootView hold the same LinearLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;

/** A {@link androidx.viewbinding.ViewBinding} implementation for the <code>row_view_account_deletion_reason_layout</code> layout. */
public final class RowViewAccountDeletionReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is contentContainer; the constructor parameter of that name is
   * stored here.
   */
  @NonNull
  public final RelativeLayout container;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final AppCompatImageView reasonSelectorImage;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final LinearLayout rootLayout;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView reasonText;

  private RowViewAccountDeletionReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull AppCompatImageView reasonSelectorImage,
      @NonNull LinearLayout rootLayout, @NonNull TranslationTextView reasonText) {
    this.rootView = rootView;
    this.container = contentContainer;
    this.reasonSelectorImage = reasonSelectorImage;
    this.rootLayout = rootLayout;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewAccountDeletionReasonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.evriren.pgapp.api.R, while the next two come from
      // com.pg.clubpampers.android.pl.R. Each must equal the id used in the layout, or the lookup
      // returns null and bind throws.
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
      if (contentContainer == null) {
        id = R.id.contentContainer;
        break missingId;
      }
      AppCompatImageView reasonSelectorImage = ViewBindings.findChildViewById(rootView,
          com.pg.clubpampers.android.pl.R.id.imageViewReasonSelector);
      if (reasonSelectorImage == null) {
        id = com.pg.clubpampers.android.pl.R.id.imageViewReasonSelector;
        break missingId;
      }
      // rootLayout is the root itself, so this step cannot fail a lookup. A root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      TranslationTextView reasonText = ViewBindings.findChildViewById(rootView,
          com.pg.clubpampers.android.pl.R.id.reasonTextContent);
      if (reasonText == null) {
        id = com.pg.clubpampers.android.pl.R.id.reasonTextContent;
        break missingId;
      }

      return new RowViewAccountDeletionReasonLayoutBinding((LinearLayout) rootView, contentContainer,
          reasonSelectorImage, rootLayout, reasonText);
    }
    // Reached only through a break, with id holding the first child that was not found, checked in
    // the order container, selector image, reason text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowViewAccountDeletionReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root needed by bind's casts. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.row_view_account_deletion_reason_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
