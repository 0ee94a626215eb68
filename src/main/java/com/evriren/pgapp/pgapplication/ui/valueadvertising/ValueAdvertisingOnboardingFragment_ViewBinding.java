/*
 * Binds the onboarding fragment's four views by id once the base fragment binding has run. Each
 * lookup is required and checked against its expected view type, so a missing or mistyped view
 * fails at bind time.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class ValueAdvertisingOnboardingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ValueAdvertisingOnboardingFragment target;

  public ValueAdvertisingOnboardingFragment_ViewBinding(ValueAdvertisingOnboardingFragment target,
      View source) {
    // The base binding runs first, so the views it handles are set before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.valueAdvertisingOnboardingFragmentImage, "field 'image'", ImageView.class);
    target.textContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.valueAdvertisingOnboardingFragmentTextContainer, "field 'textContainer'", LinearLayout.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.valueAdvertisingOnboardingFragmentTitle, "field 'title'", TextView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.valueAdvertisingOnboardingFragmentDescription, "field 'description'", TextView.class);
  }
}
