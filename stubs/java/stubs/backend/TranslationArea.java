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
        for (String[] t : texts) {
            en.put(t[0], t[1]);
            pl.put(t[0], t[2]);
        }
    }
}
