/*
 * Wires a ResetPasswordFragment to its inflated layout once the base binding has run. It fills
 * mEmailEditText and resetPasswordBtn from required views. Clicks are routed through ButterKnife's
 * DebouncingOnClickListener to the fragment's handlers. The listener views are kept in fields of
 * the binding next to the target.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.pg.clubpampers.android.pl.R;

public class ResetPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetPasswordFragment target;

  private View resetPasswordView;

  private View closeIconView;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View view) {
    super(target, view);
    this.target = target;

    target.mEmailEditText= Utils.findRequiredViewAsType(view, R.id.emailEditText, "field 'mEmailEditText'", CustomEditTextField.class);
    View view2;
    // findRequiredView throws with this description when the id is missing, so every layout for
    // this fragment must contain resetPassword.
    view2 = Utils.findRequiredView(view, R.id.resetPassword, "field 'resetPasswordBtn' and method 'onResetPasswordBtnClick'");
    target.resetPasswordBtn= Utils.castView(view2, R.id.resetPassword, "field 'resetPasswordBtn'", Button.class);
    resetPasswordView = view2;
    resetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordBtnClick(p0);
      }
    });
    // Plain findViewById returns null when the layout has no closeIcon, so the close handler is
    // attached only if the view exists.
    view2 = view.findViewById(R.id.closeIcon);
    if (view2 != null) {
      closeIconView = view2;
      closeIconView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseIconClick(p0);
        }
      });
    }
  }
}
