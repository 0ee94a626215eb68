/*
 * Checks how the translation locale follows the device's locale, and how texts fetched from the
 * backend reach TranslationStore. The first test runs with a Polish device locale, adds a text to
 * the backend's pl-PL table, fetches that locale's translations through the repository and loads
 * them into a new store. The second test runs with Robolectric's default locale.
 */
package com.evriren.pgapp.pgapplication.translation;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.models.Translation;
import com.evriren.pgapp.api.services.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

/**
 * The member's locale's texts come from the backend into the TranslationStore the screens read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TranslationStoreTest {

    @Test
    @Config(qualifiers = "pl-rPL")
    public void theLocalesTextsAreFetchedAndShown() {
        Backend backend = Backend.startDefault();
        backend.reset();
        // The text is added before the fetch, so the response carries it under common_close.
        backend.state().translations.get("").get("pl-PL").put("common_close", "Zamknij");
        ApiTestGraph graph = new ApiTestGraph();
        // With the pl-rPL qualifier, the locale is the language and the country joined as pl-PL.
        assertEquals("pl-PL", graph.translationLocale.getLocale());

        Map<String, String> params = new HashMap<>();
        params.put("locale", graph.translationLocale.getLocale());
        ApiResponse<Translation> response = ApiTestGraph.await(graph.repository.translations(params));
        TranslationStore store = new TranslationStore(graph.context);
        store.putAll(response.data.getTranslations());

        assertEquals("Zamknij", store.translate("common_close"));
        // A missing key comes back as the key itself, and null comes back as an empty string, so a
        // screen still shows something.
        assertEquals("no_such_text_key", store.translate("no_such_text_key"));
        assertEquals("", store.translate(null));
    }

    @Test
    public void aDeviceInAnotherLanguageGetsTheCountrysEnglishTexts() {
        ApiTestGraph graph = new ApiTestGraph();
        // A device whose language is not Polish gets English for the country: en-PL.
        assertEquals("en-PL", graph.translationLocale.getLocale());
    }
}
