/*
 * Wires the profile screen's views into a ProfileViewFragment and routes taps on seven of them to
 * the fragment's handler methods. The constructor first lets the reward-point header binding bind
 * its own views. It then looks up each profile view by id in the source hierarchy and assigns it
 * to a fragment field. For clickable views it also attaches a debouncing listener that calls the
 * matching fragment method. Every lookup is required, so the layout must contain all listed ids
 * before this binding is built.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.ProfileUserTierView;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class ProfileViewFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  /**
   * The fragment whose fields and handler methods this binding fills in and calls.
   */
  private ProfileViewFragment target;

  public ProfileViewFragment_ViewBinding(final ProfileViewFragment target, View source) {
    // Binds the views the parent header binding handles before this class adds the
    // profile-specific ones.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text only feeds that error message.
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.profileUserNameTextView, "field 'mUserNameTextView'", TextView.class);
    target.mRewardPointField = Utils.findRequiredViewAsType(source, R.id.rewardPointField, "field 'mRewardPointField'", RewardPointField.class);
    target.profileUserTierView = Utils.findRequiredViewAsType(source, R.id.userProgressLayout, "field 'profileUserTierView'", ProfileUserTierView.class);
    // One local reused for every view that needs a click handler, whether or not it also gets a
    // fragment field.
    View view;
    // Assigned to the fragment without a cast, so that field accepts a plain View.
    view = Utils.findRequiredView(source, R.id.tapToExploreRewardContainer, "field 'tapToExploreRewardContainer' and method 'onRewardPointClicked'");
    target.tapToExploreRewardContainer = view;
    // Also held by this binding, one field per click listener, set just before its listener is
    // attached.
    tapToExploreRewardContainerView = view;
    // DebouncingOnClickListener filters clicks that arrive in rapid succession, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed in is ignored, since the fragment handler takes no arguments.
        target.onRewardPointClicked();
      }
    });
    target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.userEmailTextView, "field 'userEmailTextView'", TextView.class);
    target.userPhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.userPhoneNumberTextView, "field 'userPhoneNumberTextView'", TextView.class);
    target.rewardPointTitleTextView = Utils.findRequiredViewAsType(source, R.id.rewardPointTitle, "field 'rewardPointTitleTextView'", TextView.class);
    // The description names both the field and the method because this one view is stored and also
    // acts as a click source.
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "field 'changePasswordButton' and method 'onChangePasswordClicked'");
    // castView checks that the already-found view is a TranslationButton and throws
    // IllegalStateException with this description otherwise.
    target.changePasswordButton = Utils.castView(view, R.id.changePasswordButton, "field 'changePasswordButton'", TranslationButton.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    target.deleteMyAccountButtonLayout = Utils.findRequiredViewAsType(source, R.id.deleteMyAccountButtonLayout, "field 'deleteMyAccountButtonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editIcon, "field 'editIcon' and method 'onUserInfoClicked'");
    target.editIcon = Utils.castView(view, R.id.editIcon, "field 'editIcon'", AppCompatImageView.class);
    editIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClicked();
      }
    });
    target.shippingInfoTitle = Utils.findRequiredViewAsType(source, R.id.shippingInfoTitle, "field 'shippingInfoTitle'", TextView.class);
    target.shippingInfoDetails = Utils.findRequiredViewAsType(source, R.id.shippingInfoDetails, "field 'shippingInfoDetails'", TextView.class);
    target.deliveryInformationLayout = Utils.findRequiredViewAsType(source, R.id.deliveryInformationLayout, "field 'deliveryInformationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shippingInfoDetailsCTA, "field 'shippingInfoDetailsCTA' and method 'onShippingInfoCTAInfoClicked'");
    target.shippingInfoDetailsCTA = Utils.castView(view, R.id.shippingInfoDetailsCTA, "field 'shippingInfoDetailsCTA'", ButtonCentered.class);
    shippingInfoDetailsCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingInfoCTAInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPhoneNumberCTA, "field 'addPhoneNumberCTA' and method 'onAddPhoneNumberButtonClicked'");
    target.addPhoneNumberCTA = Utils.castView(view, R.id.addPhoneNumberCTA, "field 'addPhoneNumberCTA'", ButtonCentered.class);
    addPhoneNumberCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoneNumberButtonClicked();
      }
    });
    target.changePasswordButtonLayout = Utils.findRequiredViewAsType(source, R.id.changePasswordButtonLayout, "field 'changePasswordButtonLayout'", LinearLayout.class);
    // Bound only for its click handler; the fragment gets no field for this view, so the binding's
    // own field is the only reference kept here.
    view = Utils.findRequiredView(source, R.id.userProgressOption, "method 'onTierContainerClick'");
    userProgressOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTierContainerClick();
      }
    });
    // Like the tier option above, this button is bound for its click alone and never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.deleteMyAccountButton, "method 'onDeleteMyAccountClicked'");
    deleteMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMyAccountClicked();
      }
    });
  }
  /**
   * Declared after the constructor but filled inside it, one per view that received a click
   * listener.
   */
  private View tapToExploreRewardContainerView, changePasswordView, editIconView, shippingInfoDetailsCtaView, addPhoneNumberCtaView, userProgressOptionView, deleteMyAccountView;
}
