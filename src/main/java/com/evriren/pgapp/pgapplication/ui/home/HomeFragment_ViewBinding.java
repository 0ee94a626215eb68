/*
 * Binds HomeFragment's views from its inflated layout and attaches click listeners that forward to
 * the fragment's click handlers. The base class constructor runs first, then each field is looked
 * up by id, with a description naming the field or method used if the view is missing or of the
 * wrong type. Views bound for clicks are also kept in fields of this class. Listeners use
 * DebouncingOnClickListener, which filters rapid repeated clicks before calling the matching
 * fragment method.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class HomeFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
  private HomeFragment target16;

  private View homeItemView;

  private View userProgressLayoutView;

  private View userNameView;

  private View headerPointFieldView;

  private View avatarIconView;

  public HomeFragment_ViewBinding(final HomeFragment target16, View source) {
    // The superclass binding fills the fields declared by the parent fragment before this class
    // binds its own.
    super(target16, source);

    this.target16 = target16;

    target16.mHomeItemContainer = Utils.findRequiredViewAsType(source, R.id.homeItemContainer, "field 'mHomeItemContainer'", LinearLayout.class);
    target16.mHomeItemContentContainer = Utils.findRequiredViewAsType(source, R.id.homeItemContentContainer, "field 'mHomeItemContentContainer'", RelativeLayout.class);
    target16.mHomeFrontPage = Utils.findRequiredView(source, R.id.homeFrontPage, "field 'mHomeFrontPage'");
    target16.mBabyImage = Utils.findRequiredViewAsType(source, R.id.babyImage, "field 'mBabyImage'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.homeItemView, "field 'mContentHomeItemView' and method 'onContentHomeItemViewClicked'");
    target16.mContentHomeItemView = Utils.castView(view, R.id.homeItemView, "field 'mContentHomeItemView'", HomeItemView.class);

    homeItemView = view;
    // Clicks on the content item view close it through onContentHomeItemViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target16.onContentHomeItemViewClicked();
      }
    });

    target16.headerLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'headerLogo'", ImageView.class);
    target16.mHomeHeader = Utils.findRequiredView(source, R.id.homeHeader, "field 'mHomeHeader'");
    target16.mWelcomeTextView = Utils.findRequiredViewAsType(source, R.id.welcomeTextView, "field 'mWelcomeTextView'", TextView.class);
    target16.mBottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'mBottomDivider'");

    // These four views are bound only for their click listeners; none is stored in a fragment
    // field here.
    view = Utils.findRequiredView(source, R.id.userProgressLayout, "method 'onUserProgressClick'");
    userProgressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target16.onUserProgressClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.userNameTextView, "method 'onUserNameTextViewClicked'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target16.onUserNameTextViewClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.headerPointField, "method 'onPointFieldViewClicked'");
    headerPointFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target16.onPointFieldViewClicked();
      }
    });

    // The avatar icon, like the user name and point field, opens the points page through the
    // fragment.
    view = Utils.findRequiredView(source, R.id.avatarIcon, "method 'onUserLevelIconClicked'");
    avatarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target16.onUserLevelIconClicked();
      }
    });
  }
}
