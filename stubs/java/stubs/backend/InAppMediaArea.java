package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app media stories the Braze promo cards point at (homeFeedInAppMedia): answers the
 * stories whose campaignName is among the names asked for, from the state's extra
 * ("inAppMediaStories", each as the app reads it: campaignName, id, storyName, highlightStory,
 * sequenceDetails with their asset, mediaType, screenTime, cta and deeplink, storyGamification).
 */
class InAppMediaArea implements Router.Area {

    @SuppressWarnings("unchecked")
    static List<JsonObject> stories(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("inAppMediaStories", k -> new ArrayList<>());
    }

    @Override
    public void register(Router router) {
        router.post("homeFeedInAppMedia", this::stories);
    }

    private JsonElement stories(Call call) {
        call.member();
        List<String> names = new ArrayList<>();
        JsonElement asked = call.json().get("campaignName");
        if (asked != null && asked.isJsonArray()) {
            asked.getAsJsonArray().forEach(name -> names.add(name.getAsString()));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject story : stories(call.state())) {
            JsonElement name = story.get("campaignName");
            if (name != null && names.contains(name.getAsString())) {
                answer.add(story);
            }
        }
        return Json.obj("inAppMediaStory", answer);
    }
}
