package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Braze's SDK servers (the app's com_braze_custom_endpoint points the served Braze
 * SDK at this host; the SDK keeps its own path, api/v3/...). content_cards/sync answers, in one
 * full sync, the content cards a run or test put into the state's extra ("brazeCards", each in the
 * content-card JSON the SDK reads: id, tp type, tt title, ds description, i image, u url, e
 * extras, ca created, ea expiry, ...); the SDK keeps views, clicks and dismissals on the device.
 * Every call's body (the sync and the data calls: events, attributes, ...) is kept in extra
 * ("brazeData"); a data call that asks for the app's server config gets one with content cards
 * enabled, one that asks for triggers gets the triggered in-app messages a run put into extra
 * ("brazeTriggers", in the SDK's trigger JSON), one that asks for the older News Feed gets the
 * feed cards kept in extra ("brazeFeed", in the feed's card JSON: id, type, categories, title,
 * description, image, url, created, updated, viewed, expires_at, extras; two club announcements to
 * start with), the others are answered with nothing to do.
 */
class BrazeArea implements Router.Area {

    @SuppressWarnings("unchecked")
    static List<JsonObject> cards(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("brazeCards", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> data(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("brazeData", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> triggers(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("brazeTriggers", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> feed(BackendState state) {
        return (List<JsonObject>) state.extra.computeIfAbsent("brazeFeed", k -> seedFeed());
    }

    private static List<JsonObject> seedFeed() {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> feed = new ArrayList<>();
        feed.add(Json.obj("id", "F-1", "type", "text_announcement", "categories", List.of("announcements"),
                "title", "Welcome to the club", "description", "Scan the code in every pack for points.",
                "url", "", "domain", "", "created", now, "updated", now, "viewed", false, "expires_at", -1));
        feed.add(Json.obj("id", "F-2", "type", "short_news", "categories", List.of("announcements"),
                "title", "Double points week", "description", "Every pack scanned this week counts twice.",
                "image", "", "url", "", "domain", "", "created", now, "updated", now, "viewed", false, "expires_at", -1));
        return feed;
    }

    @Override
    public void register(Router router) {
        router.post("api/v3/content_cards/sync", this::sync);
        router.post("api/v3/{call}", this::data);
    }

    private JsonElement sync(Call call) {
        data(call.state()).add(call.json());
        JsonArray answer = new JsonArray();
        for (JsonObject card : cards(call.state())) {
            answer.add(card);
        }
        long now = System.currentTimeMillis() / 1000;
        return Json.obj("cards", answer, "full_sync", true, "last_full_sync_at", now, "last_card_updated_at", now);
    }

    /** A data call; what it asks for: the app's server config (content cards on), the triggers. */
    private JsonElement data(Call call) {
        JsonObject request = call.json();
        data(call.state()).add(request);
        JsonElement respondWith = request.get("respond_with");
        JsonObject answer = new JsonObject();
        if (respondWith == null || !respondWith.isJsonObject()) {
            return answer;
        }
        if (respondWith.getAsJsonObject().has("config")) {
            answer.add("config", Json.obj("time", System.currentTimeMillis() / 1000,
                    "content_cards", Json.obj("enabled", true)));
        }
        if (respondWith.getAsJsonObject().has("triggers")) {
            JsonArray triggers = new JsonArray();
            for (JsonObject trigger : triggers(call.state())) {
                triggers.add(trigger);
            }
            answer.add("triggers", triggers);
        }
        if (respondWith.getAsJsonObject().has("feed")) {
            answer.add("feed", Json.array(feed(call.state())));
        }
        return answer;
    }
}
