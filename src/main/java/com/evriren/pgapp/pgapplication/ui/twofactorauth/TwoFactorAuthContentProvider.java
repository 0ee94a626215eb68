package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Inject;

/**
 * Builds the translated texts for each two-factor screen and flow. Every builder returns a new
 * TwoFactorAuthScreenContent, so callers do not share instances.
 */
@SuppressWarnings("unused")
public class TwoFactorAuthContentProvider {

    private final TranslationStore translator;

    /**
     * Dagger supplies the TranslationStore through this constructor.
     */
    @Inject
    public TwoFactorAuthContentProvider(final TranslationStore translator) {
        this.translator = translator;
    }

    /**
     * For screens with only a title, description and primary button. The secondary key is passed
     * as empty, and the next builder also passes an empty placeholder key.
     */
    private TwoFactorAuthScreenContent buildContent(
            final String titleKey, final String descriptionKey, final String primaryButtonKey) {

        return buildContentWithSecondaryButton(titleKey, descriptionKey,
                primaryButtonKey, "");
    }

    /**
     * For screens with a secondary button. The phone placeholder key is passed as empty.
     */
    private TwoFactorAuthScreenContent buildContentWithSecondaryButton(
            final String titleKey, final String descriptionKey,
            final String primaryButtonKey, final String secondaryButtonKey) {

        return buildFullContent(titleKey, descriptionKey, primaryButtonKey,
                secondaryButtonKey, "");
    }

    /**
     * Each key is translated on its own, empty ones included, so all five fields are always set.
     * What an empty key yields depends on TranslationStore.
     */
    private TwoFactorAuthScreenContent buildFullContent(
            final String titleKey, final String descriptionKey,
            final String primaryButtonKey, final String secondaryButtonKey,
            final String phonePlaceHolderKey) {

        final TwoFactorAuthScreenContent content = new TwoFactorAuthScreenContent();
        content.setTitle(translate(titleKey));
        content.setDescription(translate(descriptionKey));
        content.setPrimaryButtonText(translate(primaryButtonKey));
        content.setSecondaryButtonText(translate(secondaryButtonKey));
        content.setPhonePlaceholder(translate(phonePlaceHolderKey));
        return content;
    }

    private String translate(final String id) {

        return translator.translate(id);
    }

    /**
     * The two landing screens are the only ones with a secondary button but no phone placeholder.
     */
    TwoFactorAuthScreenContent landingAfterBabyDetail() {

        return buildContentWithSecondaryButton(
                "two_factor_auth_landing_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_landing_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_landing_page_primary_action_button_title_registration_after_baby_detail_flow",
                "two_factor_auth_landing_page_secondary_action_button_title_registration_after_baby_detail_flow"
        );
    }

    TwoFactorAuthScreenContent landingAfterScan() {

        return buildContentWithSecondaryButton(
                "two_factor_auth_landing_page_title_registration_after_scan_flow",
                "two_factor_auth_landing_page_description_registration_after_scan_flow",
                "two_factor_auth_landing_page_primary_action_button_title_registration_after_scan_flow",
                "two_factor_auth_landing_page_secondary_action_button_title_registration_after_scan_flow"
        );
    }

