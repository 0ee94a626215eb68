/*
 * Binds a LinearLayout holding a single scan button and exposes that button as a typed field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class ScanNowCtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationButton scanNowCta;

  private ScanNowCtaBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationButton scanNowCta) {
    this.rootView = rootView;
    this.scanNowCta = scanNowCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method, only an existing view can be bound here. The root must be a
   * LinearLayout or the cast below throws, and if the scanNowCTA child is absent the thrown
   * NullPointerException names that ID.
   */
  @NonNull
  public static ScanNowCtaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanNowCTA;
      TranslationButton scanNowCta = ViewBindings.findChildViewById(rootView, id);
      if (scanNowCta == null) {
        break missingId;
      }

      return new ScanNowCtaBinding((LinearLayout) rootView, scanNowCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
