package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Texts: translations?locale=&projectId= answers the project's texts for the locale, or for
 * another locale of the same language when the exact one is missing, as a key/value list.
 */
class TranslationArea implements Router.Area {

    @Override
    public void register(Router r) {
        r.get("translations", this::translations);
    }

    private JsonObject translations(Call c) {
        String locale = c.query("locale");
        if (locale == null || locale.isEmpty()) {
            throw ApiError.badRequest("missing_locale");
        }
        String project = c.query("projectId") == null ? "" : c.query("projectId");
        Map<String, Map<String, String>> texts = c.state().translations.get(project);
        if (texts == null) {
            texts = c.state().translations.get("");
        }
        Map<String, String> chosen = texts.get(locale);
        if (chosen == null) {
            String language = locale.split("[-_]")[0];
            for (Map.Entry<String, Map<String, String>> e : texts.entrySet()) {
                if (e.getKey().split("[-_]")[0].equalsIgnoreCase(language)) {
                    chosen = e.getValue();
                    break;
                }
            }
        }
        List<JsonObject> entries = new ArrayList<>();
        if (chosen != null) {
            for (Map.Entry<String, String> e : chosen.entrySet()) {
                entries.add(Json.obj("key", e.getKey(), "value", e.getValue()));
            }
        }
        return Json.obj("translations", entries);
    }

    /** The join's referral code step: its code sheet's heading and the texts of its dialog for a code that isn't a member's (BackendState seeds them). */
    static void seedReferralCodeTexts(Map<String, String> en, Map<String, String> pl) {
        en.put("authentication_referral_code_title", "Add a referral code");
        en.put("referral_code_invalid_error_popup_title", "This referral code doesn't work");
        en.put("referral_code_invalid_error_popup_body", "Check the code your friend sent you and try again.");
        en.put("referral_code_invalid_error_popup_primary_button", "Try again");
        pl.put("authentication_referral_code_title", "Dodaj kod polecający");
        pl.put("referral_code_invalid_error_popup_title", "Ten kod polecający nie działa");
        pl.put("referral_code_invalid_error_popup_body", "Sprawdź kod od znajomej i spróbuj ponownie.");
        pl.put("referral_code_invalid_error_popup_primary_button", "Spróbuj ponownie");
    }

    /** The cash-back screens' texts with the tokens their code swaps: [CASH_BALANCE], [CURRENCY_SYMBOL]. */
    static void seedCashBackTexts(Map<String, String> en, Map<String, String> pl) {
        en.put("cashback_redeem_paypal_balance_text", "[CASH_BALANCE] [CURRENCY_SYMBOL]");
        pl.put("cashback_redeem_paypal_balance_text", "[CASH_BALANCE] [CURRENCY_SYMBOL]");
    }

    /**
     * The products and points screens' texts (list, welcome card, recommended product, size
     * selector), with the tokens their code swaps: [PRODUCT_NAME], [DEPENDENT_NAME],
     * [PRODUCT_ITEM_POINTS], [COINS_ICON], [ICON_COIN].
     */
    static void seedProductsAndPointsTexts(Map<String, String> en, Map<String, String> pl) {
        String[][] texts = {
            {"products_and_points_top_bar_title", "Products and points", "Produkty i punkty"},
            {"products_and_points_my_baby", "your baby", "Twoje dziecko"},
            {"products_and_points_list_personalized_top_section_title", "Picked for [DEPENDENT_NAME]", "Wybrane dla: [DEPENDENT_NAME]"},
            {"products_and_points_list_personalized_top_section_description", "[PRODUCT_NAME] fits this stage best.", "Na ten etap najlepiej pasuje [PRODUCT_NAME]."},
            {"products_and_points_list_personalized_top_section_button", "See the product", "Zobacz produkt"},
            {"products_and_points_list_personalized_top_section_link", "Update your baby's details", "Zaktualizuj dane dziecka"},
            {"products_and_points_list_no_personalization_top_section_title", "Add your baby to get a recommended product.", "Dodaj dziecko, aby otrzymać polecany produkt."},
            {"products_and_points_list_no_personalization_top_section_button", "Add a baby", "Dodaj dziecko"},
            {"products_and_points_list_on_the_way_top_section_description", "Get ready for your baby's arrival.", "Przygotuj się na narodziny dziecka."},
            {"products_and_points_list_on_the_way_top_section_button", "See the products", "Zobacz produkty"},
            {"products_and_points_list_on_the_way_top_section_link", "Update the due date", "Zaktualizuj termin porodu"},
            {"products_and_points_list_personalized_recommended_section_tag", "Recommended for [DEPENDENT_NAME]", "Polecane dla: [DEPENDENT_NAME]"},
            {"products_and_points_list_products_list_item_points_information", "[PRODUCT_ITEM_POINTS] points", "[PRODUCT_ITEM_POINTS] pkt"},
            {"products_and_points_de_points_result_popup_title", "[COINS_ICON] Points for this pack", "[COINS_ICON] Punkty za to opakowanie"},
            {"products_and_points_de_points_result_popup_points", "[ICON_COIN] points", "[ICON_COIN] pkt"},
            {"products_and_points_size_selector_popup_points_result_points", "Points per pack [ICON_COIN]", "Punkty za opakowanie [ICON_COIN]"},
            {"products_and_points_size_selector_popup_title", "Pick a size", "Wybierz rozmiar"},
            {"products_and_points_size_selector_popup_dropdown_placeholder", "Size", "Rozmiar"},
            {"products_and_points_size_selector_popup_points_result_info_popup_diaper_message",
                "A pack's points depend on its size.", "Liczba punktów zależy od rozmiaru opakowania."},
            {"products_and_points_size_selector_popup_points_result_info_popup_wipes_message",
                "A pack's points depend on its number of wipes.", "Liczba punktów zależy od liczby chusteczek w opakowaniu."},
        };
        put(texts, en, pl);
    }