    /**
     * The phone entry screens have only a title, a description and a primary button.
     */
    TwoFactorAuthScreenContent phoneEntryAfterScan() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_registration_after_scan_flow",
                "two_factor_auth_phone_entry_page_description_registration_after_scan_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_registration_after_scan_flow"
        );
    }

    TwoFactorAuthScreenContent phoneEntryAfterBabyDetail() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_phone_entry_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_registration_after_baby_detail_flow"
        );
    }

    TwoFactorAuthScreenContent phoneEntryExistingUserOptIn() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_existing_user_opt_in_flow",
                "two_factor_auth_phone_entry_page_description_existing_user_opt_in_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_existing_user_opt_in_flow"
        );
    }

    TwoFactorAuthScreenContent phoneEntryNewDevice() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_new_device_flow",
                "two_factor_auth_phone_entry_page_description_new_device_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_new_device_flow"
        );
    }

    TwoFactorAuthScreenContent phoneEntryRewardRedeem() {

        return buildContent(
                "two_factor_auth_phone_entry_page_title_registration_reward_redeem_flow",
                "two_factor_auth_phone_entry_page_description_registration_reward_redeem_flow",
                "two_factor_auth_phone_entry_page_primary_action_button_title_registration_reward_redeem_flow"
        );
    }

    TwoFactorAuthScreenContent addPhoneExistingUser() {

        return buildContent(
                "two_factor_auth_existing_user_change_phone_add_phone_title",
                "two_factor_auth_existing_user_change_phone_add_phone_sub_title",
                "two_factor_auth_existing_user_change_phone_add_phone_send_code_button"
        );
    }

    /**
     * "[USER_PHONE]" is translated like any other key. All resend and send-again screens use it as
     * the placeholder key.
     */
    TwoFactorAuthScreenContent resendCodeExistingUserOptIn() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_description_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_existing_user_opt_in_flow",
                "[USER_PHONE]"
        );
    }

    /**
     * Shares the title, description and primary keys with the opt-in resend screen. Only the
     * secondary button key differs.
     */
    TwoFactorAuthScreenContent resendCodeExistingUserChangeNumber() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_description_existing_user_opt_in_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_existing_user_opt_in_flow",
                "two_factor_auth_existing_user_change_new_phone_button",
                "[USER_PHONE]"
        );
    }

    TwoFactorAuthScreenContent resendCodeAfterBabyDetail() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_resend_code_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_registration_after_baby_detail_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_registration_after_baby_detail_flow",
                "[USER_PHONE]"
        );
    }

    TwoFactorAuthScreenContent resendCodeAfterScan() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_registration_after_scan_flow",
                "two_factor_auth_resend_code_page_description_registration_after_scan_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_registration_after_scan_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_registration_after_scan_flow",
                "[USER_PHONE]"
        );
    }

    TwoFactorAuthScreenContent resendCodeRewardRedeem() {

        return buildFullContent(
                "two_factor_auth_resend_code_page_title_registration_reward_redeem_flow",
                "two_factor_auth_resend_code_page_description_registration_reward_redeem_flow",
                "two_factor_auth_resend_code_page_primary_action_button_title_registration_reward_redeem_flow",
                "two_factor_auth_resend_code_page_secondary_action_button_title_registration_reward_redeem_flow",
                "[USER_PHONE]"
        );
    }

    TwoFactorAuthScreenContent sendCodeAgainExistingUser() {

        return buildFullContent(
                "two_factor_auth_existing_user_change_phone_send_code_again_title",
                "two_factor_auth_existing_user_change_phone_send_code_again_number_confirmation",
                "two_factor_auth_existing_user_change_phone_send_code_again_send_code_button",
                "two_factor_auth_existing_user_change_phone_send_code_again_change_phone_button",
                "[USER_PHONE]"
        );
    }

    TwoFactorAuthScreenContent verificationCodeExistingUserOptIn() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_existing_user_opt_in_flow",
                "two_factor_auth_verification_code_page_description_existing_user_opt_in_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_existing_user_opt_in_flow"
        );
    }

    /**
     * This primary key has an extra "_after_login" suffix that the other new-device keys lack.
     */
    TwoFactorAuthScreenContent verificationCodeNewDevice() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_new_device_flow",
                "two_factor_auth_verification_code_page_description_new_device_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_new_device_flow_after_login"
        );
    }

    TwoFactorAuthScreenContent verificationCodeAfterBabyDetail() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_registration_after_baby_detail_flow",
                "two_factor_auth_verification_code_page_description_registration_after_baby_detail_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_registration_after_baby_detail_flow"
        );
    }

    TwoFactorAuthScreenContent verificationCodeAfterScan() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_description_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_registration_after_scan_flow"
        );
    }

    TwoFactorAuthScreenContent verificationCodeAfterScanCopy() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_description_registration_after_scan_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_registration_after_scan_flow"
        );
    }

    TwoFactorAuthScreenContent verificationCodeRewardRedeem() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_reward_redeem_flow",
                "two_factor_auth_verification_code_page_description_reward_redeem_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_reward_redeem_flow"
        );
    }

    /**
     * Differs from verificationCodeRewardRedeem only in the primary button key.
     */
    TwoFactorAuthScreenContent verificationCodeRewardRedeemWithoutPhone() {

        return buildContent(
                "two_factor_auth_verification_code_page_title_reward_redeem_flow",
                "two_factor_auth_verification_code_page_description_reward_redeem_flow",
                "two_factor_auth_verification_code_page_primary_action_button_title_reward_redeem_flow_without_phone"
        );
    }

    TwoFactorAuthScreenContent codeInputExistingUser() {

        return buildContent(
                "two_factor_auth_existing_user_change_phone_code_input_title",
                "two_factor_auth_existing_user_change_phone_code_input_sub_title",
                "two_factor_auth_existing_user_change_phone_code_input_didnt_get_code_button"
        );
    }
}
