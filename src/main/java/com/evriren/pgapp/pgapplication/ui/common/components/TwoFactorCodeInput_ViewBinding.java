/*
 * Binds and unbinds the six code fields of a TwoFactorCodeInput, looking each one up by id in the
 * source view.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorCodeInput_ViewBinding implements Unbinder {
  private TwoFactorCodeInput target;

  public TwoFactorCodeInput_ViewBinding(TwoFactorCodeInput target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a TextInputEditText. A finished
    // constructor therefore leaves all six fields set, which the input's setup code dereferences
    // right after binding.
    target.codeEditText1 = Utils.findRequiredViewAsType(source, R.id.codeEditText1, "field 'codeEditText1'", TextInputEditText.class);
    target.codeEditText2 = Utils.findRequiredViewAsType(source, R.id.codeEditText2, "field 'codeEditText2'", TextInputEditText.class);
    target.codeEditText3 = Utils.findRequiredViewAsType(source, R.id.codeEditText3, "field 'codeEditText3'", TextInputEditText.class);
    target.codeEditText4 = Utils.findRequiredViewAsType(source, R.id.codeEditText4, "field 'codeEditText4'", TextInputEditText.class);
    target.codeEditText5 = Utils.findRequiredViewAsType(source, R.id.codeEditText5, "field 'codeEditText5'", TextInputEditText.class);
    target.codeEditText6 = Utils.findRequiredViewAsType(source, R.id.codeEditText6, "field 'codeEditText6'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFactorCodeInput target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditText1 = null;
    target.codeEditText2 = null;
    target.codeEditText3 = null;
    target.codeEditText4 = null;
    target.codeEditText5 = null;
    target.codeEditText6 = null;
  }
}
