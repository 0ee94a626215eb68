/*
 * Binds the nine views of GenericDialogFragment for ButterKnife, which finds this class by its
 * name when GenericDialogFragment calls ButterKnife.bind(this, rootView). The constructor assigns
 * each view field from the inflated source view. unbind clears those fields again and can run only
 * once per binding.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class GenericDialogFragment_ViewBinding implements Unbinder {
  private GenericDialogFragment target;

  public GenericDialogFragment_ViewBinding(GenericDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. Both the normal and the full-screen layout must therefore contain all nine
    // ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.dialogFragmentIcon, "field 'icon'", AppCompatImageView.class);
    target.extraView = Utils.findRequiredViewAsType(source, R.id.dialogFragmentExtraViewStub, "field 'extraView'", ViewStub.class);
    target.secondaryExtraView = Utils.findRequiredViewAsType(source, R.id.dialogFragmentSecondaryExtraViewStub, "field 'secondaryExtraView'", ViewStub.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dialogFragmentTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.dialogFragmentDescription, "field 'description'", TextView.class);
    target.secondaryDescription = Utils.findRequiredViewAsType(source, R.id.dialogFragmentSecondaryDescription, "field 'secondaryDescription'", TextView.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.dialogFragmentPrimaryButton, "field 'primaryButton'", Button.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.dialogFragmentSecondaryButton, "field 'secondaryButton'", Button.class);
    target.underlineCTA = Utils.findRequiredViewAsType(source, R.id.dialogFragmentUnderlineCTA, "field 'underlineCTA'", UnderlineTextView.class);
  }

  @Override
  public void unbind() {
    GenericDialogFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.extraView = null;
    target.secondaryExtraView = null;
    target.title = null;
    target.description = null;
    target.secondaryDescription = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.underlineCTA = null;
  }
}
