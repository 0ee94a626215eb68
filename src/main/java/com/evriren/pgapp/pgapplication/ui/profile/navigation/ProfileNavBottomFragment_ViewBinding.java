/*
 * Wires the bottom profile navigation section's layout to its fragment. The constructor runs the
 * base binding through super, then looks up each required view in the inflated source by resource
 * id and casts it to the declared type. It stores each view in the fragment's package-private
 * field and attaches a debouncing click listener that calls the matching handler. Eleven views are
 * clickable and are also kept in fields of this binding next to the target reference; one switch
 * is bound as a field only.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pg.clubpampers.android.pl.R;

public class ProfileNavBottomFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment whose fields are filled and whose handlers are called; the listeners capture
     * the final constructor parameter rather than reading this field.
     */
    private ProfileNavBottomFragment target;

    private View additionalSecurityView;
    private View versionTextView;
    private View personalLinkInfoView;
    private View changeEmailView;
    private View privacyChoiceView;
    private View privacyItemView;
    private View legalMentionsView;
    private View pgTermsView;
    private View pampersTermsView;
    private View privacyNoticeView;
    private View helpItemView;

    public ProfileNavBottomFragment_ViewBinding(final ProfileNavBottomFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes this description when the
        // id is absent from the source layout, so every id below must exist in the inflated
        // layout; the string names both the field and the handler that depend on the view.
        view = Utils.findRequiredView(source, R.id.profileNavAdditionalSecurity, "field 'profileNavAdditionalSecurity' and method 'onProfileNavAdditionalSecurityItemClicked'");
        // castView checks the found view against the expected class and throws with the field
        // description on a mismatch. Changing a widget type in the layout therefore means changing
        // both the fragment field and this class argument.
        target.profileNavAdditionalSecurity = Utils.castView(view, R.id.profileNavAdditionalSecurity, "field 'profileNavAdditionalSecurity'", PgNavigationItem.class);
        additionalSecurityView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting to be re-enabled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavAdditionalSecurityItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavVersionTextView, "field 'profileNavVersionTextView' and method 'onprofileNavVersionTextViewClicked'");
        // Bound as a plain TextView, so the cast also accepts any TextView subclass the layout
        // declares for this id.
        target.profileNavVersionTextView = Utils.castView(view, R.id.profileNavVersionTextView, "field 'profileNavVersionTextView'", TextView.class);
        versionTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onprofileNavVersionTextViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavPersonalLinkInfoItem, "field 'profileNavPersonalLinkInfoItem' and method 'onProfileNavProfileNavPersonalLinkInfoItemClicked'");
        target.profileNavPersonalLinkInfoItem = Utils.castView(view, R.id.profileNavPersonalLinkInfoItem, "field 'profileNavPersonalLinkInfoItem'", TextView.class);
        personalLinkInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavProfileNavPersonalLinkInfoItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavChangeEmail, "field 'profileNavChangeEmail' and method 'onProfileNavChangeEmailItemClicked'");
        target.profileNavChangeEmail = Utils.castView(view, R.id.profileNavChangeEmail, "field 'profileNavChangeEmail'", TextView.class);
        changeEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavChangeEmailItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavPrivacyChoice, "field 'profileNavPrivacyChoice' and method 'onProfileNavPrivacyChoiceItemClicked'");
        target.profileNavPrivacyChoice = Utils.castView(view, R.id.profileNavPrivacyChoice, "field 'profileNavPrivacyChoice'", TextView.class);
        privacyChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavPrivacyChoiceItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavPrivacyItem, "field 'profileNavPrivacyItem' and method 'onProfileNavPrivacyItemClicked'");
        // From here the privacy, legal and terms items are cast to TranslationTextView; the layout
        // must declare that class or a subclass for these ids.
        target.profileNavPrivacyItem = Utils.castView(view, R.id.profileNavPrivacyItem, "field 'profileNavPrivacyItem'", TranslationTextView.class);
        privacyItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavPrivacyItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavLegalMentions, "field 'profileNavLegalMentions' and method 'onProfileNavLegalMentionsItemClicked'");
        target.profileNavLegalMentions = Utils.castView(view, R.id.profileNavLegalMentions, "field 'profileNavLegalMentions'", TranslationTextView.class);
        legalMentionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavLegalMentionsItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavPGTermsItem, "field 'profileNavPGTermsItem' and method 'onProfileNavPGTermsItemClicked'");
        target.profileNavPGTermsItem = Utils.castView(view, R.id.profileNavPGTermsItem, "field 'profileNavPGTermsItem'", TranslationTextView.class);
        pgTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavPGTermsItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavPampersTermsItem, "field 'profileNavPampersTermsItem' and method 'onProfileNavPampersTermsItemClicked'");
        target.profileNavPampersTermsItem = Utils.castView(view, R.id.profileNavPampersTermsItem, "field 'profileNavPampersTermsItem'", TranslationTextView.class);
        pampersTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavPampersTermsItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileNavPrivacyNoticeItem, "field 'profileNavPrivacyNoticeItem' and method 'onProfileNavPrivacyNoticeItemClicked'");
        target.profileNavPrivacyNoticeItem = Utils.castView(view, R.id.profileNavPrivacyNoticeItem, "field 'profileNavPrivacyNoticeItem'", TranslationTextView.class);
        privacyNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavPrivacyNoticeItemClicked();
            }
        });
        // The switch is bound as a field only, with no click listener; findRequiredViewAsType
        // combines the lookup and the cast that the two-step calls above do separately.
        target.profileNavJalvibexSwitch = Utils.findRequiredViewAsType(source, R.id.profileNavJalvibexSwitch, "field 'profileNavJalvibexSwitch'", SwitchMaterial.class);
        // The help item has no fragment field, so only its click is wired and the description
        // string mentions just the method.
        view = Utils.findRequiredView(source, R.id.profileNavHelpItem, "method 'onProfileNavHelpItemClicked'");
        helpItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileNavHelpItemClicked();
            }
        });
    }
}
