/*
 * Wires ErrorOverlayActivity's view fields and click handlers to views under a source View, and
 * undoes all of it in unbind. The OK button and the link are looked up with findViewById and
 * castView, so either may be absent; only a found view gets a listener and is remembered for
 * unbind. Five other views are required, and the CTA container and footer image are assigned
 * directly, possibly as null.
 */
package com.evriren.pgapp.pgapplication.ui.common.overlays;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class ErrorOverlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a second unbind is detected.
   */
  private ErrorOverlayActivity errorActivity;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View errorButtonView;

  private View errorLinkView;

  public ErrorOverlayActivity_ViewBinding(final ErrorOverlayActivity target, View source) {
    this.errorActivity = target;

    View view;
    view = source.findViewById(R.id.server_error_button);
    target.errorButton = (Button) Utils.castView(view, R.id.server_error_button,
      "field 'errorButton'", Button.class);
    if (view != null) {
      errorButtonView = view;
      // ButterKnife's debouncing listener drops taps arriving in quick succession, so a double tap
      // is less likely to run the handler twice before finish takes effect.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onOkButtonClickInternal();
        }
      });
    }
    // findRequiredViewAsType throws if the view is missing or of another type, so any layout bound
    // here must contain these five ids.
    target.errorTitleTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.server_error_title,
      "field 'errorTitleTextView'", TextView.class);
    target.alertImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.server_error_alert_icon,
      "field 'alertImageView'", ImageView.class);
    target.mainBackgroundImage = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.main_background_image,
      "field 'mainBackgroundImage'", AppCompatImageView.class);
    target.errorDetailsHtmlTextView = (TranslationTextView) Utils.findRequiredViewAsType(source, R.id.server_error_details,
      "field 'errorDetailsHtmlTextView'", TranslationTextView.class);
    target.errorMainCenterImageView = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.server_error_main_image,
      "field 'errorMainCenterImageView'", AppCompatImageView.class);
    view = source.findViewById(R.id.server_error_link_text_view);
    target.errorLinkHtmlTextView = (UnderlineTextView) Utils.castView(view, R.id.server_error_link_text_view,
      "field 'errorLinkHtmlTextView'", UnderlineTextView.class);
    if (view != null) {
      errorLinkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onLinkTextClickInternal();
        }
      });
    }
    // Plain lookups with no check, so these stay null when the layout lacks them, which
    // setBottomCtaVisibility tolerates.
    target.bottomCtaContainer = source.findViewById(R.id.bottomCtaContainer);
    target.footerTopImageView = source.findViewById(R.id.footerTopImageView);
  }

  @Override
  public void unbind() {
    ErrorOverlayActivity target = this.errorActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.errorActivity = null;

    target.errorButton = null;
    target.errorTitleTextView = null;
    target.alertImageView = null;
    target.mainBackgroundImage = null;
    target.errorDetailsHtmlTextView = null;
    target.errorMainCenterImageView = null;
    target.errorLinkHtmlTextView = null;
    target.bottomCtaContainer = null;
    target.footerTopImageView = null;

    // Only views found at bind time had listeners attached, so only those are detached.
    if (errorButtonView != null) {
      errorButtonView.setOnClickListener(null);
      errorButtonView = null;
    }
    if (errorLinkView != null) {
      errorLinkView.setOnClickListener(null);
      errorLinkView = null;
    }
  }
}
