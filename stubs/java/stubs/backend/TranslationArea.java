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

    /** The join's referral code step: the texts of its dialog for a code that isn't a member's (BackendState seeds them). */
    static void seedReferralCodeTexts(Map<String, String> en, Map<String, String> pl) {
        en.put("referral_code_invalid_error_popup_title", "This referral code doesn't work");
        en.put("referral_code_invalid_error_popup_body", "Check the code your friend sent you and try again.");
        en.put("referral_code_invalid_error_popup_primary_button", "Try again");
        pl.put("referral_code_invalid_error_popup_title", "Ten kod polecający nie działa");
        pl.put("referral_code_invalid_error_popup_body", "Sprawdź kod od znajomej i spróbuj ponownie.");
        pl.put("referral_code_invalid_error_popup_primary_button", "Spróbuj ponownie");
    }
}
