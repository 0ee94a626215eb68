/*
 * ButterKnife-style binder that connects the overlay fragment's views and click handlers. The base
 * binder runs first on the same target and source view. The constructor then looks up the
 * background image and the message text, followed by the settings button, the help icon and the
 * close icon. Each of the three clickable views gets a listener that forwards the click to the
 * matching handler method on the fragment.
 */
package com.evriren.pgapp.pgapplication.ui.common.permission;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class PermissionErrorOverlayFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PermissionErrorOverlayFragment target;
    private View goToSettingsView, helpIconView, closeIconView;

    public PermissionErrorOverlayFragment_ViewBinding(final PermissionErrorOverlayFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the inflated layout or the view
        // has a different type, and the given description appears in the error message.
        target.frameOverlayImageView = Utils.findRequiredViewAsType(source, R.id.frame_overlay_bg, "field 'frameOverlayImageView'", ImageView.class);
        target.permissionMessageTextView = Utils.findRequiredViewAsType(source, R.id.permission_message_textView, "field 'permissionMessageTextView'", TranslationTextView.class);

        View.OnClickListener goToSettingsViewClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGoToSettingsClicked();
            }
        };
        // The settings button is both a bound field and a click source, so it is found as a plain
        // View and then cast for the field.
        goToSettingsView = Utils.findRequiredView(source, R.id.goToSettingsBtn, "field 'goToSettingsButton' and method 'onGoToSettingsClicked'");
        target.goToSettingsButton = Utils.castView(goToSettingsView, R.id.goToSettingsBtn, "field 'goToSettingsButton'", TranslationButton.class);
        goToSettingsView.setOnClickListener(goToSettingsViewClick);

        helpIconView = Utils.findRequiredView(source, R.id.helpIconImageView, "method 'onHelpIconClicked'");
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // a fast double tap does not run the handler twice.
        helpIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpIconClicked();
            }
        });

        // The help and close icons are bound only for their clicks and are never stored on the
        // fragment.
        closeIconView = Utils.findRequiredView(source, R.id.closeIconImageView, "method 'onCloseIconClick'");
        closeIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseIconClick();
            }
        });
    }
}
