package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.b;
import butterknife.internal.d;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

/**
 * binds the holder's fields to the views in source by their ids when the holder is constructed.
 */
public class ValueAdvertisingInMenuAdapter$ValueAdvertisingInMenuViewHolder_ViewBinding implements Unbinder {
  private ValueAdvertisingInMenuAdapter.ValueAdvertisingInMenuViewHolder target;

  private View ctaButtonView;

  public ValueAdvertisingInMenuAdapter$ValueAdvertisingInMenuViewHolder_ViewBinding(final ValueAdvertisingInMenuAdapter.ValueAdvertisingInMenuViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgContent = d.e(source, R.id.valueAdvertisingMoreImgContent, "field 'imgContent'", AppCompatImageView.class);
    target.title = d.e(source, R.id.valueAdvertisingMoreTitle, "field 'title'", TextView.class);
    target.description = d.e(source, R.id.valueAdvertisingMoreDescription, "field 'description'", TextView.class);
    // the CTA button is looked up once, and that same view gets both the field and the click
    // listener, which forwards to onCTAButtonClicked.
    view = d.d(source, R.id.valueAdvertisingMoreCtaButton, "field 'valueAdvertisingMoreCtaButton' and method 'onCTAButtonClicked'");
    target.valueAdvertisingMoreCtaButton = d.b(view, R.id.valueAdvertisingMoreCtaButton, "field 'valueAdvertisingMoreCtaButton'", TranslationButton.class);
    ctaButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void b(View v) {
        target.onCTAButtonClicked();
      }
    });
  }
}
