/*
 * Binds a did-you-know card whose root is a ConstraintLayout, exposing a headline, an inner frame
 * with icon, title and HTML content, and a bottom view. bind checks six child ids in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names it. Only when
 * all six exist does it cast the root and build the binding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3DidYouKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the id bottomViewForFrame; the constructor takes it as bottomView.
   */
  @NonNull
  public final View bottomViewForFrame;

  @NonNull
  public final HtmlTextView didYouKnowContent;

  /**
   * A ConstraintLayout found below the root by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout didYouKnowFrame;

  @NonNull
  public final AppCompatImageView didYouKnowIcon;

  @NonNull
  public final AppCompatTextView didYouKnowTitle;

  @NonNull
  public final TranslationTextView headlineText;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id.
   */
  private FragmentParentingV3DidYouKnowBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull HtmlTextView didYouKnowContent, @NonNull ConstraintLayout didYouKnowFrame,
      @NonNull AppCompatImageView didYouKnowIcon, @NonNull AppCompatTextView didYouKnowTitle,
      @NonNull TranslationTextView headlineText) {
    this.rootView = rootView;
    this.bottomViewForFrame = bottomView;
    this.didYouKnowContent = didYouKnowContent;
    this.didYouKnowFrame = didYouKnowFrame;
    this.didYouKnowIcon = didYouKnowIcon;
    this.didYouKnowTitle = didYouKnowTitle;
    this.headlineText = headlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this card; children are searched below rootView only.
   */
  @NonNull
  public static FragmentParentingV3DidYouKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several views are missing the error names bottomViewForFrame.
      id = R.id.bottomViewForFrame;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.didYouKnowContent;
      HtmlTextView didYouKnowContent = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowContent == null) {
        break missingId;
      }

      id = R.id.didYouKnowFrame;
      ConstraintLayout didYouKnowFrame = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowFrame == null) {
        break missingId;
      }

      id = R.id.didYouKnowIcon;
      AppCompatImageView didYouKnowIcon = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowIcon == null) {
        break missingId;
      }

      id = R.id.didYouKnowTitle;
      AppCompatTextView didYouKnowTitle = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowTitle == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TranslationTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentParentingV3DidYouKnowBinding((ConstraintLayout) rootView, bottomView, didYouKnowContent,
          didYouKnowFrame, didYouKnowIcon, didYouKnowTitle, headlineText);
    }
    // Example: with only didYouKnowIcon absent, the first three lookups pass and the fourth
    // breaks, so the message carries the resource name of R.id.didYouKnowIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