    /**
     * The texts the app fills with a member's value (points, level, dates, names, counts), with the
     * tokens their code swaps, and the words that fill another text's token (the level names for
     * [LEVEL_NAME], the bold placeholders, the retailer types, the quarter's months). Where a key's
     * own text gets no token (a unit word, a button label), it holds none. The contact-us link is
     * the address the shipped remote config gives.
     */
    static void seedValueTexts(Map<String, String> en, Map<String, String> pl) {
        String[][] texts = {
            {"active_offer_expire_date", "Valid until [EXPIRY_DATE]", "Ważna do [EXPIRY_DATE]"},
            {"active_offer_scan_to_go", "Scans to go: [SCAN_REMAINING]", "Pozostałe skany: [SCAN_REMAINING]"},
            {"active_offer_time_based_expire", "Ends in [DAYS]d [HOURS]h [MINUTES]m", "Koniec za: [DAYS] d [HOURS] godz. [MINUTES] min"},
            {"baby_age_x_month_old", "[BABY_AGE] months old", "Wiek: [BABY_AGE] mies."},
            {"cashback_earned_total_value_text", "Earned so far: [CASH_BALANCE] [CURRENCY_SYMBOL]", "Zarobiono dotąd: [CASH_BALANCE] [CURRENCY_SYMBOL]"},
            {"cashback_offers_screen_hero_section_auto_transfer_text", "Your cash goes to PayPal on [NEXT_TRANSFER_DATE].", "Gotówka trafi na PayPal [NEXT_TRANSFER_DATE]."},
            {"cashback_redeem_paypal_already_linked_cashback_earned_total_value_text", "Earned so far: [CASH_BALANCE] [CURRENCY_SYMBOL]", "Zarobiono dotąd: [CASH_BALANCE] [CURRENCY_SYMBOL]"},
            {"cashback_redeem_paypal_already_linked_title", "PayPal is linked. Next transfer: [NEXT_TRANSFER_DATE]", "PayPal jest połączony. Następny przelew: [NEXT_TRANSFER_DATE]"},
            {"cashback_redeem_paypal_connect_2fa_code_entry_description", "Enter the code we sent to [MASKED_PHONE_NUMBER].", "Wpisz kod wysłany na numer [MASKED_PHONE_NUMBER]."},
            {"catalogue_detail_available_date_banner_digital_text", "Get this e-coupon by [DATE]", "Odbierz e-kupon do [DATE]"},
            {"catalogue_detail_available_date_banner_paper_coupon_text", "Order this coupon by [DATE]", "Zamów kupon do [DATE]"},
            {"catalogue_detail_available_date_banner_physical_text", "Available until [DATE]", "Dostępne do [DATE]"},
            {"catalogue_detail_available_date_banner_sweepstakes_text", "Enter by [DATE]", "Weź udział do [DATE]"},
            {"catalogue_detail_select_size_out_of_stock_label", "Size [DISPLAY_SIZE] is out of stock", "Rozmiar [DISPLAY_SIZE] jest niedostępny"},
            {"catalogue_detail_select_size_selected_cta", "Size [DISPLAY_SIZE], [DIAPER_COUNT] diapers", "Rozmiar [DISPLAY_SIZE], [DIAPER_COUNT] pieluszek"},
            {"catalogue_my_rewards_item_type_physical", "Size [DISPLAY_SIZE], [DIAPER_COUNT] diapers", "Rozmiar [DISPLAY_SIZE], [DIAPER_COUNT] szt."},
            {"catalogue_my_rewards_order_details_cashout_description_declined", "Your cash-out was declined. We wrote to [USER_EMAIL]. Questions? [CUSTOMER_SUPPORT_LINK]", "Wypłata została odrzucona. Napisaliśmy na [USER_EMAIL]. Pytania? [CUSTOMER_SUPPORT_LINK]"},
            {"catalogue_my_rewards_order_details_cashout_description_failed", "Your cash-out failed. We wrote to [USER_EMAIL].", "Wypłata nie powiodła się. Napisaliśmy na [USER_EMAIL]."},
            {"catalogue_my_rewards_order_details_cashout_description_pending", "Your cash-out is on its way. Questions? [CUSTOMER_SUPPORT_LINK]", "Wypłata jest w drodze. Pytania? [CUSTOMER_SUPPORT_LINK]"},
            {"catalogue_my_rewards_order_details_placeholder_in_store", "physical stores", "sklepach stacjonarnych"},
            {"catalogue_my_rewards_order_details_placeholder_online", "online stores", "sklepach internetowych"},
            {"catalogue_my_rewards_order_details_valid_in_general", "Valid in any [STORE_TYPE]", "Ważny w każdym sklepie: [STORE_TYPE]"},
            {"catalogue_my_rewards_order_details_valid_specific_retailer", "Valid at [RETAILER_TYPE]", "Ważny w: [RETAILER_TYPE]"},
            {"catalogue_my_rewards_order_details_valid_store_type", "physical store", "sklep stacjonarny"},
            {"catalogue_reward_home_widget_reward_count_plural", "[REWARDS_COUNT] rewards", "Nagrody: [REWARDS_COUNT]"},
            {"catalogue_reward_home_widget_reward_count_singular", "[REWARDS_COUNT] reward", "[REWARDS_COUNT] nagroda"},
            {"catalogue_rewards_place_order_bottom_sheet_bold_placeholder", "My rewards", "Moje nagrody"},
            {"catalogue_rewards_place_order_bottom_sheet_free_reward_bold_placeholder", "free", "bezpłatna"},
            {"catalogue_rewards_place_order_bottom_sheet_free_reward_description", "This reward is [FREE].", "Ta nagroda jest [FREE]."},
            {"catalogue_rewards_place_order_bottom_sheet_place_my_order_note", "After ordering, find your reward in [MY_REWARDS].", "Po zamówieniu nagrodę znajdziesz w zakładce [MY_REWARDS]."},
            {"catalogue_rewards_place_order_bottom_sheet_ready_to_redeem", "[REWARD_NAME] is ready to order", "[REWARD_NAME]: gotowe do zamówienia"},
            {"catalogue_summary_ecoupon_message", "Your coupon will be waiting in [MY_REWARDS].", "Kupon znajdziesz w zakładce [MY_REWARDS]."},
            {"catalogue_summary_ecoupon_message_bold_placeholder", "My rewards", "Moje nagrody"},
            {"catalogue_summary_retailer_coupon_valid_label", "Valid at [RETAILER_TYPE]", "Ważny w: [RETAILER_TYPE]"},
            {"catalogue_summary_retailer_instore_title", "physical stores", "sklepach stacjonarnych"},
            {"catalogue_summary_retailer_online_title", "online stores", "sklepach internetowych"},
            {"catalogue_summary_size_selected_label", "Size [DISPLAY_SIZE], [DIAPER_COUNT] diapers", "Rozmiar [DISPLAY_SIZE], [DIAPER_COUNT] pieluszek"},
            {"catalogue_summary_sweepstakes_message", "Your entry will show in [MY_REWARDS].", "Zgłoszenie znajdziesz w zakładce [MY_REWARDS]."},
            {"catalogue_summary_sweepstakes_message_bold_placeholder", "My rewards", "Moje nagrody"},
            {"catalogue_timer_activation_dialog_activate_description", "Once activated, the coupon is valid for [TIME_PLACEHOLDER].", "Po aktywacji kupon jest ważny przez [TIME_PLACEHOLDER]."},
            {"change_password_success_dialog_message", "Your password has changed. We sent a confirmation to [USER_EMAIL].", "Hasło zostało zmienione. Potwierdzenie wysłaliśmy na [USER_EMAIL]."},
            {"code_scanning_cashback_unassigned_code_details_description", "This code earns no [CURRENCY_SYMBOL] cash back yet. Contact us to add it.", "Ten kod nie daje jeszcze zwrotu w [CURRENCY_SYMBOL]. Skontaktuj się z nami, aby go dodać."},
            {"code_scanning_error_daily_scan_limit_description", "You've reached today's scan limit. Try again in [hours] hours.", "Osiągnięto dzienny limit skanów. Spróbuj ponownie za [hours] godz."},
            {"code_scanning_error_monthly_scan_limit_description", "You've reached this month's scan limit. Try again in [days] days.", "Osiągnięto miesięczny limit skanów. Spróbuj ponownie za [days] dni."},
            {"code_scanning_error_weekly_scan_limit_description", "You've reached this week's scan limit. Try again in [days] days.", "Osiągnięto tygodniowy limit skanów. Spróbuj ponownie za [days] dni."},
            {"code_scanning_error_yearly_scan_limit_description", "You've reached this year's scan limit. Try again in [months] months.", "Osiągnięto roczny limit skanów. Spróbuj ponownie za [months] mies."},
            {"code_scanning_scan_total_points", "Your new total: [USER_POINTS] points", "Twoje nowe saldo: [USER_POINTS] pkt"},
            {"code_scanning_thankyou_cashback_auto_transfer_message_description", "Your cash goes to PayPal on [NEXT_TRANSFER_DATE].", "Gotówka trafi na PayPal [NEXT_TRANSFER_DATE]."},
            {"code_scanning_thankyou_cashback_promo_section_description", "Scan more codes to earn [CURRENCY_SYMBOL] cash back.", "Skanuj kolejne kody, aby zyskać zwrot w [CURRENCY_SYMBOL]."},
            {"code_scanning_thankyou_cashback_your_new_total_balance_label", "Your new balance: [USER_POINTS]", "Twoje nowe saldo: [USER_POINTS]"},
            {"code_scanning_thankyou_multi_step_offer_screen_scans_away", "[NO_OF_SCAN] scans away from the next reward", "Do kolejnej nagrody brakuje skanów: [NO_OF_SCAN]"},
            {"code_scanning_thankyou_multi_step_offer_screen_single_scan_away", "[NO_OF_SCAN] scan away from the next reward", "Do kolejnej nagrody brakuje skanów: [NO_OF_SCAN]"},
            {"code_scanning_thankyou_multi_step_offer_screen_your_new_total_balance_label", "Your new balance: [USER_POINTS] points", "Twoje nowe saldo: [USER_POINTS] pkt"},
            {"code_scanning_thankyou_raf_promo_scan_total_points", "Your new total: [USER_POINTS] points", "Twoje nowe saldo: [USER_POINTS] pkt"},
            {"common_close", "Close", "Zamknij"},
            {"common_month_december", "December", "grudnia"},
            {"common_month_june", "June", "czerwca"},
            {"common_month_march", "March", "marca"},
            {"common_month_september", "September", "września"},
            {"common_x_days_ago", "[X] days ago", "[X] dni temu"},
            {"common_x_hour_ago", "[X] hour ago", "[X] godzinę temu"},
            {"common_x_hours_ago", "[X] hours ago", "[X] godz. temu"},
            {"common_x_minute_ago", "[X] minute ago", "[X] minutę temu"},
            {"common_x_minutes_ago", "[X] minutes ago", "[X] min temu"},
            {"common_x_months_ago", "[X] months ago", "[X] mies. temu"},
            {"common_x_seconds_ago", "[X] seconds ago", "[X] s temu"},
            {"common_x_weeks_ago", "[X] weeks ago", "[X] tyg. temu"},
            {"common_x_years_ago", "[X] years ago", "Przed [X] laty"},
            {"dst_baby_info_field_title_date_of_birth", "[BABY_NAME]'s date of birth", "Data urodzenia: [BABY_NAME]"},
            {"dst_baby_selector_screen_due_baby_name", "your baby", "Twoje dziecko"},
            {"dst_common_heading", "Find [BABY_NAME]'s size", "Znajdź rozmiar dla: [BABY_NAME]"},
            {"dst_get_more_accurate_results_heading", "Tell us more for a more accurate size", "Podaj więcej danych, aby rozmiar był dokładniejszy"},
            {"dst_if_you_know_baby_height_description", "Know [BABY_NAME]'s height? Add it for a more accurate size.", "Znasz wzrost? Podaj go, a [BABY_NAME] dostanie dokładniejszy rozmiar."},
            {"dst_recommendation_date", "Calculated on [DATE]", "Obliczono [DATE]"},
            {"dst_recommendation_progress_bar_slider_size_count", "[COUNT] sizes", "Rozmiary: [COUNT]"},
            {"dst_recommendation_size", "Size [SIZE]", "Rozmiar [SIZE]"},
            {"fewer_than_3", "Fewer than [MAX_ALLOWED] changes", "Mniej niż [MAX_ALLOWED] zmiany"},
            {"free_coupons_expiry_day", "day", "dzień"},
            {"free_coupons_expiry_days", "days", "dni"},
            {"free_coupons_expiry_hour", "hour", "godz."},
            {"free_coupons_expiry_hours", "hours", "godz."},
            {"gamification_quiz_detail_subheading", "Answer the quiz for [QUIZ_BONUS] bonus points", "Rozwiąż quiz i zdobądź [QUIZ_BONUS] pkt bonusu"},
            {"home_feed_offer_tile_booster_scan_message", "Scan by [DATE] to boost your points", "Skanuj do [DATE], aby zdobyć więcej punktów"},
            {"home_layout_feed_best_action_raf_friend_side_promo_section_title", "Scan your first code and get [PROMO_BONUS] [ICON_COIN] bonus points", "Zeskanuj pierwszy kod i zdobądź [PROMO_BONUS] [ICON_COIN] pkt bonusu"},
            {"home_layout_feed_best_action_raf_promo_section_title", "Invite a friend and get [PROMO_BONUS] [ICON_COIN] points", "Zaproś znajomą i zdobądź [PROMO_BONUS] [ICON_COIN] pkt"},
            {"home_layout_feed_hero_new_user_current_points", "You have [USER_POINTS] points", "Masz [USER_POINTS] pkt"},
            {"home_layout_feed_raf_notification_bubble_body_multiple", "[FRIENDS_COUNT] friends joined with your code", "Z Twoim kodem dołączyło znajomych: [FRIENDS_COUNT]"},
            {"home_layout_feed_survey_section_thank_you_poll_total_votes", "[TOTAL_VOTES] votes", "Głosy: [TOTAL_VOTES]"},
            {"home_level_points_away", "[POINTS] points away from [LEVEL_NAME]", "Do poziomu [LEVEL_NAME] brakuje [POINTS] pkt"},
            {"level_up_header_text", "Welcome to [LEVEL_NAME]!", "Witamy na poziomie [LEVEL_NAME]!"},
            {"level_up_unlock_bronze_rewards_descriptions", "As a [LEVEL_NAME] member you unlock the bronze rewards.", "Na poziomie [LEVEL_NAME] odblokowujesz brązowe nagrody."},
            {"level_up_unlock_gold_rewards_descriptions", "As a [LEVEL_NAME] member you unlock the gold rewards.", "Na poziomie [LEVEL_NAME] odblokowujesz złote nagrody."},
            {"level_up_unlock_silver_rewards_descriptions", "As a [LEVEL_NAME] member you unlock the silver rewards.", "Na poziomie [LEVEL_NAME] odblokowujesz srebrne nagrody."},
            {"ltv_homefeed_dollar_unlocked", "[VALUE] unlocked", "Odblokowano [VALUE]"},
            {"ltv_homefeed_mybalance_title", "My balance: [VALUE]", "Moje saldo: [VALUE]"},
            {"ltv_homefeed_round_completed_description", "Round complete: you earned [VALUE]", "Runda ukończona: zdobyto [VALUE]"},
            {"menu_raf_promo_body", "Invite a friend and get [PROMO_BONUS] points", "Zaproś znajomą i zdobądź [PROMO_BONUS] pkt"},
            {"mpf_recommendation_baby_name_placeholder", "For [BABY_NAME]", "Dla: [BABY_NAME]"},
            {"mpf_recommendation_calculated_on", "Calculated on [DATE]", "Obliczono [DATE]"},
            {"multi_survey_question_3", "Question [QUESTION_NUMBER]", "Pytanie [QUESTION_NUMBER]"},
            {"notification_tab_cash_back_earned_balance", "Cash back earned: [CASH_BALANCE] [CURRENCY_SYMBOL]", "Zdobyty zwrot: [CASH_BALANCE] [CURRENCY_SYMBOL]"},
            {"notification_tab_cash_back_groups_promo_completed_times", "Completed [PROMO_COMPLETED] times", "Ukończono [PROMO_COMPLETED] razy"},
            {"notification_tab_cash_back_scans_left", "[NO_OF_SCAN] scans left", "Pozostałe skany: [NO_OF_SCAN]"},
            {"notification_tab_cash_back_single_scan_left", "[NO_OF_SCAN] scan left", "Pozostałe skany: [NO_OF_SCAN]"},
            {"offer_screen_active_coupon_expires_in_message", "Coupon expires in [DAYS] [DAY_KEY]", "Kupon wygasa za [DAYS] [DAY_KEY]"},
            {"offer_screen_active_coupon_expires_on_message", "Coupon expires on [DATE]", "Kupon wygasa [DATE]"},
            {"offer_screen_active_coupon_expires_today_message", "Coupon expires in [HOURS] [HOUR_KEY]", "Kupon wygasa za [HOURS] [HOUR_KEY]"},
            {"offer_screen_free_bonus_coupon_expires_in_message", "Bonus expires in [DAYS] [DAY_KEY]", "Bonus wygasa za [DAYS] [DAY_KEY]"},
            {"offer_screen_free_bonus_coupon_expires_on_message", "Bonus expires on [DATE]", "Bonus wygasa [DATE]"},
            {"offer_screen_free_bonus_coupon_expires_today_message", "Bonus expires in [HOURS] [HOUR_KEY]", "Bonus wygasa za [HOURS] [HOUR_KEY]"},
            {"parent_baby_development_cards_your_baby", "Your baby", "Twoje dziecko"},
            {"parenting_month_age_label_key", "[MONTH_RANGE] month", "[MONTH_RANGE] miesiąc"},
            {"parenting_months_age_label_key", "[MONTH_RANGE] months", "[MONTH_RANGE] mies."},
            {"parenting_new_born_baby_age_label_key", "Newborn ([MONTH_RANGE] months)", "Noworodek ([MONTH_RANGE] mies.)"},
            {"parenting_pre_natal_baby_age_label_key", "Pregnancy: [MONTH_RANGE]", "Ciąża: [MONTH_RANGE]"},
            {"parenting_top_bar_baby_age", "[BABY_AGE] months old", "Wiek: [BABY_AGE] mies."},
            {"parenting_v2_share_video_template_text", "Watch \"[ARTICLE_TITLE]\": [ARTICLE_VIDEO_LINK]", "Obejrzyj „[ARTICLE_TITLE]”: [ARTICLE_VIDEO_LINK]"},
            {"pin_code_scanning_bonus_thank_you_screen_bonus_section_text_one", "You earned [POINT] points", "Zdobyto [POINT] pkt"},
            {"pin_code_scanning_bonus_thank_you_screen_bonus_section_text_two", "and [BONUS] bonus points.", "i [BONUS] pkt bonusu."},
            {"pin_code_scanning_bonus_thank_you_screen_no_bonus_section_text_one", "You earned [POINT] points.", "Zdobyto [POINT] pkt."},
            {"pin_code_scanning_bonus_thank_you_screen_no_bonus_section_text_two", "Bonus points: [BONUS].", "Punkty bonusowe: [BONUS]."},
            {"pin_code_scanning_bonus_thank_you_screen_sub_title_two", "Your new total: [POINTS] points", "Twoje nowe saldo: [POINTS] pkt"},
            {"pin_code_scanning_t_shirt_thank_you_screen_bonus_section_text_one", "You earned [POINT] points", "Zdobyto [POINT] pkt"},
            {"pin_code_scanning_t_shirt_thank_you_screen_bonus_section_text_two", "and [BONUS] bonus points.", "i [BONUS] pkt bonusu."},
            {"pin_code_scanning_t_shirt_thank_you_screen_no_bonus_section_text_one", "You earned [POINT] points.", "Zdobyto [POINT] pkt."},
            {"pin_code_scanning_t_shirt_thank_you_screen_no_bonus_section_text_two", "Bonus points: [BONUS].", "Punkty bonusowe: [BONUS]."},
            {"pin_code_scanning_t_shirt_thank_you_screen_sub_title_two", "Your new total: [POINTS] points", "Twoje nowe saldo: [POINTS] pkt"},
            {"pin_code_scanning_thank_you_screen_bonus_section_text_one", "You earned [POINT] points", "Zdobyto [POINT] pkt"},
            {"pin_code_scanning_thank_you_screen_bonus_section_text_two", "and [BONUS] bonus points.", "i [BONUS] pkt bonusu."},
            {"pin_code_scanning_thank_you_screen_no_bonus_section_text_one", "You earned [POINT] points.", "Zdobyto [POINT] pkt."},
            {"pin_code_scanning_thank_you_screen_no_bonus_section_text_two", "Bonus points: [BONUS].", "Punkty bonusowe: [BONUS]."},
            {"pin_code_scanning_thank_you_screen_sub_title_two", "Your new total: [POINTS] points", "Twoje nowe saldo: [POINTS] pkt"},
            {"points_history_transaction_details_daiper_count", "[COUNT] points for this pack", "[COUNT] pkt za to opakowanie"},
            {"profile_contact_us_url_config", "https://consumersupport.brand.example/carehub?brand=RewardsClub&language=pl&country=pl&loyaltyID={loyaltyId}", "https://consumersupport.brand.example/carehub?brand=RewardsClub&language=pl&country=pl&loyaltyID={loyaltyId}"},
            {"profile_level_points_away", "[POINTS] points away from [LEVEL_NAME]", "Do poziomu [LEVEL_NAME] brakuje [POINTS] pkt"},
            {"profile_reset_password_success_dialog_message", "We sent a link to reset your password to [USER_EMAIL].", "Link do zmiany hasła wysłaliśmy na [USER_EMAIL]."},
            {"profile_tier_level", "Level: [LEVEL_NAME]", "Poziom: [LEVEL_NAME]"},
            {"profile_tier_points_collected_label", "[USER_POINTS] points collected", "Zebrane punkty: [USER_POINTS]"},
            {"profile_tier_unlocked_level", "You've unlocked [LEVEL_NAME]", "Odblokowano poziom [LEVEL_NAME]"},
            {"qr_scanning_thank_you_total_balance_label_text", "Your balance: [USER_POINTS] points", "Twoje saldo: [USER_POINTS] pkt"},
            {"qr_scanning_thankyou_donation_points_information", "You donated [DONATION_POINTS] points.", "Przekazano [DONATION_POINTS] pkt."},
            {"qr_scanning_thankyou_donation_total_points", "[COINS_ICON][DONATION_TOTAL_POINTS] points donated by members", "[COINS_ICON][DONATION_TOTAL_POINTS] pkt przekazanych przez członków klubu"},
            {"raf_friend_scanned_points_earned_info_multiple", "You earned these points because [FRIENDS_COUNT] friends scanned a code.", "Zdobyto te punkty, bo kod zeskanowało znajomych: [FRIENDS_COUNT]."},
            {"raf_invite_message", "Join me in the club! Use my code [REFERRAL_CODE] when you sign up.", "Dołącz do mnie w klubie! Podaj mój kod [REFERRAL_CODE] przy rejestracji."},
            {"raf_invite_message_without_code", "Join the club with my code [REFERRAL_CODE].", "Dołącz do klubu z moim kodem [REFERRAL_CODE]."},
            {"raf_landing_screen_bonus_earned", "You earned [TOTAL_BONUS] points from invites", "Za zaproszenia zdobyto [TOTAL_BONUS] pkt"},
            {"raf_landing_screen_friends_registered", "[COUNT] friends registered", "Zarejestrowało się znajomych: [COUNT]"},
            {"raf_landing_screen_friends_scanned", "[COUNT] friends scanned a code", "Kod zeskanowało znajomych: [COUNT]"},
            {"raf_landing_screen_one_friend_registered", "Friends registered: [COUNT]", "Zarejestrowani znajomi: [COUNT]"},
            {"raf_landing_screen_one_friend_scanned", "Friends who scanned: [COUNT]", "Znajomi, którzy zeskanowali kod: [COUNT]"},
            {"raf_welcome_screen_body", "Scan your first code to get [PROMO_BONUS] [ICON_COIN] bonus points.", "Zeskanuj pierwszy kod i zdobądź [PROMO_BONUS] [ICON_COIN] pkt bonusu."},
            {"raf_welcome_screen_title", "[USER_NAME] invited you!", "[USER_NAME] zaprasza Cię!"},
            {"receipt_scan_daily_limit_reached_message", "You've sent today's receipts. Send the next one on [RETRY_NUMBER].", "Dzisiejsze paragony zostały wysłane. Kolejny wyślesz [RETRY_NUMBER]."},
            {"receipt_scan_image_too_small_message", "The picture is too small. Take a closer photo of the whole receipt.", "Zdjęcie jest za małe. Zrób bliższe zdjęcie całego paragonu."},
            {"receipt_scan_image_unreadable_message", "We couldn't read the picture. Take a new one in good light.", "Nie udało się odczytać zdjęcia. Zrób nowe przy dobrym świetle."},
            {"receipt_scanning_thank_you_tshirt_promo_total_points", "Your new total: [USER_POINTS] points", "Twoje nowe saldo: [USER_POINTS] pkt"},
            {"receipt_validation_in_app_popup_scan_success_message", "Your receipt was accepted. Your balance: [USER_POINTS] points.", "Paragon został przyjęty. Twoje saldo: [USER_POINTS] pkt."},
            {"redemption_history_soft_reward_expired_date", "Expired on [EXPIRE_DATE]", "Wygasł [EXPIRE_DATE]"},
            {"redemption_history_soft_reward_expires_date", "Expires on [EXPIRE_DATE]", "Wygasa [EXPIRE_DATE]"},
            {"rewards_home_menu_baby_wipes", "Wipes: [REWARD_NAME]", "Chusteczki: [REWARD_NAME]"},
            {"rewards_home_menu_pampers_baby_care", "Baby care: [CATEGORY_NAME]", "Pielęgnacja: [CATEGORY_NAME]"},
            {"scan_now", "Scan now", "Skanuj teraz"},
            {"scan_success_LTV_special_bonus", "Special bonus", "Bonus specjalny"},
            {"scan_success_animation_placeholder_points_bonus", "+[POINTS] bonus points", "+[POINTS] pkt bonusu"},
            {"scan_success_common_your_balance", "Your balance: [POINTS]", "Twoje saldo: [POINTS]"},
            {"scan_success_title_bonus_unlocked", "Size [COUNT]: bonus unlocked!", "Rozmiar [COUNT]: bonus odblokowany!"},
            {"scan_success_title_size_scanned", "Size [COUNT] scanned", "Zeskanowano rozmiar [COUNT]"},
            {"simple_active_offer_expire_date", "Valid until [DATE]", "Ważna do [DATE]"},
            {"size_change_success_size_subtitle_primary", "Size [SIZE] saved: [BONUS] bonus points", "Zapisano rozmiar [SIZE]: [BONUS] pkt bonusu"},
            {"size_change_success_size_zero_two_plus_subtitle", "Size [SIZE] saved: [BONUS] bonus points", "Zapisano rozmiar [SIZE]: [BONUS] pkt bonusu"},
            {"survey_question_top_current_stage", "Question [CURRENT_QUESTION] of [TOTAL_QUESTIONS]", "Pytanie [CURRENT_QUESTION] z [TOTAL_QUESTIONS]"},
            {"tier_level_bronze", "Bronze", "Brąz"},
            {"tier_level_downgrade_popup_title", "You're now at [LEVEL_NAME]", "Twój poziom to teraz [LEVEL_NAME]"},
            {"tier_level_gold", "Gold", "Złoto"},
            {"tier_level_member", "Member", "Członek"},
            {"tier_level_silver", "Silver", "Srebro"},
            {"tier_progression_success_screen_progression_card_title", "[POINTS] points away from [LEVEL_NAME]", "Do poziomu [LEVEL_NAME] brakuje [POINTS] pkt"},
            {"tier_progression_success_screen_sub_title_two", "Your new total: [POINTS] points", "Twoje nowe saldo: [POINTS] pkt"},
            {"tshirt_promo_max_length_error", "Up to {limit} characters", "Limit znaków: {limit}"},
            {"tshirt_promo_summary_shirt_details", "Born [BIRTHDAY] in [BIRTH_CITY]", "Data urodzenia: [BIRTHDAY], miejsce: [BIRTH_CITY]"},
            {"two_factor_auth_existing_user_change_new_phone_button", "Enter another number", "Podaj inny numer"},
            {"two_factor_auth_existing_user_change_phone_add_phone_send_code_button", "Send the code", "Wyślij kod"},
            {"two_factor_auth_existing_user_change_phone_code_input_sub_title", "Enter the code we sent to [USER_PHONE].", "Wpisz kod wysłany na numer [USER_PHONE]."},
            {"two_factor_auth_existing_user_change_phone_send_code_again_change_phone_button", "Change the number", "Zmień numer"},
            {"two_factor_auth_register_phone_entry_skip_info", "Skip for now; scans above [TWO_FA_ENFORCE_POINTS] points need your number.", "Możesz pominąć; powyżej [TWO_FA_ENFORCE_POINTS] pkt potrzebny będzie numer."},
            {"two_factor_auth_resend_code_page_secondary_action_button_title_existing_user_opt_in_flow", "Enter another number", "Podaj inny numer"},
            {"two_factor_auth_resend_code_page_secondary_action_button_title_registration_after_baby_detail_flow", "Enter another number", "Podaj inny numer"},
            {"two_factor_auth_resend_code_page_secondary_action_button_title_registration_after_scan_flow", "Enter another number", "Podaj inny numer"},
            {"two_factor_auth_resend_code_page_secondary_action_button_title_registration_reward_redeem_flow", "Enter another number", "Podaj inny numer"},
            {"two_factor_auth_validate_otp_screen_description", "Enter the code we sent to [USER_EMAIL].", "Wpisz kod wysłany na [USER_EMAIL]."},
            {"update_email_address_description_email_verification", "Enter the code we sent to [EMAIL].", "Wpisz kod wysłany na adres [EMAIL]."},
            {"update_email_address_verification_wait_seconds", "Send again in [SEC] s", "Wyślij ponownie za [SEC] s"},
            {"us_revolution_scan_success_screen_bonus_section_bonus", " and [MILESTONE_RANGE] [CURRENCY_SYMBOL] as a bonus.", " i [MILESTONE_RANGE] [CURRENCY_SYMBOL] bonusu."},
            {"us_revolution_scan_success_screen_bonus_section_cash", "You earned [MILESTONE_RANGE] [CURRENCY_SYMBOL] in cash", "Zdobyto [MILESTONE_RANGE] [CURRENCY_SYMBOL] gotówki"},
            {"us_revolution_scan_success_screen_bonus_section_cash_bold", "You earned [MILESTONE_RANGE] [CURRENCY_SYMBOL] in cash. ", "Zdobyto [MILESTONE_RANGE] [CURRENCY_SYMBOL] gotówki. "},
            {"us_revolution_scan_success_screen_bonus_section_total_balance", "Your balance: [CASH_BALANCE] [CURRENCY_SYMBOL]", "Twoje saldo: [CASH_BALANCE] [CURRENCY_SYMBOL]"},
        };
        put(texts, en, pl);
    }

    /** Puts each row of the table (key, English text, Polish text) into the two locales' texts. */
    private static void put(String[][] texts, Map<String, String> en, Map<String, String> pl) {
        for (String[] t : texts) {
            en.put(t[0], t[1]);
            pl.put(t[0], t[2]);
        }
    }
}
