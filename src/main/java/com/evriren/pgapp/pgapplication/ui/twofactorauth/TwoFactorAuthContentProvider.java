/*
 * Turns fixed translation keys into TwoFactorAuthScreenContent objects, with one getter per screen
 * and flow; the base fragment reaches it through the view model's getScreenArgs(). Every getter
 * funnels into buildFullContent through two narrower builders, which fill in the missing keys with
 * the empty string. Every slot, empty keys included, goes through the injected TranslationStore. A
 * fresh object is built and translated on each call, so its strings reflect the store at that
 * moment. Only the guide and code-not-received getters pass a secondary button key, and only the
 * code-not-received ones pass a phone placeholder key.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class TwoFactorAuthContentProvider {

    /**
     * This is the only state, and it is read at call time, so the provider caches no strings
     * between calls.
     */
    private final TranslationStore translator;

    /**
     * Dagger builds this through constructor injection and supplies the TranslationStore.
     */
    @Inject
    public TwoFactorAuthContentProvider(final TranslationStore translator) {
        this.translator = translator;
    }

    /**
     * For screens with only a title, description and primary button, the secondary key becomes
     * empty. buildContentWithSecondaryButton then adds an empty placeholder key as well.
     */
    private TwoFactorAuthScreenContent buildContent(
            final String titleKey, final String descriptionKey, final String primaryButtonKey) {

        return buildContentWithSecondaryButton(titleKey, descriptionKey,
                primaryButtonKey, "");
    }

    /**
     * Adds an empty phone placeholder key, so only direct buildFullContent callers get a real
     * placeholder key.
     */
    private TwoFactorAuthScreenContent buildContentWithSecondaryButton(
            final String titleKey, final String descriptionKey,
            final String primaryButtonKey, final String secondaryButtonKey) {

        return buildFullContent(titleKey, descriptionKey, primaryButtonKey,
                secondaryButtonKey, "");
    }

    /**
     * Always sets all five slots, one translate call each. For example, getSignInContent arrives
     * here with three real keys and two empty ones, which still makes five lookups.
     */
    private TwoFactorAuthScreenContent buildFullContent(
            final String titleKey, final String descriptionKey,
            final String primaryButtonKey, final String secondaryButtonKey,
            final String phonePlaceHolderKey) {

        // A new instance per call, so a caller that changes it does not affect content handed to
        // any other screen.
        final TwoFactorAuthScreenContent content = new TwoFactorAuthScreenContent();
        content.setTitle(translate(titleKey));
        content.setDescription(translate(descriptionKey));
        content.setPrimaryButtonText(translate(primaryButtonKey));
        content.setSecondaryButtonText(translate(secondaryButtonKey));
        // The placeholder key also goes through translate, so "[USER_PHONE]" is looked up in the
        // store like any other key rather than stored as given.
        content.setPhonePlaceholder(translate(phonePlaceHolderKey));
        return content;
    }

    /**
     * The single point where keys meet the store. Whatever it returns, including for the empty
     * key, is stored in the content unchanged.
     */
    private String translate(final String id) {

        return translator.translate(id);
    }

    /**
     * Landing keys for the registration-after-baby-detail flow; this is one of the two getters
     * that have a secondary button but no placeholder.
     */
    TwoFactorAuthScreenContent getGuideDefaultContent() {

        return buildContentWithSecondaryButton(
                "two_factor_auth_landing_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_landing_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_landing_page_primary_action_button_title_registration_after_baby_detail_flow",
                "two_factor_auth_landing_page_secondary_action_button_title_registration_after_baby_detail_flow"
        );
    }

    /**
     * Same shape as getGuideDefaultContent, but with the after-scan landing keys.
     */
    TwoFactorAuthScreenContent getGuideAfterScanContent() {

        return buildContentWithSecondaryButton(
                "two_factor_auth_landing_page_title_registration_after_scan_flow",
                "two_factor_auth_landing_page_description_registration_after_scan_flow",
                "two_factor_auth_landing_page_primary_action_button_title_registration_after_scan_flow",
                "two_factor_auth_landing_page_secondary_action_button_title_registration_after_scan_flow"
        );
    }

    /**
     * Phone-entry screens pass three keys each, so their secondary and placeholder slots hold
     * whatever the store returns for the empty key.
     */
    TwoFactorAuthScreenContent getNumberEntryAfterScanContent() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_registration_after_scan_flow",
                "two_factor_auth_phone_entry_page_description_registration_after_scan_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_registration_after_scan_flow"
        );
    }

    /**
     * Phone-entry keys for the registration-after-baby-detail flow.
     */
    TwoFactorAuthScreenContent getNumberEntryRegistrationContent() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_phone_entry_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_registration_after_baby_detail_flow"
        );
    }

    /**
     * Phone-entry keys for the existing-user opt-in flow.
     */
    TwoFactorAuthScreenContent getNumberEntrySignInContent() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_existing_user_opt_in_flow",
                "two_factor_auth_phone_entry_page_description_existing_user_opt_in_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_existing_user_opt_in_flow"
        );
    }

    /**
     * Phone-entry keys for the new-device flow. Its primary key has no _after_login suffix, unlike
     * getNewDeviceContent.
     */
    TwoFactorAuthScreenContent getNumberEntryNewDeviceContent() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_new_device_flow",
                "two_factor_auth_phone_entry_page_description_new_device_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_new_device_flow"
        );
    }

    /**
     * Phone-entry keys for the reward-redeem registration flow.
     */
    TwoFactorAuthScreenContent getNumberEntryRewardRedeemContent() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_registration_reward_redeem_flow",
                "two_factor_auth_phone_entry_page_description_registration_reward_redeem_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_registration_reward_redeem_flow"
        );
    }

    /**
     * Reads the existing-user change-phone add-phone keys, not a phone_entry_page key set. Its
     * primary slot gets the send-code button key.
     */
    TwoFactorAuthScreenContent getNumberEntryVerifyEmailContent() {

        return buildContent(
                "two_factor_auth_existing_user_change_phone_add_phone_title",
                "two_factor_auth_existing_user_change_phone_add_phone_sub_title",
                "two_factor_auth_existing_user_change_phone_add_phone_send_code_button"
        );
    }

    /**
     * Resend screens fill all five slots; here the secondary key is the existing-user opt-in one.
     */
    TwoFactorAuthScreenContent getCodeNotReceivedSignInContent() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_description_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_existing_user_opt_in_flow",
                "[USER_PHONE]"
        );
    }

    /**
     * Shares the title, description and primary keys with the sign-in resend screen. Only the
     * secondary button key differs.
     */
    TwoFactorAuthScreenContent getCodeNotReceivedNumberChangeContent() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_description_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_existing_user_opt_in_flow",
                "two_factor_auth_existing_user_change_new_phone_button",
                "[USER_PHONE]"
        );
    }

    /**
     * Resend keys for the registration-after-baby-detail flow, with the same placeholder key as
     * every other resend screen.
     */
    TwoFactorAuthScreenContent getCodeNotReceivedRegistrationContent() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_resend_code_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_registration_after_baby_detail_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_registration_after_baby_detail_flow",
                "[USER_PHONE]"
        );
    }

    /**
     * Uses the after-scan resend key set, so it shows the same strings an after-scan resend would.
     */
    TwoFactorAuthScreenContent getCodeNotReceivedDefaultContent() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_registration_after_scan_flow",
                "two_factor_auth_resend_code_page_description_registration_after_scan_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_registration_after_scan_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_registration_after_scan_flow",
                "[USER_PHONE]"
        );
    }

    /**
     * Resend keys for the reward-redeem registration flow.
     */
    TwoFactorAuthScreenContent getCodeNotReceivedRewardRedeemContent() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_registration_reward_redeem_flow",
                "two_factor_auth_resend_code_page_description_registration_reward_redeem_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_registration_reward_redeem_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_registration_reward_redeem_flow",
                "[USER_PHONE]"
        );
    }

    /**
     * Change-phone resend: the description slot gets the number-confirmation key and the secondary
     * slot gets the change-phone button key.
     */
    TwoFactorAuthScreenContent getCodeNotReceivedVerifyEmailContent() {

        return buildFullContent(
                "two_factor_auth_existing_user_change_phone_send_code_again_title",
                "two_factor_auth_existing_user_change_phone_send_code_again_number_confirmation",
                "two_factor_auth_existing_user_change_phone_send_code_again_send_code_button",
                "two_factor_auth_existing_user_change_phone_send_code_again_change_phone_button",
                "[USER_PHONE]"
        );
    }

    /**
     * Code-entry screens use verification_code_page keys and, like phone entry, leave the
     * secondary and placeholder keys empty.
     */
    TwoFactorAuthScreenContent getSignInContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_existing_user_opt_in_flow",
                "two_factor_auth_verification_code_page_description_existing_user_opt_in_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_existing_user_opt_in_flow"
        );
    }

    /**
     * Unlike the new-device phone-entry primary key, this primary key ends in _after_login.
     */
    TwoFactorAuthScreenContent getNewDeviceContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_new_device_flow",
                "two_factor_auth_verification_code_page_description_new_device_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_new_device_flow_after_login"
        );
    }

    /**
     * Code-entry keys for the registration-after-baby-detail flow.
     */
    TwoFactorAuthScreenContent getRegistrationContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_verification_code_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_registration_after_baby_detail_flow"
        );
    }

    /**
     * Code-entry keys for the after-scan flow.
     */
    TwoFactorAuthScreenContent getAfterScanContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_description_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_registration_after_scan_flow"
        );
    }

    /**
     * Returns exactly the same keys as getAfterScanContent, so both screens show identical text.
     */
    TwoFactorAuthScreenContent getDefaultContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_description_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_registration_after_scan_flow"
        );
    }

    /**
     * Reward-redeem code-entry keys with the plain primary button key.
     */
    TwoFactorAuthScreenContent getRewardRedeemStoredCodeContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_reward_redeem_flow",
                "two_factor_auth_verification_code_page_description_reward_redeem_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_reward_redeem_flow"
        );
    }

    /**
     * Differs from getRewardRedeemStoredCodeContent only in the primary button key.
     */
    TwoFactorAuthScreenContent getRewardRedeemContent() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_reward_redeem_flow",
                "two_factor_auth_verification_code_page_description_reward_redeem_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_reward_redeem_flow_without_phone"
        );
    }

    /**
     * The primary slot receives the didnt_get_code_button key instead of a verification-page
     * primary action key.
     */
    TwoFactorAuthScreenContent getVerifyEmailContent() {

        return buildContent(
                "two_factor_auth_existing_user_change_phone_code_input_title",
                "two_factor_auth_existing_user_change_phone_code_input_sub_title",
                "two_factor_auth_existing_user_change_phone_code_input_didnt_get_code_button"
        );
    }
}
