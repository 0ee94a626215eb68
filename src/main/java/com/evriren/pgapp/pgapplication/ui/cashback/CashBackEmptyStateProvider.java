/*
 * Picks translated texts and a NotificationStatus for the cash-back offers list when it has
 * nothing to show, and gives the list's section title. Every string comes from the
 * TranslationStore by key.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.EmptyStateContent;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.NotificationStatus;

import javax.inject.Inject;

public class CashBackEmptyStateProvider {

    private final TranslationStore translationService;

    @Inject
    public CashBackEmptyStateProvider(TranslationStore translationService) {
        this.translationService = translationService;
    }

    /**
     * There are three cases. Notifications off gives NOTIFICATIONS_OFF whatever
     * isOneToOneAvailable is. Notifications on with one-to-one available gives
     * NOTIFICATIONS_AVAILABLE, and notifications on without it gives NOTIFICATIONS_NOT_AVAILABLE.
     * For example, (false, true) still yields NOTIFICATIONS_OFF with the turn-on-notifications
     * button text.
     */
    public EmptyStateContent getOffersEmptyState(
            boolean isNotificationEnabled,
            boolean isOneToOneAvailable
    ) {
        String title, subtitle, buttonTitle;
        NotificationStatus status;

        if (!isNotificationEnabled) {
            // Only this branch leaves the title blank instead of translating a key.
            title = "";
            subtitle = translate("notification_tab_cash_back_content_list_section_empty_list_title");
            buttonTitle = translate("notification_tab_cash_back_content_list_section_empty_list_turn_notifications_button");
            status = NotificationStatus.NOTIFICATIONS_OFF;
        } else {

            if (isOneToOneAvailable) {
                title = translate("cashback_offers_screen_no_offer_one_to_one_message_available_title");
                subtitle = translate("cashback_offers_screen_no_offer_notification_on_subtitle");
                buttonTitle = translate("cashback_offers_screen_news_cta_title");
                status = NotificationStatus.NOTIFICATIONS_AVAILABLE;
            } else {
                title = translate("cashback_offers_screen_no_offer_no_one_to_one_message_title");
                subtitle = translate("cashback_offers_screen_no_offer_no_one_to_one_message_subtitle");
                buttonTitle = translate("cashback_offers_screen_explore_parenting_cta_title");
                status = NotificationStatus.NOTIFICATIONS_NOT_AVAILABLE;
            }
        }

        return new EmptyStateContent(title, subtitle, buttonTitle, status);
    }

    public String getSectionTitle() {
        return translate("notification_tab_cash_back_content_list_section_title");
    }

    /**
     * Passes through whatever TranslationStore returns for the key, unchanged.
     */
    private String translate(String key) {
        return translationService.translate(key);
    }
}
