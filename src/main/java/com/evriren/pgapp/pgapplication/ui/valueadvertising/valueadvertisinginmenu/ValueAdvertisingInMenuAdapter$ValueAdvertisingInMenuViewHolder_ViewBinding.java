/*
 * Wires a view holder's fields to views in its item layout and routes CTA button clicks to the
 * holder's onCTAButtonClicked through a debouncing listener. The constructor performs every lookup
 * up front and throws if a required view is missing or has the wrong type. unbind clears the same
 * fields and the listener and can run only once.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class ValueAdvertisingInMenuAdapter$ValueAdvertisingInMenuViewHolder_ViewBinding implements Unbinder {
  private ValueAdvertisingInMenuAdapter.ValueAdvertisingInMenuViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ctaButtonView;

  public ValueAdvertisingInMenuAdapter$ValueAdvertisingInMenuViewHolder_ViewBinding(final ValueAdvertisingInMenuAdapter.ValueAdvertisingInMenuViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.valueAdvertisingMoreImgContent, "field 'imgContent'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.valueAdvertisingMoreTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.valueAdvertisingMoreDescription, "field 'description'", TextView.class);
    // Fetched as a plain View first so the listener can be attached; castView then checks that the
    // view is a TranslationButton before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.valueAdvertisingMoreCtaButton, "field 'valueAdvertisingMoreCtaButton' and method 'onCTAButtonClicked'");
    target.valueAdvertisingMoreCtaButton = Utils.castView(view, R.id.valueAdvertisingMoreCtaButton, "field 'valueAdvertisingMoreCtaButton'", TranslationButton.class);
    ctaButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
    // onCTAButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCTAButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValueAdvertisingInMenuAdapter.ValueAdvertisingInMenuViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgContent = null;
    target.title = null;
    target.description = null;
    target.valueAdvertisingMoreCtaButton = null;
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
  }
}
