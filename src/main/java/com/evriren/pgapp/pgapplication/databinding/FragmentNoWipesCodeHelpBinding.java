/*
 * Keeps final, typed references to nine descendant views of a layout whose root is a
 * ConstraintLayout. bind looks each one up by id, remembering the id it is trying; a null result
 * ends the nested checks and falls through to a NullPointerException that names that id's
 * resource. Only when all nine are found does bind cast the root and call the private constructor,
 * so every field of a returned binding is non-null. getRoot hands back the root stored at
 * construction.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.bulletPoint.BulletPointsListView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for the code-not-found screen. headerView here is the custom view itself, not a nested
 * binding, so it is found and typed directly.
 */
public final class FragmentNoWipesCodeHelpBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; the constructor takes it under the parameter name rootView.
   */
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout carousalContainer;

  public final TranslationButton codeFoundButton;

  public final ConstraintLayout emptyViewCardSpace;

  public final HeaderWithCloseButton headerView;

  public final BulletPointsListView instructionsBulletPointsListView;

  public final UnderlineTextView notFoundTextView;

  public final CardView scanWhereCardView;

  public final AppCompatImageView scanWhereImageView;

  public final TranslationTextView translationTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentNoWipesCodeHelpBinding(ConstraintLayout rootView, ConstraintLayout carousalContainer,
      TranslationButton codeFoundButton, ConstraintLayout emptyViewCardSpace,
      HeaderWithCloseButton headerView, BulletPointsListView instructionsBulletPointsListView,
      UnderlineTextView notFoundTextView, CardView scanWhereCardView,
      AppCompatImageView scanWhereImageView, TranslationTextView translationTextView) {
    this.rootLayout = rootView;
    this.carousalContainer = carousalContainer;
    this.codeFoundButton = codeFoundButton;
    this.emptyViewCardSpace = emptyViewCardSpace;
    this.headerView = headerView;
    this.instructionsBulletPointsListView = instructionsBulletPointsListView;
    this.notFoundTextView = notFoundTextView;
    this.scanWhereCardView = scanWhereCardView;
    this.scanWhereImageView = scanWhereImageView;
    this.translationTextView = translationTextView;
  }

  /**
   * Nine lookups, nested so each runs only after the previous one succeeded. Changing their order
   * changes which id the exception reports when several views are missing, not whether bind fails.
   */
  public static FragmentNoWipesCodeHelpBinding bind(View rootView) {
    // Set before each lookup, so when control falls out of the nested ifs it still holds the id
    // whose view was absent.
    int id;
    // The success path returns from inside this block; reaching its end means some lookup returned
    // null.
    missingId: {
      // carousalContainer is tried first, so when it is absent the error names it even if later
      // views are missing too.
      id = R.id.carousalContainer;
      ConstraintLayout carousalContainer = ViewBindings.findChildViewById(rootView, id);
      if (carousalContainer != null) {
        id = R.id.codeFoundButton;
        TranslationButton codeFoundButton = ViewBindings.findChildViewById(rootView, id);
        if (codeFoundButton != null) {
          id = R.id.emptyViewCardSpace;
          ConstraintLayout emptyViewCardSpace = ViewBindings.findChildViewById(rootView, id);
          if (emptyViewCardSpace != null) {
            // This id must resolve to a HeaderWithCloseButton. findChildViewById is generic, so a
            // view of another type fails with ClassCastException at this assignment rather than
            // returning null.
            id = R.id.headerView;
            HeaderWithCloseButton headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
              id = R.id.instructionsBulletPointsListView;
              // Like headerView, this view and notFoundTextView must be of the custom class
              // declared in the layout, or the assignment cast throws instead of yielding null.
              BulletPointsListView instructionsBulletPointsListView = ViewBindings.findChildViewById(rootView, id);
              if (instructionsBulletPointsListView != null) {
                id = R.id.notFoundTextView;
                UnderlineTextView notFoundTextView = ViewBindings.findChildViewById(rootView, id);
                if (notFoundTextView != null) {
                  // scanWhereCardView is a CardView below the root, not the root itself, so
                  // finding it says nothing about the root's type.
                  id = R.id.scanWhereCardView;
                  CardView scanWhereCardView = ViewBindings.findChildViewById(rootView, id);
                  if (scanWhereCardView != null) {
                    id = R.id.scanWhereImageView;
                    AppCompatImageView scanWhereImageView = ViewBindings.findChildViewById(rootView, id);
                    if (scanWhereImageView != null) {
                      id = R.id.translationTextView;
                      TranslationTextView translationTextView = ViewBindings.findChildViewById(rootView, id);
                      if (translationTextView != null) {
                        // Every field reaches the constructor non-null. The root cast to
                        // ConstraintLayout is the one check left.
                        return new FragmentNoWipesCodeHelpBinding((ConstraintLayout) rootView, carousalContainer,
                            codeFoundButton, emptyViewCardSpace, headerView,
                            instructionsBulletPointsListView, notFoundTextView, scanWhereCardView,
                            scanWhereImageView, translationTextView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, a missing headerView gives a message ending in its full resource name, such as
    // package:id/headerView.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Returns the root stored at construction, the same view bind received.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
