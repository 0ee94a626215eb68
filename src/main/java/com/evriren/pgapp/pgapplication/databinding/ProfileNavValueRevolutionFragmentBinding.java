/*
 * Binds a profile screen layout rooted in a RelativeLayout and exposes its header, scroll view,
 * log-out button and three FrameLayout containers named top, middle and bottom. bind resolves the
 * six child ids in order and throws on the first one that is missing, so a returned binding has
 * every field set; the private constructor only stores what bind found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavValueRevolutionFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind after a cast to RelativeLayout.
   */
  private final RelativeLayout root;

  /**
   * The three containers are plain FrameLayouts, and none of their own children are bound by this
   * class.
   */
  public final FrameLayout bottomNavContainer;

  public final HeaderWithCloseButton headerView;

  public final TranslationButton logOutText;

  public final FrameLayout middleNavContainer;

  public final ScrollView scrollViewProfileNavValueRevolution;

  public final FrameLayout topNavContainer;

  private ProfileNavValueRevolutionFragmentBinding(RelativeLayout root, FrameLayout bottomNavContainer,
      HeaderWithCloseButton headerView, TranslationButton logOutText, FrameLayout middleNavContainer,
      ScrollView scrollViewProfileNavValueRevolution, FrameLayout topNavContainer) {
    this.root = root;
    this.bottomNavContainer = bottomNavContainer;
    this.headerView = headerView;
    this.logOutText = logOutText;
    this.middleNavContainer = middleNavContainer;
    this.scrollViewProfileNavValueRevolution = scrollViewProfileNavValueRevolution;
    this.topNavContainer = topNavContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ProfileNavValueRevolutionFragmentBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // id holds the last id tried, so after a break it names the view that was not found; for
    // example, if logOutText is absent, bottomNavContainer and headerView were found and the
    // message names logOutText.
    missingId: {
      id = R.id.bottomNavContainer;
      FrameLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderWithCloseButton headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logOutText;
      TranslationButton logOutText = ViewBindings.findChildViewById(rootView, id);
      if (logOutText == null) {
        break missingId;
      }

      id = R.id.middleNavContainer;
      FrameLayout middleNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleNavContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewProfileNavValueRevolution;
      ScrollView scrollViewProfileNavValueRevolution = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewProfileNavValueRevolution == null) {
        break missingId;
      }

      id = R.id.topNavContainer;
      FrameLayout topNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (topNavContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root passed to bind is a RelativeLayout;
      // a null child never reaches this line.
      return new ProfileNavValueRevolutionFragmentBinding((RelativeLayout) rootView, bottomNavContainer, headerView,
          logOutText, middleNavContainer, scrollViewProfileNavValueRevolution, topNavContainer);
    }
    // The message carries the full resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
