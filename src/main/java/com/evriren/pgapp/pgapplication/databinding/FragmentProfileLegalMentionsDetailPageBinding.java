/*
 * bind finds a description text, a title text and an included header by id, and wraps the header
 * in its own binding. It then hands all of them, with the root cast to LinearLayoutCompat, to the
 * private constructor. A missing view leads instead to a NullPointerException naming it. getRoot
 * returns the root that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for a description block whose header is an included layout wrapped as AccountDeletionNavHeaderBinding.
 */
public final class FragmentProfileLegalMentionsDetailPageBinding implements ViewBinding {
  private final LinearLayoutCompat rootLayout;

  public final HtmlTextView descriptionTextView;

  public final TextView detailTitleTextView;

  /**
   * Filled from the view with id headerLayout, not an id named detailHeader.
   */
  public final AccountDeletionNavHeaderBinding detailHeader;

  private FragmentProfileLegalMentionsDetailPageBinding(LinearLayoutCompat rootView, HtmlTextView descriptionTextView,
      TextView detailTitleTextView, AccountDeletionNavHeaderBinding detailHeader) {
    this.rootLayout = rootView;
    this.descriptionTextView = descriptionTextView;
    this.detailTitleTextView = detailTitleTextView;
    this.detailHeader = detailHeader;
  }

  public static FragmentProfileLegalMentionsDetailPageBinding bind(View rootView) {
    int id;
    // When a lookup returns null, the nested ifs leave this block by falling through, with id
    // still set to the view that failed, and control then reaches the throw.
    missingId: {
      id = R.id.descriptionTextView;
      HtmlTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView != null) {
        id = R.id.detailTitleTextView;
        TextView detailTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (detailTitleTextView != null) {
          id = R.id.headerLayout;
          View headerLayout = ViewBindings.findChildViewById(rootView, id);
          if (headerLayout != null) {
            AccountDeletionNavHeaderBinding detailHeader = AccountDeletionNavHeaderBinding.bind(headerLayout);

            // Reached only when all three views exist; a root that is not a LinearLayoutCompat
            // throws ClassCastException here.
            return new FragmentProfileLegalMentionsDetailPageBinding((LinearLayoutCompat) rootView, descriptionTextView,
                detailTitleTextView, detailHeader);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

}
