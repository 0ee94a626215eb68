/*
 * Binds a scrolling layout with two nested headers, an info text, a title, a completion message
 * and a button, and gives typed access to them through public fields. bind checks each child in a
 * fixed order and builds the header bindings as soon as their views are found. Unlike the sibling
 * bindings, it passes each id straight to the lookup and copies it into the shared local only when
 * that lookup fails. When every view is present, the new instance's scrollViewRoot is the root
 * view itself.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/** A {@link androidx.viewbinding.ViewBinding} implementation for a cash back layout. */
public final class CashBackWalletPaypalNotLinkedFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final CashBackHeaderBinding cashBackHeader;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TopHeaderBinding topHeader;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView autoTransferInfo;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationButton linkPayPalButton;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView linkPayPalTitle;

  /** Non-static binding field, use static bind function to initialize */
  @NonNull
  public final TranslationTextView processCompleteInfo;

  /**
   * Holds the same object as rootView, so this field and getRoot return one instance.
   */
  @NonNull
  public final ScrollView scrollViewRoot;

  private CashBackWalletPaypalNotLinkedFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CashBackHeaderBinding cashBackHeader, @NonNull TopHeaderBinding topHeader,
      @NonNull TranslationTextView autoTransferInfo,
      @NonNull TranslationButton linkPayPalButton,
      @NonNull TranslationTextView linkPayPalTitle,
      @NonNull TranslationTextView processCompleteInfo, @NonNull ScrollView scrollViewRoot) {
    this.rootView = rootView;
    this.cashBackHeader = cashBackHeader;
    this.topHeader = topHeader;
    this.autoTransferInfo = autoTransferInfo;
    this.linkPayPalButton = linkPayPalButton;
    this.linkPayPalTitle = linkPayPalTitle;
    this.processCompleteInfo = processCompleteInfo;
    this.scrollViewRoot = scrollViewRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackWalletPaypalNotLinkedFragmentBinding bind(@NonNull View rootView) {
    // Left unassigned on the success path. Java's definite-assignment rules accept this because id
    // is read only after a break, and each break is preceded by an assignment.
    int id;
    missingId: {
      View cashBackHeader = ViewBindings.findChildViewById(rootView, R.id.CashBackHeader);
      if (cashBackHeader == null) {
        id = R.id.CashBackHeader;
        break missingId;
      }
      // The header binding is built from the found view at once. An exception from it is not
      // caught here and ends bind before the later lookups run.
      CashBackHeaderBinding cashBackHeaderBinding = CashBackHeaderBinding.bind(cashBackHeader);

      View topHeader = ViewBindings.findChildViewById(rootView, R.id.TopHeader);
      if (topHeader == null) {
        id = R.id.TopHeader;
        break missingId;
      }
      TopHeaderBinding topHeaderBinding = TopHeaderBinding.bind(topHeader);

      // The field names here drop the cashBack prefix that the ids carry, so the id
      // cashBackAutoTransferInfo fills autoTransferInfo. Renaming one side does not rename the
      // other.
      TranslationTextView autoTransferInfo = ViewBindings.findChildViewById(rootView, R.id.cashBackAutoTransferInfo);
      if (autoTransferInfo == null) {
        id = R.id.cashBackAutoTransferInfo;
        break missingId;
      }

      TranslationButton linkPayPalButton = ViewBindings.findChildViewById(rootView, R.id.cashBackLinkPayPalButton);
      if (linkPayPalButton == null) {
        id = R.id.cashBackLinkPayPalButton;
        break missingId;
      }

      TranslationTextView linkPayPalTitle = ViewBindings.findChildViewById(rootView, R.id.cashBackLinkPayPalTitle);
      if (linkPayPalTitle == null) {
        id = R.id.cashBackLinkPayPalTitle;
        break missingId;
      }

      TranslationTextView processCompleteInfo = ViewBindings.findChildViewById(rootView, R.id.cashBackProcessCompleteInfo);
      if (processCompleteInfo == null) {
        id = R.id.cashBackProcessCompleteInfo;
        break missingId;
      }

      // The root is cast instead of looked up because the child search does not include the root;
      // a root that is not a ScrollView throws ClassCastException.
      ScrollView scrollViewRoot = (ScrollView) rootView;

      return new CashBackWalletPaypalNotLinkedFragmentBinding((ScrollView) rootView, cashBackHeaderBinding, topHeaderBinding,
          autoTransferInfo, linkPayPalButton, linkPayPalTitle, processCompleteInfo, scrollViewRoot);
    }
    // getResourceName expands the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
